package unnamed;

import android.view.View;

// Stand-in for androidx's soft-keyboard controller for API 30 and above, on a view (g).
public final class SoftwareKeyboardController {
    public View g;

    // Only kind 21 (the keyboard controller) is built.
    public SoftwareKeyboardController(View view, byte kind) {
        g = view;
    }
}
