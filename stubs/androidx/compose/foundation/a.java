package androidx.compose.foundation;

import unnamed.FloatProvider;
import unnamed.PlainShape;
import unnamed.UiModifier;

// Stand-in for minified BackgroundKt and ClickableKt.
public final class a {
    public static UiModifier a(UiModifier modifier, long color, PlainShape shape) {
        return modifier.then(new UiModifier((byte) 6, shape.radius, 0, 0, 0, color));
    }

    // clickable$default: mask bits 1, 2 and 4 leave enabled (true), the label and the role at their defaults.
    public static UiModifier c(UiModifier modifier, boolean enabled, String label, FloatProvider onClick, int mask) {
        return modifier.then(new UiModifier((byte) 8, (mask & 1) != 0 || enabled ? 1 : 0, 0, 0, 0, onClick));
    }
}
