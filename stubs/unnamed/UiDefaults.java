package unnamed;

// Stand-in (shell): members are added by the helpers that need them. Compose part: snapshot mutation policies and alignments.
public final class UiDefaults implements Scope {
    public static final UiDefaults STRUCTURAL_POLICY = new UiDefaults((byte) 0);
    public static final UiDefaults SNAPSHOT_POLICY = new UiDefaults((byte) 0);
    public static final UiDefaults REFERENTIAL_POLICY = new UiDefaults((byte) 1);
    public static final VerticalAlignment TOP = new VerticalAlignment(android.view.Gravity.TOP);
    public static final VerticalAlignment CENTER_VERTICALLY = new VerticalAlignment(android.view.Gravity.CENTER_VERTICAL);
    public static final HorizontalAlignment START = new HorizontalAlignment(android.view.Gravity.START);
    public static final HorizontalAlignment CENTER_HORIZONTALLY = new HorizontalAlignment(android.view.Gravity.CENTER_HORIZONTAL);
    public static final HorizontalAlignment TOP_START = new HorizontalAlignment(android.view.Gravity.TOP | android.view.Gravity.START);
    public final byte kind;

    public UiDefaults() {
        this((byte) 2);
    }

    public UiDefaults(byte kind) {
        this.kind = kind;
    }

    // Kind 0 compares by equals, kind 1 by identity.
    public boolean equivalent(Object first, Object second) {
        return kind == 0 ? Collections.areEqual(first, second) : first == second;
    }
    // The key of the interceptor (dispatcher) element of a coroutine context.
    public static final UiDefaults INTERCEPTOR_KEY = new UiDefaults();
}
