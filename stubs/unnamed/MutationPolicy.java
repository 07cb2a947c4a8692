package unnamed;

// Stand-in for a mutation policy; STRUCTURAL_EQUALITY is structural equality: equal values are no change.
public final class MutationPolicy {
    public static final MutationPolicy STRUCTURAL_EQUALITY = new MutationPolicy();

    public boolean equivalent(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
