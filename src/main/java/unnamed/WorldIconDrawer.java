package unnamed;

/**
 * Draws a world's icon in its style, with the spin value as progress and the note as label.
 */
public final class WorldIconDrawer implements FunctionOne {
    public final World world;
    public final FloatProvider drawIcon;
    public final String note;

    public WorldIconDrawer(World world, FloatProvider drawIcon, String note) {
        this.world = world;
        this.drawIcon = drawIcon;
        this.note = note;
    }

    @Override
    public final Object invoke(Object scope) {
        return new StyledDrawAction(this.world.style(), this.drawIcon, this.note).invoke(scope);
    }
}
