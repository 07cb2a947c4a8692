package unnamed;

// Stand-in for the kind-13 payload: the platform level it was made for (28, or 29 before API 28).
public final class PlatformLevel {
    public final int kind;

    public PlatformLevel(int kind) {
        this.kind = kind;
    }
}
