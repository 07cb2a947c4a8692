package unnamed;

// Stand-in for Kotlin's Function0: a callback with no argument.
public interface Action {
    Object run();
}
