package androidx.compose.foundation.layout;

import unnamed.UiModifier;

// Stand-in for minified SizeKt: fillMaxWidth (a), fillMaxSize (b) and size (b).
public final class c {
    public static final FillElement a = new FillElement(0);
    public static final FillElement b = new FillElement(2);

    public static UiModifier b(UiModifier modifier, float size) {
        return modifier.then(new UiModifier((byte) 4, size, size, 0, 0, null));
    }
}
