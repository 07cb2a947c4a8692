package unnamed;

// Stand-in for a mutation policy (minified a2); V is structural equality: equal values are no change.
public final class a2 {
    public static final a2 V = new a2();

    public boolean a(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
