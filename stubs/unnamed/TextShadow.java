package unnamed;

// Stand-in for Compose's Shadow: packed colour, packed offset and blur radius.
public final class TextShadow {
    // Opaque black, no offset, no blur.
    public static final TextShadow none = new TextShadow(ColorValue.BLACK, 0L, 0.0F);

    public final long color;
    public final long offset;
    public final float radius;

    public TextShadow(long color, long offset, float radius) {
        this.color = color;
        this.offset = offset;
        this.radius = radius;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TextShadow)) {
            return false;
        }
        TextShadow s = (TextShadow) o;
        return s.color == color && s.offset == offset && s.radius == radius;
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(color) * 31 + Long.hashCode(offset)) * 31 + Float.hashCode(radius);
    }
}
