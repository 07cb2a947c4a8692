package unnamed;

// Stand-in for the minified Kotlin collections helper gg: i0 is joinToString.
public final class gg {
    // Joins the items with the separator between prefix and postfix, each item mapped by the transform;
    // null prefix, postfix or transform take their defaults (mask marks the defaulted parameters).
    public static String i0(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            ca0 transform, int mask) {
        StringBuilder out = new StringBuilder(prefix == null ? "" : prefix);
        int index = 0;
        for (Object item : items) {
            if (index++ > 0) {
                out.append(separator);
            }
            out.append(transform == null ? String.valueOf(item) : (CharSequence) transform.invoke(item));
        }
        return out.append(postfix == null ? "" : postfix).toString();
    }
}
