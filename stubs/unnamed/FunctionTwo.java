package unnamed;

// Stand-in for a two-argument function (Kotlin's Function2); suspend blocks take the continuation last.
public interface FunctionTwo extends FunctionType {
    Object invoke(Object first, Object second);
}
