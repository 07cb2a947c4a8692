package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Compose runtime's Composer: runs composables as written, keeps groups and remembered slots, maps nodes to android Views.
public final class UiComposer {
    // A remembered value told when it enters and leaves the composition.
    public interface Observer {
        void onRemembered();

        void onForgotten();
    }

    // A measure policy: makes and updates the View of a layout node.
    public abstract static class Policy {
        public abstract View create(Context context);

        // Nothing to update unless the policy has settings of its own.
        public void update(View view) {
        }
    }

    // Rows and columns: a LinearLayout of that orientation, children spaced and aligned across.
    public abstract static class LinearPolicy extends Policy {
        public final int orientation;
        public final VerticalArrangement arrangement;
        public final int gravity;

        protected LinearPolicy(int orientation, VerticalArrangement arrangement, int gravity) {
            this.orientation = orientation;
            this.arrangement = arrangement;
            this.gravity = gravity;
        }

        @Override
        public View create(Context context) {
            android.widget.LinearLayout layout = new android.widget.LinearLayout(context);
            layout.setOrientation(orientation);
            return layout;
        }

        @Override
        public void update(View view) {
            ((android.widget.LinearLayout) view).setGravity(gravity);
            Columns.space((android.widget.LinearLayout) view, arrangement.spacing);
        }
    }

    public static final class Group {
        public final int key;
        public final Group parent;
        public final UiComposer composer;
        public final ArrayList<Object> slots = new ArrayList<>();
        public final ArrayList<Group> children = new ArrayList<>();
        public int slot;
        public int child;
        public boolean lastRead;
        public boolean inserting;
        public boolean detached;
        public int hash;
        public View view;
        public ViewGroup container;
        public Policy policy;
        public LocalMap locals;

        Group(int key, Group parent, UiComposer composer) {
            this.key = key;
            this.parent = parent;
            this.composer = composer;
        }
    }

    static final ArrayList<UiComposer> ACTIVE = new ArrayList<>();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static volatile boolean composing;

    public final Context context;
    public final ViewGroup host;
    public final FunctionTwo content;
    public boolean inserting;
    public int compoundKeyHash;
    public boolean disposed;
    Group root;
    ScopeRef effects;
    Group current;
    final LocalMap rootLocals;
    final ArrayList<Object> afterApply = new ArrayList<>();

    public UiComposer(ViewGroup host, LocalMap locals, FunctionTwo content) {
        this.context = host.getContext();
        this.host = host;
        this.content = content;
        LocalMapBuilder builder = new LocalMapBuilder(locals);
        builder.put(AndroidLocals.LOCAL_CONTEXT, new ValueHolder(context));
        builder.put(UiLocals.LOCAL_GRAPHICS, new ValueHolder(new GraphicsContextRef(context)));
        this.rootLocals = builder.build();
    }

    public void compose() {
        if (disposed) {
            return;
        }
        if (!ACTIVE.contains(this)) {
            ACTIVE.add(this);
        }
        boolean fresh = root == null;
        if (fresh) {
            root = new Group(0, null, this);
            root.inserting = true;
            root.container = host;
        }
        root.slot = 0;
        root.child = 0;
        current = root;
        inserting = fresh;
        compoundKeyHash = 0;
        boolean outer = composing;
        composing = true;
        try {
            content.invoke(this, 0);
            finish(root);
            root.inserting = false;
        } finally {
            composing = outer;
        }
        ArrayList<Object> effects = new ArrayList<>(afterApply);
        afterApply.clear();
        for (Object effect : effects) {
            if (effect instanceof Observer) {
                ((Observer) effect).onRemembered();
            } else {
                ((FloatProvider) effect).invoke();
            }
        }
    }

    public void dispose() {
        disposed = true;
        ACTIVE.remove(this);
        if (root != null) {
            forget(root);
        }
        if (effects != null) {
            effects.job.cancel();
        }
        host.removeAllViews();
    }

    // A state changed: every live composition recomposes from its root on the main thread.
    public static void scheduleRecompose() {
        // Compose reruns only the invalidated restart scopes; here each composition's whole
        // content runs again.
        MAIN.removeCallbacks(RECOMPOSE);
        MAIN.post(RECOMPOSE);
    }

    static final Runnable RECOMPOSE = () -> {
        for (UiComposer composer : new ArrayList<>(ACTIVE)) {
            composer.compose();
        }
    };

    // Groups.

    void start(int key) {
        Group parent = current;
        Group group = null;
        // Only the group at the cursor is matched by key, unlike Compose, which can find a moved
        // group further along by its key.
        if (parent.child < parent.children.size() && parent.children.get(parent.child).key == key) {
            group = parent.children.get(parent.child);
            group.inserting = false;
        } else {
            group = new Group(key, parent, this);
            group.inserting = true;
            parent.children.add(parent.child, group);
        }
        parent.child++;
        group.slot = 0;
        group.child = 0;
        group.lastRead = false;
        group.hash = Integer.rotateLeft(parent.hash, 3) ^ key;
        compoundKeyHash = group.hash;
        current = group;
        inserting = group.inserting;
    }

    void end() {
        Group group = current;
        finish(group);
        group.inserting = false;
        current = group.parent;
        inserting = current.inserting;
        compoundKeyHash = current.hash;
    }

    void finish(Group group) {
        while (group.children.size() > group.child) {
            forget(group.children.remove(group.children.size() - 1));
        }
        while (group.slots.size() > group.slot) {
            forgetSlot(group.slots.remove(group.slots.size() - 1));
        }
        if (group.container != null) {
            sync(group.container, childViews(group), group.policy);
        }
    }

    static void forget(Group group) {
        for (int i = group.children.size() - 1; i >= 0; i--) {
            forget(group.children.get(i));
        }
        for (int i = group.slots.size() - 1; i >= 0; i--) {
            forgetSlot(group.slots.get(i));
        }
    }

    /**
     * onForgotten runs at once, during composition, while Compose dispatches it only after the
     * changes are applied.
     */
    static void forgetSlot(Object value) {
        if (value instanceof Observer) {
            ((Observer) value).onForgotten();
        }
    }

    static List<View> childViews(Group group) {
        ArrayList<View> views = new ArrayList<>();
        collect(group, views);
        return views;
    }

    static void collect(Group group, ArrayList<View> views) {
        for (Group child : group.children) {
            if (child.detached) {
                continue;
            }
            if (child.view != null) {
                views.add(child.view);
            } else {
                collect(child, views);
            }
        }
    }

    static void sync(ViewGroup parent, List<View> views, Policy policy) {
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (parent.getChildAt(i) != view) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                parent.addView(view, i);
            }
            UiModifier.layout(view, parent, policy);
        }
        while (parent.getChildCount() > views.size()) {
            parent.removeViewAt(views.size());
        }
    }

    public void startRestartGroup(int key) {
        start(key);
    }

    public RestartScope endRestartGroup() {
        Group group = current;
        end();
        return new RestartScope(this, group.key);
    }

    public void startReplaceGroup(int key) {
        start(key);
    }

    public void startDefaults() {
        start(-127);
    }

    public void endDefaults() {
        end();
    }

    public boolean getDefaultsInvalid() {
        return inserting;
    }

    public void endGroup(boolean node) {
        end();
    }

    // Recomposition runs every body again, so nothing is skipped.
    public boolean getSkipping() {
        return false;
    }

    public void skipToGroupEnd() {
        current.slot = current.slots.size();
        current.child = current.children.size();
    }

    // Nodes.

    public void startReusableNode() {
        start(125);
    }

    public void createNode(NodeConstructor constructor) {
        View view = constructor.create(this);
        if (view != null) {
            setView(view, view instanceof ViewGroup ? (ViewGroup) view : null);
        }
    }

    public void useNode() {
        if (current.view == null) {
            throw new IllegalStateException("no node to use");
        }
    }

    public void setView(View view, ViewGroup container) {
        current.view = view;
        current.container = container;
    }

    public Group currentGroup() {
        return current;
    }

    public void apply(Object value, StaticLambda setter) {
        // The setter runs on the current group right away; Compose records such node updates and
        // applies them after composition.
        setter.invoke(current, value);
    }

    // Emits a leaf or container View made by constructor; the caller closes it with endGroup(true).
    public View emitView(NodeConstructor constructor, UiModifier modifier) {
        start(0x7D000 + constructor.kind);
        if (inserting) {
            createNode(constructor);
        }
        UiModifier.apply(current.view, modifier);
        return current.view;
    }

    // Emits a node whose children live in their own window (dialogs and sheets).
    public ViewGroup emitDetached(View view) {
        startReusableNode();
        current.detached = true;
        if (inserting) {
            setView(view, (ViewGroup) view);
        }
        return current.container;
    }

    // Slots.

    public Object rememberedValue() {
        Group group = current;
        if (group.slot < group.slots.size()) {
            group.lastRead = true;
            return group.slots.get(group.slot++);
        }
        group.lastRead = false;
        return ComposerConstants.EMPTY;
    }

    public void updateRememberedValue(Object value) {
        Group group = current;
        if (group.lastRead) {
            Object old = group.slots.set(group.slot - 1, value);
            if (old != value) {
                forgetSlot(old);
            }
        } else {
            group.slots.add(group.slot++, value);
        }
        group.lastRead = false;
        if (value instanceof Observer) {
            afterApply.add(value);
        }
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old == ComposerConstants.EMPTY || !java.util.Objects.equals(old, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changedInstance(Object value) {
        if (rememberedValue() != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    // The scope that launched effects run in, cancelled when the composition is disposed.
    public ScopeRef effectScope() {
        // One scope serves the whole composition and only dispose cancels it, while Compose
        // cancels an effect's coroutine when that effect leaves the composition.
        if (effects == null) {
            effects = Collections.createCompositionScope(this);
        }
        return effects;
    }

    public void sideEffect(FloatProvider effect) {
        afterApply.add(effect);
    }

    // Composition locals.

    public LocalMap currentLocalMap() {
        for (Group group = current; group != null; group = group.parent) {
            if (group.locals != null) {
                return group.locals;
            }
        }
        return rootLocals;
    }

    public Object consume(LocalKey key) {
        return ComposeUtils.readLocal(currentLocalMap(), key);
    }
}
