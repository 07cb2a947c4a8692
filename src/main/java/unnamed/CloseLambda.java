package unnamed;

/**
 * Dismissing the settings dialog: closes it without saving.
 */
public final class CloseLambda implements FloatProvider {
    public final FunctionOne onClose;
    public final byte kind;

    public CloseLambda(FunctionOne onClose, byte kind) {
        this.onClose = onClose;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.onClose.invoke(Boolean.FALSE);
    }
}
