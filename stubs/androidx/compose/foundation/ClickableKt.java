package androidx.compose.foundation;

import unnamed.FloatProvider;
import unnamed.UiModifier;

// Stand-in for Compose's ClickableKt: Modifier.clickable.
public final class ClickableKt {
    // clickable$default: mask bits 1, 2 and 4 leave enabled (true), the label and the role at their defaults.
    public static UiModifier clickable(UiModifier modifier, boolean enabled, String label, FloatProvider onClick, int mask) {
        return modifier.then(new UiModifier((byte) 8, (mask & 1) != 0 || enabled ? 1 : 0, 0, 0, 0, onClick));
    }
}
