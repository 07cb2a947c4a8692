package unnamed;

import android.view.WindowInsets;

// Stand-in for androidx WindowInsetsCompat's platform-backed base impl: each inset kind reads the system window insets until a newer impl overrides it.
public class BaseWindowInsets {
    public final WindowInsets platformInsets;

    public BaseWindowInsets(WindowInsetsHost host, WindowInsets platformInsets) {
        this.platformInsets = platformInsets;
    }

    public InsetValues getSystemWindowInsets() {
        return InsetValues.of(platformInsets.getSystemWindowInsets());
    }

    public InsetValues getMandatorySystemGestureInsets() {
        return getSystemWindowInsets();
    }

    public InsetValues getSystemGestureInsets() {
        return getSystemWindowInsets();
    }

    public InsetValues getTappableElementInsets() {
        return getSystemWindowInsets();
    }

    // Stable insets are not kept.
    public void setStableInsets(InsetValues insets) {
    }
}
