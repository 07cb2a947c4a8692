package androidx.compose.foundation.lazy.layout;

import unnamed.ItemsSource;
import unnamed.LayoutSemanticsState;
import unnamed.ScrollAxis;
import unnamed.UiModifier;

// Stand-in for Compose's LazyLayoutSemanticsKt: no View property follows from the semantics.
public final class LazyLayoutSemanticsKt {
    public static UiModifier lazyLayoutSemantics(UiModifier modifier, ItemsSource items, LayoutSemanticsState state, ScrollAxis axis, boolean enabled) {
        return modifier.then(new UiModifier((byte) 10, enabled ? 1 : 0, 0, 0, 0, state));
    }
}
