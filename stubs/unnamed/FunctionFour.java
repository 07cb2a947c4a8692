package unnamed;

// Stand-in for a 4-argument function (Kotlin's Function4).
public interface FunctionFour extends FunctionType {
    Object invoke(Object a1, Object a2, Object a3, Object a4);
}
