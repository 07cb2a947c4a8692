package unnamed;

// Stand-in for the cross-axis spacing role of a lazy layout's arrangement.
public interface Measuring {
    int getCrossSpacing(int spacing);
}
