/*
 * Holds a density converter, unit converter, measure and placed item, plus a transform derived
 * from the first two; the mutable pivot coordinates begin as NaN.
 */
package unnamed;

public final class CanvasState2 {
    public static CanvasState2 instance;
    public final DensityConverter density;
    public final UnitConverter measurer;
    public final Measure policy;
    public final PlacedItem scroll;
    public final UnitConverter transform;
    public float pivotX;
    public float pivotY;

    public CanvasState2(DensityConverter density, UnitConverter unitConverter, Measure measure, PlacedItem placedItem) {
        this.density = density;
        this.measurer = unitConverter;
        this.policy = measure;
        this.scroll = placedItem;
        this.transform = TransformFactory.resolve(unitConverter, density);
        // NaN never equals itself, so an unset pivot must be tested with Float.isNaN rather than
        // ==.
        this.pivotX = Float.NaN;
        this.pivotY = Float.NaN;
    }
}
