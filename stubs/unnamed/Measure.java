package unnamed;

// Stand-in for the measure policy type that CanvasState2 keeps.
public interface Measure {
}
