package unnamed;

// Stand-in for Compose's DrawStyle: FillStyle or StrokeStyle.
public interface TextDrawStyle {
}
