package unnamed;

import android.view.KeyEvent;

// Stand-in for a key mapping: turns a key event into a command code (0 = none).
public interface Mapping {
    int mapKeyEvent(KeyEvent keyEvent);
}
