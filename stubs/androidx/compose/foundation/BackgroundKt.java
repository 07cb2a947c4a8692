package androidx.compose.foundation;

import unnamed.PlainShape;
import unnamed.UiModifier;

// Stand-in for Compose's BackgroundKt: Modifier.background.
public final class BackgroundKt {
    /**
     * Accepts only a PlainShape, where Compose takes any Shape.
     */
    public static UiModifier background(UiModifier modifier, long color, PlainShape shape) {
        return modifier.then(new UiModifier((byte) 6, shape.radius, 0, 0, 0, color));
    }
}
