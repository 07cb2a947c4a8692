package androidx.compose.foundation.layout;

import unnamed.UiModifier;

// Stand-in for Compose's LayoutWeightElement (Modifier.weight).
public final class LayoutWeightElement extends UiModifier {
    public final boolean fill;

    public LayoutWeightElement(float weight, boolean fill) {
        super((byte) 5, weight, 0, 0, 0, null);
        this.fill = fill;
    }
}
