package unnamed;

// Stand-in for the graphics library's identity Connector: from a space to itself.
public final class IdentityConnector extends ColorConnector {
    public IdentityConnector(ColorSpace source, ColorSpace destination, int renderIntent) {
        super(source, destination, renderIntent);
    }
}
