package unnamed;

import android.view.View;

/**
 * Kind 3: the semantics of the screen's column; screen readers take it as one important group.
 * The value is kept as the caller gives it.
 */
public final class SemanticsLambda implements FunctionOne {
    public final int value;
    public final byte kind;

    public SemanticsLambda(int value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object target) {
        ((View) target).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        return VoidResult.INSTANCE;
    }
}
