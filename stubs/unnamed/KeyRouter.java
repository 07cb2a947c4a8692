package unnamed;

// Stand-in for Compose's default key mapping that platform mappings fall back to (type 18).
public final class KeyRouter {
    public static final MultiTypeWrapper router = new MultiTypeWrapper(new ArrangementStrategy((byte) 18), (byte) 18);
}
