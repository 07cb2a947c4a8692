package unnamed;

import android.view.View;

// Stand-in for Compose's node factory: makes the android View of a node (a layout node gets its View from its measure policy).
public final class NodeConstructor {
    public final byte kind;
    public final FunctionOne factory;

    public NodeConstructor(byte kind, FunctionOne factory) {
        this.kind = kind;
        this.factory = factory;
    }

    public View create(UiComposer composer) {
        return factory == null ? null : (View) factory.invoke(composer.context);
    }
}
