package unnamed;

// Stand-in (shell): members are added by the helpers that need them.
public final class ToolbarModeTransition {
    // A tween of the given length following the easing; bit 2 of mask leaves the delay at its default, 0, and no
    // caller gives another.
    public static SpringConfig tween(int durationMillis, int mask, SpringParams easing) {
        return new SpringConfig(durationMillis, 0, easing);
    }
}
