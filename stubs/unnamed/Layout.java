package unnamed;

// Stand-in for a shape: builds the outline for a packed size.
public interface Layout {
    BackgroundShape measureBackground(long size, DirectionMode layoutDirection, DensityConverter density);
}
