package unnamed;

import android.view.WindowInsets;

// Stand-in for androidx WindowInsetsCompat's platform-backed base impl: each inset kind reads the system window insets until a newer impl overrides it.
public class BaseWindowInsets {
    public final WindowInsetsHost host;
    public final WindowInsets platformInsets;
    public InsetValues stableInsets;

    public BaseWindowInsets(WindowInsetsHost host, WindowInsets platformInsets) {
        this.host = host;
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

    public void setStableInsets(InsetValues insets) {
        stableInsets = insets;
    }
}
