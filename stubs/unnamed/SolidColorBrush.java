package unnamed;

// Stand-in for Compose's SolidColor brush: one packed colour.
public final class SolidColorBrush implements PaintBrush {
    public final long color;

    public SolidColorBrush(long color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SolidColorBrush && ((SolidColorBrush) o).color == color;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(color);
    }
}
