package unnamed;

// Stand-in for Compose's Fill draw style. Shell: others add members.
public final class FillStyle implements TextDrawStyle {
    public static final FillStyle instance = new FillStyle();

}
