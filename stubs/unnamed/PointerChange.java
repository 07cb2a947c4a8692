package unnamed;

// Stand-in for the UI library's PointerInputChange: one pointer's step (positions are packed offsets).
public final class PointerChange {
    public final long position;
    public final long previousPosition;
    public final boolean pressed;
    public final boolean previousPressed;
    /** Pointer type: 1 is touch. */
    public final int type;
    public boolean consumed;

    public PointerChange(long position, long previousPosition, boolean pressed, boolean previousPressed, int type) {
        this.position = position;
        this.previousPosition = previousPosition;
        this.pressed = pressed;
        this.previousPressed = previousPressed;
        this.type = type;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
