package unnamed;

// Stand-in for kotlin.jvm.internal.FunctionBase: a function that reports its own arity.
public interface FunctionBase extends FunctionType {
    int getArity();
}
