package androidx.compose.foundation.layout;

import unnamed.UiModifier;

// Stand-in for Compose's PaddingKt: Modifier.padding.
public final class PaddingKt {
    public static UiModifier padding(UiModifier modifier, float all) {
        return padding(modifier, all, all, all, all);
    }

    public static UiModifier padding(UiModifier modifier, float horizontal, float vertical) {
        return padding(modifier, horizontal, vertical, horizontal, vertical);
    }

    // Bit 1 of mask leaves horizontal at its default, bit 2 vertical; the default is 0.
    public static UiModifier padding(UiModifier modifier, float horizontal, float vertical, int mask) {
        return padding(modifier, (mask & 1) != 0 ? 0.0F : horizontal, (mask & 2) != 0 ? 0.0F : vertical);
    }

    public static UiModifier padding(UiModifier modifier, float start, float top, float end, float bottom) {
        return modifier.then(new UiModifier((byte) 2, start, top, end, bottom, null));
    }
}
