package unnamed;

// Stand-in for the graphics library's ColorSpace Connector: converts from source to destination with a render intent.
public class ColorConnector {
    public final ColorSpace source;
    public final ColorSpace destination;
    public final int renderIntent;

    public ColorConnector(ColorSpace source, ColorSpace destination, int renderIntent) {
        this.source = source;
        this.destination = destination;
        this.renderIntent = renderIntent;
    }
}
