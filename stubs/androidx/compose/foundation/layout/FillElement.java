package androidx.compose.foundation.layout;

import unnamed.UiModifier;

// Stand-in for Compose's FillElement (fillMaxWidth / fillMaxSize); a is the direction: 0 width, 2 both.
public final class FillElement extends UiModifier {
    public FillElement(int direction) {
        super((byte) 3, direction, 0, 0, 0, null);
    }
}
