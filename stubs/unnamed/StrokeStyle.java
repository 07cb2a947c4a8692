package unnamed;

// Stand-in for Compose's Stroke draw style. Shell: others add members.
public final class StrokeStyle implements TextDrawStyle {
    public final float width;
    // 0 butt, 1 round, 2 square.
    public final int cap;

    // Mask bit 4 set takes the default butt cap; clear, the call gave a round one.
    public StrokeStyle(float width, int mask) {
        this.width = width;
        this.cap = (mask & 4) != 0 ? 0 : 1;
    }

}
