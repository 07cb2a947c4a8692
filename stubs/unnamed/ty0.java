package unnamed;

// Stand-in for State (minified ty0): a readable value.
public interface ty0 {
    Object getValue();
}
