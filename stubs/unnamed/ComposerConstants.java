package unnamed;

// Stand-in for Composer.Empty: the value of a slot not yet remembered.
public final class ComposerConstants {
    public static final ArrangementStrategy EMPTY = new ArrangementStrategy((byte) -1);
}
