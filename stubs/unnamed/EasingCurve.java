package unnamed;

// Stand-in for a coroutine-context key object (CoroutineContext.Key); kind tells the keys apart.
public final class EasingCurve implements Scope {
    public final byte kind;

    public EasingCurve(byte kind) {
        this.kind = kind;
    }
}
