package unnamed;

import android.text.Layout;

// Stand-in for a minified Kotlin name: Compose's TextFieldSelectionManager over the field's laid-out text.
public final class v21 {
    public final Layout layout;
    public d31 value;
    public xy handleState = xy.None;

    public v21(Layout layout, d31 value) {
        this.layout = layout;
        this.value = value;
    }

    // Moves the selection to the character at the packed position: a new start collapses it there, otherwise the handle follows.
    public long r(d31 current, long position, boolean isStartOfSelection, boolean isStartHandle, a9 adjustment, boolean isTouch) {
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) position);
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical((int) y), x);
        int start = (int) (current.selection >> 32);
        int end = (int) current.selection;
        long range;
        if (isStartOfSelection) {
            range = y31.a(offset, offset);
        } else {
            range = isStartHandle ? y31.a(offset, end) : y31.a(start, offset);
        }
        range = adjustment.adjust(current.text, range);
        value = new d31(current.text, range);
        return range;
    }

    public void o(xy state) {
        handleState = state;
    }
}
