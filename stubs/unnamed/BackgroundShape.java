package unnamed;

// Stand-in for an outline (Outline); RectBackground is the rectangular one.
public abstract class BackgroundShape {
}
