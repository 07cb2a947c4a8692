package unnamed;

// Stand-in for a mutation policy; V is structural equality: equal values are no change.
public final class MutationPolicy {
    public static final MutationPolicy V = new MutationPolicy();

    public boolean a(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
