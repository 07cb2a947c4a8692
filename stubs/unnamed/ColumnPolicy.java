package unnamed;

import android.widget.LinearLayout;

// Stand-in for Compose's column measure policy: a vertical LinearLayout.
public final class ColumnPolicy extends UiComposer.LinearPolicy {
    public final HorizontalAlignment alignment;

    public ColumnPolicy(VerticalArrangement arrangement, HorizontalAlignment alignment) {
        super(LinearLayout.VERTICAL, arrangement, alignment.gravity);
        this.alignment = alignment;
    }
}
