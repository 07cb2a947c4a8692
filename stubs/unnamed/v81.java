package unnamed;

// Stand-in for the kind-13 payload (minified v81): the platform level it was made for (28, or 29 before API 28).
public final class v81 {
    public final int kind;

    public v81(int kind) {
        this.kind = kind;
    }
}
