package unnamed;

// Stand-in for a 3-argument function (Kotlin's Function3).
public interface FunctionThree extends FunctionType {
    Object invoke(Object a1, Object a2, Object a3);
}
