/*
 * Defines the app's palette as public static long fields, each built once during class
 * initialisation by passing a 32-bit literal to OffsetFactory.color. The class has no methods and
 * no instance state, and DialogLambda takes WARNING from here for its wrong-PIN text.
 */
package unnamed;

/**
 * The app's named colours, packed as ColorValue longs, chosen to read on the dark night-sky backdrop.
 */
public final class ColorPalette {
    // Backdrop and sky.
    public static final long GRADIENT_TOP = OffsetFactory.color(0xFF060A1CL);
    /**
     * The L suffix keeps each literal a long. Without it the value would be a negative int, and
     * widening that int to long would sign-extend it and fill the upper 32 bits with ones.
     */
    public static final long GRADIENT_BOTTOM = OffsetFactory.color(0xFF1A1040L);
    public static final long GLOW_PRIMARY = OffsetFactory.color(0xFF6F7CFFL);
    public static final long GLOW_SECONDARY = OffsetFactory.color(0xFFB36CFFL);
    public static final long GLOW_TERTIARY = OffsetFactory.color(0xFF4FD1C5L);
    public static final long STAR_BASE = OffsetFactory.color(0xFFE8ECFFL);
    public static final long STAR_ACCENT = OffsetFactory.color(0xFFFFD58AL);
    public static final long STAR_HIGHLIGHT = OffsetFactory.color(0xFFA8D8FFL);
    public static final long TWINKLE_ALTERNATE = OffsetFactory.color(0xFF8FE3FFL);
    public static final long ARC_TINT = OffsetFactory.color(0xFFFFE6B0L);
    // Worlds.
    public static final long CORE = OffsetFactory.color(0xFF4FC3F7L);
    /**
     * Each initialiser is a method call, so these are not compile-time constants. Other classes
     * read them at run time, and the first read runs this class's static initialiser.
     */
    public static final long ARROW_SHADE = OffsetFactory.color(0xFF7E57C2L);
    public static final long SPARK = OffsetFactory.color(0xFFFFF59DL);
    public static final long LINE = OffsetFactory.color(0xFFE1F5FEL);
    public static final long CRYSTAL = OffsetFactory.color(0xFF9575CDL);
    public static final long FACET = OffsetFactory.color(0xFFD1C4E9L);
    public static final long PETAL = OffsetFactory.color(0xFFA1887FL);
    public static final long BODY = OffsetFactory.color(0xFFB0BEC5L);
    public static final long PANEL = OffsetFactory.color(0xFF3F7CE0L);
    public static final long GLOW = OffsetFactory.color(0xFFFF7043L);
    public static final long DIM = OffsetFactory.color(0xFF5C6478L);
    public static final long SHADOW = OffsetFactory.color(0xFF8C9EFFL);
    public static final long MOON_PRIMARY = OffsetFactory.color(0xFFFFE082L);
    public static final long MOON_SECONDARY = OffsetFactory.color(0xFF80DEEAL);
    public static final long LIGHTNING = OffsetFactory.color(0xFFFFF176L);
    public static final long STORM_PLANET = OffsetFactory.color(0xFF455A9EL);
    public static final long RING_PLANET = OffsetFactory.color(0xFFE0B872L);
    public static final long RING = OffsetFactory.color(0xFFF3E0C0L);
    public static final long STRIPE = OffsetFactory.color(0xFFB5894AL);
    public static final long SATELLITE = OffsetFactory.color(0xFFECEFF1L);
    public static final long SATELLITE_PANEL = OffsetFactory.color(0xFF5C8DFFL);
    // Shared with the screens' text and surfaces.
    public static final long ACCENT = OffsetFactory.color(0xFF64FFDAL);
    /**
     * DialogLambda draws its "Wrong PIN" caption in WARNING, so changing this value also changes
     * the colour of that message.
     */
    public static final long WARNING = OffsetFactory.color(0xFFFFB74DL);
    public static final long TEXT_PRIMARY = OffsetFactory.color(0xFFF1F3FFL);
    public static final long TEXT_SECONDARY = OffsetFactory.color(0xFFA9B1D6L);
    public static final long SURFACE = OffsetFactory.color(0xFF161B33L);
    public static final long INFO_BACKGROUND = OffsetFactory.color(0xFF243056L);
    public static final long ERROR_BACKGROUND = OffsetFactory.color(0xFF5C1F2EL);
}
