package androidx.compose.foundation.layout;

import unnamed.UiModifier;

// Stand-in for minified PaddingKt and AspectRatioKt.
public final class a {
    // aspectRatio(1): a square as wide as it is laid out.
    public static UiModifier c(UiModifier modifier) {
        return modifier.then(new UiModifier((byte) 9, 1.0F, 0, 0, 0, null));
    }

    public static UiModifier f(UiModifier modifier, float all) {
        return i(modifier, all, all, all, all);
    }

    public static UiModifier g(UiModifier modifier, float horizontal, float vertical) {
        return i(modifier, horizontal, vertical, horizontal, vertical);
    }

    // Bit 1 of mask leaves horizontal at its default, bit 2 vertical; the default is 0.
    public static UiModifier h(UiModifier modifier, float horizontal, float vertical, int mask) {
        return g(modifier, (mask & 1) != 0 ? 0.0F : horizontal, (mask & 2) != 0 ? 0.0F : vertical);
    }

    public static UiModifier i(UiModifier modifier, float start, float top, float end, float bottom) {
        return modifier.then(new UiModifier((byte) 2, start, top, end, bottom, null));
    }
}
