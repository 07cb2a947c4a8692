package unnamed;

/**
 * Kind 10: the content StateRestorationHost provides its holder to; runs the caller's content with
 * that holder.
 */
public final class HostContent implements FunctionTwo {
    public final SaveableHolder holder;
    public final FunctionFive content;
    public final byte kind;

    public HostContent(SaveableHolder holder, FunctionFive content, byte kind) {
        this.holder = holder;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The content takes the holder, the composer and its changed flags; the last two slots are unused.
        this.content.invoke(this.holder, composer, Integer.valueOf(0), null, null);
        return VoidResult.INSTANCE;
    }
}
