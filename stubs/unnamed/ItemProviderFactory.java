package unnamed;

// Stand-in for the lazy list's item provider factory (kind 11): the declared items, with the list state's
// first visible index kept inside their count.
public final class ItemProviderFactory implements FloatProvider {
    public final StateRef contentState;
    public final ListState state;
    public final byte kind;

    public ItemProviderFactory(StateRef contentState, ListState state, byte kind) {
        this.contentState = contentState;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        LazyItems items = (LazyItems) contentState.getValue();
        int first = state.firstVisibleIndex.getIntValue();
        if (first >= items.keys.size() && first > 0) {
            state.firstVisibleIndex.value = Math.max(0, items.keys.size() - 1);
        }
        return items;
    }
}
