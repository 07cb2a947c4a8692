package androidx.compose.foundation.layout;

import unnamed.UiModifier;

// Stand-in for Compose's SizeKt: fillMaxWidth, fillMaxSize and size.
public final class SizeKt {
    /**
     * Public here, while Compose keeps these fields private.
     */
    public static final FillElement FillWholeMaxWidth = new FillElement(0);
    public static final FillElement FillWholeMaxSize = new FillElement(2);

    public static UiModifier size(UiModifier modifier, float size) {
        return modifier.then(new UiModifier((byte) 4, size, size, 0, 0, null));
    }
}
