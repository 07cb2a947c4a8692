package androidx.compose.foundation.layout;

import unnamed.UiModifier;

// Stand-in for Compose's AspectRatioKt: aspectRatio(1), a square as wide as it is laid out.
public final class AspectRatioKt {
    public static UiModifier aspectRatio(UiModifier modifier) {
        return modifier.then(new UiModifier((byte) 9, 1.0F, 0, 0, 0, null));
    }
}
