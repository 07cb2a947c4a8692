package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

// Stand-in for a minified Kotlin Runnable posted to a view; kind 10 shows the soft keyboard for it.
public final class m3 implements Runnable {
    public final View view;

    // Only kind 10 (show the keyboard) is posted.
    public m3(View view, byte kind) {
        this.view = view;
    }

    @Override
    public void run() {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }
}
