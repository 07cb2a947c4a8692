package unnamed;

// Stand-in (shell): members are added by the helpers that need them.
public final class CanvasRestorer {
    // draw: undoes the last save and puts back the size taken before it.
    public static void restore(CanvasState state, long size) {
        state.getCanvas().restore();
        state.setSize(size);
    }

    // compose: remembers the node's key hash and hands it to the node.
    public static void updateCompositeHash(int hash, UiComposer composer, int value, StaticLambda setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    // runtime: string concatenation helpers.
    public static String concat(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }

    public static StringBuilder builder(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
