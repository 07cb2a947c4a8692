package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

// Stand-in for the lazy list's measure policy: sets up the ListView that lays out and recycles the rows
// (padding, spacing, alignment, fling) and keeps the ListState in step with its scrolling.
public final class MeasureLambda implements FunctionTwo {
    static final NodeConstructor LIST = new NodeConstructor((byte) 7, context -> new ListView((android.content.Context) context));
    public final ListState state;
    public final InsetValues contentPadding;
    public final ItemsSource items;
    public final ScrollFling fling;
    public final ItemArrangement arrangement;
    public final ItemAlignment alignment;
    public final ScopeRef scope;
    public final GraphicsContextRef graphics;

    public MeasureLambda(ListState state, InsetValues contentPadding, ItemsSource items, ScrollFling fling, ItemArrangement arrangement,
            ItemAlignment alignment, ScopeRef scope, GraphicsContextRef graphics) {
        this.state = state;
        this.contentPadding = contentPadding;
        this.items = items;
        this.fling = fling;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.scope = scope;
        this.graphics = graphics;
    }

    // first: the ListView; second: its Adapter.
    @Override
    public Object invoke(Object first, Object second) {
        ListView list = (ListView) first;
        Adapter adapter = (Adapter) second;
        list.setPadding(UiModifier.px(list, contentPadding.left), UiModifier.px(list, contentPadding.top),
                UiModifier.px(list, contentPadding.right), UiModifier.px(list, contentPadding.bottom));
        list.setClipToPadding(false);
        list.setDivider(null);
        list.setDividerHeight(UiModifier.px(list, arrangement.spacing));
        adapter.gravity = alignment.gravity;
        if (fling.friction > 0) {
            list.setFriction(fling.friction);
        }
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                state.interaction.setValue(scrollState != SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
                state.firstVisibleIndex.setIntValue(firstVisible);
            }
        });
        int wanted = state.firstVisibleIndex.getIntValue();
        if (list.getFirstVisiblePosition() != wanted) {
            // Only the first visible index is restored, snapping that row to the top; Compose's
            // LazyListState also keeps the scroll offset within that item.
            list.setSelection(wanted);
        }
        return VoidResult.INSTANCE;
    }

    // Each row a FrameLayout with its own composition of that item, made when the ListView asks for the row.
    public static final class Adapter extends BaseAdapter {
        public LazyItems items = new LazyItems();
        public LocalMap locals = LocalMap.EMPTY;
        public int gravity;

        @Override
        public int getCount() {
            return items.keys.size();
        }

        @Override
        public Object getItem(int position) {
            return items.keys.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout row = convertView instanceof FrameLayout ? (FrameLayout) convertView : new FrameLayout(parent.getContext());
            // Every getView disposes the row's composition and builds a new one, so state an item
            // remembers is lost on each rebind, such as after notifyDataSetChanged; Compose's lazy
            // list keeps a shown item's composition across recompositions.
            release(row);
            FunctionTwo content = items.contents.get(position);
            int key = java.util.Objects.hashCode(items.keys.get(position));
            UiComposer composer = new UiComposer(row, locals, (itemComposer, changed) -> {
                UiComposer ui = (UiComposer) itemComposer;
                ui.startReplaceGroup(key);
                content.invoke(ui, 0);
                ui.endGroup(false);
                return VoidResult.INSTANCE;
            });
            row.setTag(composer);
            composer.compose();
            for (int i = 0; i < row.getChildCount(); i++) {
                ((FrameLayout.LayoutParams) row.getChildAt(i).getLayoutParams()).gravity = gravity;
            }
            return row;
        }

        static void release(View row) {
            if (row.getTag() instanceof UiComposer) {
                ((UiComposer) row.getTag()).dispose();
                row.setTag(null);
            }
        }
    }
}
