package unnamed;

import android.widget.LinearLayout;

// Stand-in for Compose's row measure policy: a horizontal LinearLayout.
public final class RowPolicy extends UiComposer.LinearPolicy {
    public final VerticalAlignment alignment;

    public RowPolicy(VerticalArrangement arrangement, VerticalAlignment alignment) {
        super(LinearLayout.HORIZONTAL, arrangement, alignment.gravity);
        this.alignment = alignment;
    }
}
