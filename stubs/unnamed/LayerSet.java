package unnamed;

// Stand-in for the scatter set that holds a layer's child layers.
public final class LayerSet extends java.util.LinkedHashSet<Object> {
}
