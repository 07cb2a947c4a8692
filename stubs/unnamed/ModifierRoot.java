package unnamed;

// Stand-in for the empty Modifier (Modifier.Companion).
public final class ModifierRoot extends UiModifier {
    public static final ModifierRoot INSTANCE = new ModifierRoot();

    private ModifierRoot() {
        super((byte) 0, 0, 0, 0, 0, null);
    }
}
