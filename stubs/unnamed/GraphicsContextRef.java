package unnamed;

// Stand-in for Compose's GraphicsContext: here the android context the lazy list makes its views in.
public final class GraphicsContextRef {
    public final android.content.Context context;

    public GraphicsContextRef(android.content.Context context) {
        this.context = context;
    }
}
