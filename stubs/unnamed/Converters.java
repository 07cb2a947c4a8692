package unnamed;

// Stand-in for VectorConvertersKt.
public final class Converters {
    public static final VectorConverter FLOAT = new VectorConverter((byte) 0);
}
