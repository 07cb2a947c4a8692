package unnamed;

/**
 * Draws a world's icon in its style, with the spin value as progress and the note as label. The
 * style is worked out once here (the tile remembers this drawer per world, icon and note), not on
 * each draw.
 */
public final class WorldIconDrawer implements FunctionOne {
    public final StyledDrawAction draw;

    public WorldIconDrawer(World world, FloatProvider drawIcon, String note) {
        this.draw = new StyledDrawAction(world.style(), drawIcon, note);
    }

    @Override
    public final Object invoke(Object scope) {
        return this.draw.invoke(scope);
    }
}
