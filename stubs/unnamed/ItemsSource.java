package unnamed;

// Stand-in for the lazy layout's item provider lambda: invoke() gives the current items (a LazyItems).
public abstract class ItemsSource implements FloatProvider {
}
