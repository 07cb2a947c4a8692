package unnamed;

// Stand-in for a no-argument function (Kotlin's Function0).
public interface FloatProvider extends FunctionType {
    Object invoke();
}
