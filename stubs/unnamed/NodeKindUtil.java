package unnamed;

// Stand-in for the UI library's node-kind helpers (NodeKind.kt).
public final class NodeKindUtil {
    public static boolean isLayoutKind(int kind) {
        return (kind & 2) != 0;
    }
}
