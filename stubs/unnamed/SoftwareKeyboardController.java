package unnamed;

import android.view.View;

// Stand-in for androidx's soft-keyboard controller for API 30 and above, on a view.
public final class SoftwareKeyboardController {
    public View view;

    // Only kind 21 (the keyboard controller) is built.
    public SoftwareKeyboardController(View view, byte kind) {
        this.view = view;
    }
}
