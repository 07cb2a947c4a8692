package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

// Stand-in for ColumnKt.columnMeasurePolicy.
public final class Columns {
    /**
     * Ignores composer and changed, unlike Compose, which remembers the policy.
     */
    public static ColumnPolicy measurePolicy(VerticalArrangement arrangement, HorizontalAlignment alignment, UiComposer composer, int changed) {
        return new ColumnPolicy(arrangement, alignment);
    }

    // Spacing between children as a transparent divider of that size.
    static void space(LinearLayout layout, float spacing) {
        if (spacing <= 0) {
            layout.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
            return;
        }
        GradientDrawable gap = new GradientDrawable();
        int size = UiModifier.px(layout, spacing);
        gap.setSize(size, size);
        layout.setDividerDrawable(gap);
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }
}
