package unnamed;

import android.view.KeyEvent;

// Stand-in for Compose's Key constants used by the key mapping.
public final class KeyCodes {
    /**
     * Only these keys are defined here, while Compose's Key also has constants for every other
     * letter and many more keys.
     */
    public static final long KEY_A = KeyConverter.toKey(KeyEvent.KEYCODE_A);
    public static final long KEY_C = KeyConverter.toKey(KeyEvent.KEYCODE_C);
    public static final long KEY_H = KeyConverter.toKey(KeyEvent.KEYCODE_H);
    public static final long KEY_V = KeyConverter.toKey(KeyEvent.KEYCODE_V);
    public static final long KEY_X = KeyConverter.toKey(KeyEvent.KEYCODE_X);
    public static final long KEY_Y = KeyConverter.toKey(KeyEvent.KEYCODE_Y);
    public static final long KEY_Z = KeyConverter.toKey(KeyEvent.KEYCODE_Z);
    public static final long INSERT = KeyConverter.toKey(KeyEvent.KEYCODE_INSERT);
    public static final long DIRECTION_LEFT = KeyConverter.toKey(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long DIRECTION_RIGHT = KeyConverter.toKey(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long DIRECTION_UP = KeyConverter.toKey(KeyEvent.KEYCODE_DPAD_UP);
    public static final long DIRECTION_DOWN = KeyConverter.toKey(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long PAGE_UP = KeyConverter.toKey(KeyEvent.KEYCODE_PAGE_UP);
    public static final long PAGE_DOWN = KeyConverter.toKey(KeyEvent.KEYCODE_PAGE_DOWN);
    public static final long MOVE_HOME = KeyConverter.toKey(KeyEvent.KEYCODE_MOVE_HOME);
    public static final long MOVE_END = KeyConverter.toKey(KeyEvent.KEYCODE_MOVE_END);
    public static final long ENTER = KeyConverter.toKey(KeyEvent.KEYCODE_ENTER);
    public static final long BACKSPACE = KeyConverter.toKey(KeyEvent.KEYCODE_DEL);
    public static final long DELETE = KeyConverter.toKey(KeyEvent.KEYCODE_FORWARD_DEL);
    public static final long PASTE = KeyConverter.toKey(KeyEvent.KEYCODE_PASTE);
    public static final long CUT = KeyConverter.toKey(KeyEvent.KEYCODE_CUT);
    public static final long COPY = KeyConverter.toKey(KeyEvent.KEYCODE_COPY);
    public static final long TAB = KeyConverter.toKey(KeyEvent.KEYCODE_TAB);
    public static final long BACKSLASH = KeyConverter.toKey(KeyEvent.KEYCODE_BACKSLASH);
}
