package unnamed;

/**
 * Closes what a state holds: kind 0 the world sheet, 1 the storage sheet, 2 the vent request, 3 the
 * world action request, 4 the settings PIN prompt, 5 the notice banner.
 */
public final class DismissLambda implements FloatProvider {
    public final MutableStateRef state;
    public final byte kind;

    public DismissLambda(MutableStateRef state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                this.state.setValue(null);
                break;
        }
        return VoidResult.INSTANCE;
    }
}
