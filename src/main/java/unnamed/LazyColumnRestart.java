/*
 * Captures every argument of one LazyColumnLayout call, including the modifier, list state, fling,
 * padding, overscroll, scroll switch, arrangement, alignment, item content and two flag words.
 * When invoked it calls LazyColumnLayout again with them and the composer it is given.
 */
package unnamed;

/**
 * Restart block of LazyColumnLayout: replays the same call.
 */
public final class LazyColumnRestart implements FunctionTwo {
    public final UiModifier modifier;
    public final ListState state;
    public final ScrollFling fling;
    public final InsetValues contentPadding;
    public final Overscroll overscroll;
    public final boolean userScrollEnabled;
    public final ItemArrangement arrangement;
    public final ItemAlignment alignment;
    public final FunctionOne content;
    /**
     * changed and changed1 return to their own positions in the call. Only changed gets its lowest
     * bit set, so a stored 0 becomes 1, while changed1 is passed as stored.
     */
    public final int changed;
    public final int changed1;

    public LazyColumnRestart(UiModifier modifier, ListState state, ScrollFling fling, InsetValues contentPadding,
            Overscroll overscroll, boolean userScrollEnabled, ItemArrangement arrangement, ItemAlignment alignment,
            FunctionOne content, int changed, int changed1) {
        this.modifier = modifier;
        this.state = state;
        this.fling = fling;
        this.contentPadding = contentPadding;
        this.overscroll = overscroll;
        this.userScrollEnabled = userScrollEnabled;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The composer argument is cast to UiComposer, and force is not read.
        ComposeUtils.LazyColumnLayout(this.modifier, this.state, this.fling, this.contentPadding, this.overscroll,
                this.userScrollEnabled, this.arrangement, this.alignment, this.content, (UiComposer) composer,
                this.changed | 1, this.changed1);
        return VoidResult.INSTANCE;
    }
}
