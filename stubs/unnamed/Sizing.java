package unnamed;

// Stand-in for the spacing role of a lazy layout's arrangement (item gap in pixels).
public interface Sizing {
    int getItemSpacing(int spacing);
}
