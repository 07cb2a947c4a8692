package unnamed;

// Stand-in for Compose's FontWeight: 1..1000, 400 normal.
public final class FontWeightSpec {
    public static final FontWeightSpec NORMAL = new FontWeightSpec(400);

    public final int weight;

    /**
     * Unlike Compose's FontWeight, this accepts weights outside 1..1000.
     */
    public FontWeightSpec(int weight) {
        this.weight = weight;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FontWeightSpec && ((FontWeightSpec) o).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }
}
