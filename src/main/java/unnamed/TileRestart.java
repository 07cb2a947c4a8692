/*
 * Holds the arguments of a tile call so that the composer can rerun it: kind 0 reruns StorageTile
 * and any other kind reruns WorldTile, with the composer it is given.
 */
package unnamed;

/**
 * Restart block of a tile: kind 0 recomposes StorageTile, kind 1 WorldTile, with the same arguments.
 */
public final class TileRestart implements FunctionTwo {
    public final Object item;
    public final String note;
    public final FloatProvider drawIcon;
    public final FloatProvider onClick;
    public final int changed;
    /**
     * item is cast by kind, so a Storage must go with 0 and a World with any other value, or the
     * cast throws.
     */
    public final byte kind;

    public TileRestart(Object item, String note, FloatProvider drawIcon, FloatProvider onClick, int changed, byte kind) {
        this.item = item;
        this.note = note;
        this.drawIcon = drawIcon;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        switch (this.kind) {
            case 0:
                // The force argument is not read; the stored change bits are passed with bit 0
                // set.
                ComposeUtils.StorageTile((Storage) this.item, this.note, this.drawIcon, this.onClick, (UiComposer) composer,
                        this.changed | 1);
                break;
            default:
                ComposeUtils.WorldTile((World) this.item, this.note, this.drawIcon, this.onClick, (UiComposer) composer,
                        this.changed | 1);
                break;
        }
        return VoidResult.INSTANCE;
    }
}
