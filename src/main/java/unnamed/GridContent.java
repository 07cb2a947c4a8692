/*
 * Supplies the dashboard grid. The root instance (kind 0) reads the current Dashboard and
 * registers one lazy item per world and per storage. Each item is backed by a child that copies
 * the root's shared state refs and keeps its item. A composed child draws a WorldTile or
 * StorageTile with that item's note and a SelectLambda that writes the item's key into the
 * matching selected state.
 */
package unnamed;

import java.util.List;

/**
 * Kind 0: the grid's content, a WorldTile per world then a StorageTile per storage; it also gives the
 * tiles the spin value their icons draw with. Kinds 1 (world) and 2 (storage): one tile's content.
 */
public final class GridContent implements FunctionOne, FunctionTwo, FloatProvider {
    public final MutableStateRef dashboard;
    public final StateMap worldNotes;
    public final TransitionValue spin;
    public final MutableStateRef selectedWorld;
    public final StateMap storageNotes;
    public final MutableStateRef selectedStorage;
    public final GridContent grid;
    public final Object item;
    public final byte kind;

    public GridContent(MutableStateRef dashboard, StateMap worldNotes, TransitionValue spin, MutableStateRef selectedWorld,
            StateMap storageNotes, MutableStateRef selectedStorage) {
        this.dashboard = dashboard;
        this.worldNotes = worldNotes;
        this.spin = spin;
        this.selectedWorld = selectedWorld;
        this.storageNotes = storageNotes;
        this.selectedStorage = selectedStorage;
        // The root is its own grid, and children made in invoke(scope) take the caller as grid, so
        // every tile reads the spin value from that one object.
        this.grid = this;
        this.item = null;
        this.kind = 0;
    }

    public GridContent(GridContent grid, Object item, byte kind) {
        this.dashboard = grid.dashboard;
        this.worldNotes = grid.worldNotes;
        this.spin = grid.spin;
        this.selectedWorld = grid.selectedWorld;
        this.storageNotes = grid.storageNotes;
        this.selectedStorage = grid.selectedStorage;
        this.grid = grid;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        LazyItems items = (LazyItems) scope;
        Dashboard snapshot = (Dashboard) this.dashboard.getValue();
        for (World world : (List<World>) snapshot.worlds) {
            // Keys carry a type prefix, so a world with id 100 and a storage named "100" get the
            // distinct keys "world 100" and "storage 100".
            items.item("world " + world.id, false, new GridContent(this, world, (byte) 1));
        }
        for (Storage storage : (List<Storage>) snapshot.storages) {
            items.item("storage " + storage.name, false, new GridContent(this, storage, (byte) 2));
        }
        return VoidResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Kind 1 takes the world branch, and every other kind takes the storage branch.
        if (this.kind == 1) {
            World world = (World) this.item;
            // Notes are keyed by world id here and by storage name below, the same keys the
            // SelectLambda writes to the selected state.
            ComposeUtils.WorldTile(world, (String) this.worldNotes.get(world.id), this.grid,
                    new SelectLambda(world.id, this.selectedWorld, (byte) 4), (UiComposer) composer, 0);
        } else {
            Storage storage = (Storage) this.item;
            ComposeUtils.StorageTile(storage, (String) this.storageNotes.get(storage.name), this.grid,
                    new SelectLambda(storage.name, this.selectedStorage, (byte) 4), (UiComposer) composer, 0);
        }
        return VoidResult.INSTANCE;
    }

    // The spin value, read at each draw.
    @Override
    public final Object invoke() {
        // The progress is read anew on each call rather than captured, so every draw sees the
        // current spin.
        return this.spin.progress.getValue();
    }
}
