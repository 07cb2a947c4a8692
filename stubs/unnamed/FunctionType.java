package unnamed;

// Stand-in for kotlin.Function: the common marker of every function interface here.
public interface FunctionType {
}
