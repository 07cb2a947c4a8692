package unnamed;

// Stand-in for the lambda under the lazy list's content state (kind 1): runs the latest content lambda on a fresh item scope.
public final class ItemProviderLambda implements FloatProvider {
    public final StateRef latestContent;
    public final byte kind;

    public ItemProviderLambda(StateRef latestContent, byte kind) {
        this.latestContent = latestContent;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        LazyItems items = new LazyItems();
        ((FunctionOne) latestContent.getValue()).invoke(items);
        return items;
    }
}
