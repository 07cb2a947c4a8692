package unnamed;

// Stand-in for a unit converter: a value times its factor (TransformFactory.resolve binds it to a density).
public final class UnitConverter {
    public final float factor;

    public UnitConverter(float factor) {
        this.factor = factor;
    }
}
