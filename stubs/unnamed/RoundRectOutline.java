package unnamed;

// Stand-in for Compose's Outline.Rounded.
public final class RoundRectOutline extends BackgroundShape {
    public final Bounds roundRect;

    public RoundRectOutline(Bounds roundRect) {
        this.roundRect = roundRect;
    }
}
