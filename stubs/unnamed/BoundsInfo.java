package unnamed;

// Stand-in for LazyLayoutBeyondBoundsInfo: the ListView composes only the rows it shows, so it keeps nothing.
public final class BoundsInfo {
}
