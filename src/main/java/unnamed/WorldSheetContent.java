/*
 * Composes a world's sheet: the name, the note line through StorageSheetContent.note, and rows
 * built from the World's fields. It then picks one of three groups: buttons for the world's
 * actions, the PIN warning, or an empty group. Each button's click handler is a SelectLambda of
 * kind 5 that holds the action and onAction.
 */
package unnamed;

/**
 * The world sheet: the world's name, its note, its facts in InfoRows, then a button per action it
 * takes when actions can run, or what is missing when they need a PIN first.
 */
public final class WorldSheetContent implements FunctionTwo {
    public final World world;
    public final String note;
    public final boolean canAct;
    public final boolean needsPin;
    public final boolean hasActions;
    public final FunctionOne onAction;

    public WorldSheetContent(World world, String note, boolean canAct, boolean needsPin, boolean hasActions,
            FunctionOne onAction) {
        this.world = world;
        this.note = note;
        this.canAct = canAct;
        this.needsPin = needsPin;
        this.hasActions = hasActions;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer ui = (UiComposer) composer;
        World world = this.world;
        TypeScale type = (TypeScale) ui.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
        Texts.text(world.name, null, ColorPalette.TEXT_PRIMARY, 0L, 0L, 0L, 0, false, 0, 0, type.headline, ui, 0, 0, 65530);
        StorageSheetContent.note(this.note, ui);
        // Any type other than "qemu" is shown as Container.
        ComposeUtils.InfoRow("Kind", "qemu".equals(world.type) ? "Virtual machine" : "Container", ui, 6);
        ComposeUtils.InfoRow("ID", String.valueOf(world.id), ui, 6);
        ComposeUtils.InfoRow("Node", world.node, ui, 6);
        // A held lock is appended, e.g. "running · backup".
        ComposeUtils.InfoRow("Status", world.lock == null ? world.status : world.status + " \u00b7 " + world.lock, ui, 6);
        ComposeUtils.InfoRow("CPU", MiscUtils.percentString(world.cpu), ui, 6);
        ComposeUtils.InfoRow("Memory", MiscUtils.byteString(world.mem) + " of " + MiscUtils.byteString(world.maxmem), ui, 6);
        // Uptime seconds become days and hours, with minutes dropped: 200000 s is 200000/86400 = 2
        // d, and the remaining 27200/3600 = 7 h.
        ComposeUtils.InfoRow("Uptime", world.uptime / 86400L + " d " + world.uptime % 86400L / 3600L + " h", ui, 6);
        // Each branch opens exactly one replace group, which the endGroup after the branches
        // closes.
        if (this.hasActions && this.canAct) {
            ui.startReplaceGroup(-1450012160);
            // An online world gets shut down, reboot and stop, and an offline one only start.
            for (WorldAction action : world.actions()) {
                // The action's ordinal is the group key, so each button keeps its own slots when
                // the list switches between online and offline.
                ui.startReplaceGroup(action.ordinal());
                Widgets.textButton(new SelectLambda(action, this.onAction, (byte) 5), action.label, true, ui);
                ui.endGroup(false);
            }
        } else if (this.hasActions && this.needsPin) {
            ui.startReplaceGroup(-1450012159);
            Texts.text("Set an action PIN in Settings to start, stop or reboot this world.", null, ColorPalette.WARNING, 0L, 0L,
                    0L, 0, false, 0, 0, type.caption, ui, 0, 0, 65530);
        } else {
            ui.startReplaceGroup(-1450012158);
        }
        ui.endGroup(false);
        return VoidResult.INSTANCE;
    }
}
