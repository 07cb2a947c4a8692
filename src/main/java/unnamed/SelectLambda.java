package unnamed;

/**
 * Kind 0: hands an action for the world to the pending world request; kind 1: a prune plan for the
 * storage to the pending vent; kind 2: draws the storage's icon; kind 3: closes the settings and
 * bumps the refresh counter; kind 4: selects its target (a tile's click); kind 5: hands its target
 * to a callback (an action button).
 */
public final class SelectLambda implements FunctionOne, FloatProvider {
    public final Object target;
    public final MutableStateRef state;
    public final StyledDrawAction icon;
    public final FunctionOne callback;
    public final IntState counter;
    public final byte kind;

    public SelectLambda(Object target, MutableStateRef state, byte kind) {
        this(target, state, null, null, null, kind);
    }

    // The icon is built once here (the tile remembers this lambda per storage and icon), not on each draw.
    public SelectLambda(Storage storage, FloatProvider drawIcon, byte kind) {
        this(storage, null, new StyledDrawAction(storage.style(), drawIcon, null), null, null, kind);
    }

    public SelectLambda(Object target, FunctionOne callback, byte kind) {
        this(target, null, null, callback, null, kind);
    }

    public SelectLambda(MutableStateRef showSettings, IntState refreshCounter) {
        this(null, showSettings, null, null, refreshCounter, (byte) 3);
    }

    private SelectLambda(Object target, MutableStateRef state, StyledDrawAction icon, FunctionOne callback, IntState counter,
            byte kind) {
        this.target = target;
        this.state = state;
        this.icon = icon;
        this.callback = callback;
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
            case 1:
                this.state.setValue(new BrushStop(this.target, arg));
                break;
            case 2:
                this.icon.invoke(arg);
                break;
            default:
                this.state.setValue(Boolean.FALSE);
                this.counter.setIntValue(this.counter.getIntValue() + 1);
                break;
        }
        return VoidResult.INSTANCE;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 5) {
            return this.callback.invoke(this.target);
        }
        this.state.setValue(this.target);
        return VoidResult.INSTANCE;
    }
}
