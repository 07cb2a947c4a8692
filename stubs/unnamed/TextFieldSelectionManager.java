package unnamed;

import android.text.Layout;

// Stand-in for Compose's TextFieldSelectionManager over the field's laid-out text.
public final class TextFieldSelectionManager {
    public final Layout layout;
    public TextFieldValue value;
    public HandleState handleState = HandleState.None;

    public TextFieldSelectionManager(Layout layout, TextFieldValue value) {
        this.layout = layout;
        this.value = value;
    }

    // Moves the selection to the character at the packed position: a new start collapses it there, otherwise the handle follows.
    public long updateSelection(TextFieldValue current, long position, boolean isStartOfSelection, boolean isStartHandle, SelectionAdjustment adjustment, boolean isTouch) {
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) position);
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical((int) y), x);
        int start = (int) (current.selection >> 32);
        int end = (int) current.selection;
        long range;
        if (isStartOfSelection) {
            range = TextRange.pack(offset, offset);
        } else {
            range = isStartHandle ? TextRange.pack(offset, end) : TextRange.pack(start, offset);
        }
        range = adjustment.adjust(current.text, range);
        value = new TextFieldValue(current.text, range);
        return range;
    }

    public void setHandleState(HandleState state) {
        handleState = state;
    }
}
