package unnamed;

// Stand-in for Compose's Easing: kind 0 is LinearEasing.
public final class Easings {
    public static final Easings LINEAR = new Easings((byte) 0);
    public final byte kind;

    public Easings(byte kind) {
        this.kind = kind;
    }

    public float transform(float fraction) {
        return fraction;
    }
}
