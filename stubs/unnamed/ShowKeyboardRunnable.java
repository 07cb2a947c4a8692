package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

// Stand-in for a Runnable posted to a view; kind 10 shows the soft keyboard for it.
public final class ShowKeyboardRunnable implements Runnable {
    public final View view;

    // Only kind 10 (show the keyboard) is posted.
    public ShowKeyboardRunnable(View view, byte kind) {
        this.view = view;
    }

    @Override
    public void run() {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }
}
