package unnamed;

import android.view.View;

// Stand-in for a minified Kotlin class: androidx's soft-keyboard controller for API 30 and above, on a view (g).
public final class dy0 {
    public View g;

    // Only kind 21 (the keyboard controller) is built.
    public dy0(View view, byte kind) {
        g = view;
    }
}
