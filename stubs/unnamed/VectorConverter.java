package unnamed;

// Stand-in for Compose's TwoWayConverter: kind 0 is Float.VectorConverter.
public final class VectorConverter {
    public final byte kind;

    public VectorConverter(byte kind) {
        this.kind = kind;
    }
}
