package unnamed;

// Stand-in (shell): members are added by the helpers that need them.
public final class ListShuffler {
    // draw: a sorted copy of the list (a stable sort).
    public static java.util.List sortedWith(java.util.List list, java.util.Comparator comparator) {
        java.util.ArrayList sorted = new java.util.ArrayList(list);
        sorted.sort(comparator);
        return sorted;
    }

    // runtime: Kotlin's joinToString; mask bits 1, 2 and 5 take the default prefix, postfix and transform.
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            FunctionOne transform, int mask) {
        StringBuilder out = new StringBuilder((mask & 2) != 0 ? "" : prefix);
        int count = 0;
        for (Object item : items) {
            if (count++ > 0) {
                out.append((mask & 1) != 0 ? ", " : separator);
            }
            out.append((mask & 32) != 0 || transform == null ? String.valueOf(item) : transform.invoke(item));
        }
        return out.append((mask & 4) != 0 ? "" : postfix).toString();
    }
}
