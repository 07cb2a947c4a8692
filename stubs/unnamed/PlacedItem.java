package unnamed;

// Stand-in for the scroll position type that CanvasState2 keeps.
public interface PlacedItem {
}
