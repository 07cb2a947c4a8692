package unnamed;

// Stand-in for the source object a kind-23 MultiTypeWrapper wraps.
public final class TagSource {
}
