package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

// Stand-in for Compose's box measure policy: a FrameLayout with its children stacked at the alignment.
public final class BoxPolicy extends UiComposer.Policy {
    public final HorizontalAlignment alignment;
    public final boolean propagateMinConstraints;

    public BoxPolicy(HorizontalAlignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public View create(Context context) {
        return new FrameLayout(context);
    }
}
