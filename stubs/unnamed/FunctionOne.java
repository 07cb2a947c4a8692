package unnamed;

// Stand-in for a one-argument function (Kotlin's Function1).
public interface FunctionOne extends FunctionType {
    Object invoke(Object arg);
}
