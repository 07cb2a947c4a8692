package unnamed;

// Stand-in for the source object a kind-23 MultiTypeWrapper wraps (minified oo).
public final class oo {
}
