package unnamed;

// Stand-in (shell): members are added by the helpers that need them.
public final class MiscUtils {
    // compose: CompositionLocalProvider and LazyVerticalGrid (a scrolling GridLayout).
    public static void provide(ProvidedLocal value, FunctionTwo content, UiComposer composer, int changed) {
        LocalMap parent = composer.currentLocalMap();
        composer.startReplaceGroup(-1390796515);
        UiComposer.Group group = composer.currentGroup();
        LocalMap previous = group.locals == null ? LocalMap.EMPTY : group.locals;
        LocalMapBuilder builder = new LocalMapBuilder(parent);
        for (java.util.Map.Entry<LocalKey, ValueHolder> entry
                : ComposeUtils.collectProviderValues(new ProvidedLocal[]{value}, parent, previous).entries.entrySet()) {
            builder.put(entry.getKey(), entry.getValue());
        }
        group.locals = builder.build();
        content.invoke(composer, 0);
        composer.endGroup(false);
    }

    static final NodeConstructor GRID = new NodeConstructor((byte) 5, context -> {
        android.widget.ScrollView scroll = new android.widget.ScrollView((android.content.Context) context);
        android.widget.GridLayout grid = new android.widget.GridLayout((android.content.Context) context);
        scroll.addView(grid, new android.widget.FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        return scroll;
    });
    static final NodeConstructor CELL = new NodeConstructor((byte) 6, context -> new android.widget.FrameLayout((android.content.Context) context));

    // The items content declares are all composed, each in a cell keyed by its item key; the grid fills the width and scrolls.
    public static void lazyGrid(AdaptiveCells cells, UiModifier modifier, Object state, InsetValues padding, Spacing verticalSpacing,
            Spacing horizontalSpacing, Object fling, boolean reverse, FunctionOne content, UiComposer composer, int changed) {
        // The state, fling and reverse arguments are ignored here, so the grid neither reports its
        // scroll position nor lays out in reverse, unlike LazyVerticalGrid.
        android.widget.ScrollView scroll = (android.widget.ScrollView) composer.emitView(GRID, androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth.then(modifier));
        android.widget.GridLayout grid = (android.widget.GridLayout) scroll.getChildAt(0);
        composer.setView(scroll, grid);
        android.util.DisplayMetrics metrics = scroll.getResources().getDisplayMetrics();
        // Columns come from the whole display width in dp less the padding, not from the width the
        // grid is given, unlike LazyVerticalGrid, which divides its own constraints.
        float width = metrics.widthPixels / metrics.density - padding.left - padding.right;
        int columns = cells.columns(width, horizontalSpacing.gap);
        if (grid.getColumnCount() != columns) {
            grid.removeAllViews();
            grid.setColumnCount(columns);
        }
        grid.setPadding(UiModifier.px(grid, padding.left), UiModifier.px(grid, padding.top), UiModifier.px(grid, padding.right),
                UiModifier.px(grid, padding.bottom));
        grid.setTag(new int[]{UiModifier.px(grid, horizontalSpacing.gap), UiModifier.px(grid, verticalSpacing.gap)});
        LazyItems items = new LazyItems();
        content.invoke(items);
        for (int i = 0; i < items.keys.size(); i++) {
            composer.startReplaceGroup(java.util.Objects.hashCode(items.keys.get(i)));
            composer.emitView(CELL, items.fullLine.get(i) ? new UiModifier((byte) 11, 0, 0, 0, 0, null) : ModifierRoot.INSTANCE);
            items.contents.get(i).invoke(composer, 0);
            composer.endGroup(true);
            composer.endGroup(false);
        }
        composer.endGroup(true);
    }

    public static Dashboard emptySnapshot() {
        return new Dashboard(true, java.util.List.of(), java.util.List.of(), java.util.List.of(), 0L);
    }

    public static String percentString(float fraction) {
        return Math.round(fraction * 100.0F) + "%";
    }

    // Binary units with one decimal: 1536 gives "1.5 KiB".
    public static String byteString(long bytes) {
        if (bytes < 1024L) {
            return bytes + " B";
        }
        int unit = (63 - Long.numberOfLeadingZeros(bytes)) / 10;
        return String.format(java.util.Locale.ROOT, "%.1f %siB", bytes / Math.pow(1024.0, unit), "KMGTPE".charAt(unit - 1));
    }

    /** Packed value classes (two ints in a long) are equal when their bits are. */
    public static boolean packedEquals(long first, long second) {
        return first == second;
    }
}
