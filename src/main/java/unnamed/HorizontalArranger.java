/*
 * Contract for writing child positions into outPositions from sizes and layout direction; spacing
 * defaults to zero.
 */
package unnamed;

public interface HorizontalArranger {
    default float getSpacing() {
        return 0.0F;
    }
    void arrange(DensityConverter density, int totalSize, int[] sizes, DirectionMode layoutDirection, int[] outPositions);
}
