package unnamed;

// Stand-in for a 5-argument function (Kotlin's Function5).
public interface FunctionFive extends FunctionType {
    Object invoke(Object a1, Object a2, Object a3, Object a4, Object a5);
}
