package unnamed;

// Stand-in for the minified Kotlin collections helper gg: i0 is joinToString.
public final class gg {
    // Kotlin's joinToString, which ListShuffler already stands in for (mask marks the defaulted parameters).
    public static String i0(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            FormFieldEncoder transform, int mask) {
        return ListShuffler.joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
