/*
 * Wraps a platform WindowInsets and converts three of its inset kinds to InsetValues on first
 * request: system gesture, mandatory system gesture and tappable element. Each is cached, so later
 * calls return the same object. setStableInsets does nothing here.
 */
package unnamed;

import android.view.WindowInsets;

public class ExtendedWindowInsets extends BaseWindowInsets {
    public InsetValues cachedSystemGestureInsets;
    public InsetValues cachedMandatoryGestureInsets;
    public InsetValues cachedTappableInsets;

    public ExtendedWindowInsets(WindowInsetsHost host, WindowInsets insets) {
        super(host, insets);
        cachedSystemGestureInsets = null;
        cachedMandatoryGestureInsets = null;
        cachedTappableInsets = null;
    }

    @Override
    public InsetValues getMandatorySystemGestureInsets() {
        // null means not read yet; the two other getters follow the same lazy pattern.
        if (cachedMandatoryGestureInsets == null) {
            cachedMandatoryGestureInsets = InsetValues.of(platformInsets.getMandatorySystemGestureInsets());
        }
        return cachedMandatoryGestureInsets;
    }

    @Override
    public InsetValues getSystemGestureInsets() {
        if (cachedSystemGestureInsets == null) {
            cachedSystemGestureInsets = InsetValues.of(platformInsets.getSystemGestureInsets());
        }
        return cachedSystemGestureInsets;
    }

    @Override
    public InsetValues getTappableElementInsets() {
        if (cachedTappableInsets == null) {
            cachedTappableInsets = InsetValues.of(platformInsets.getTappableElementInsets());
        }
        return cachedTappableInsets;
    }

    @Override
    public void setStableInsets(InsetValues insets) {
    }
}
