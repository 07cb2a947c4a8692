package unnamed;

// Stand-in for Animations (minified en0): one float animation per vector dimension.
public interface en0 {
    fu get(int i);
}
