package unnamed;

import android.view.WindowInsets;

// Stand-in for androidx WindowInsetsCompat: holds the impl that reads the platform insets.
public final class WindowInsetsHost {
    public final BaseWindowInsets impl;

    public WindowInsetsHost(WindowInsets insets) {
        impl = new ExtendedWindowInsets(this, insets);
    }
}
