/*
 * Serves two roles, picked by kind. Kind 0 composes a storage's sheet. When the storage holds
 * backups and actions can run, it remembers a status state and a scope in the composer's slots,
 * then builds a kind 1 copy that carries them as the prune button's click handler. A click sets
 * the status and launches that copy on the scope, whose two-argument invoke routes to prune. The
 * button is enabled only while the status is null, so one run can go at a time. WorldSheetContent
 * reuses note for its own note line.
 */
package unnamed;

/**
 * Kind 0: the storage sheet: name, note, facts in InfoRows, and the prune of old backups when actions
 * can run (or what is missing when they need a PIN first). Kind 1: one prune run, started by the
 * button on the sheet's scope: it asks onPrune for the plan and hands a non-empty plan to onVent,
 * or says why there is nothing to vent.
 */
public final class StorageSheetContent implements FunctionTwo, FloatProvider {
    public final Storage storage;
    public final FunctionTwo onPrune;
    public final String note;
    public final boolean canAct;
    public final FunctionOne onVent;
    public final boolean needsPin;
    public final MutableStateRef status;
    public final ScopeRef scope;
    /**
     * The public constructor always builds kind 0; kind 1 is made only inside the sheet, through
     * the private constructor.
     */
    public final byte kind;

    public StorageSheetContent(Storage storage, FunctionTwo onPrune, String note, boolean canAct, FunctionOne onVent,
            boolean needsPin) {
        // Kind 0 needs no status or scope here, since it takes them from the composer's remembered
        // slots.
        this(storage, onPrune, note, canAct, onVent, needsPin, null, null, (byte) 0);
    }

    private StorageSheetContent(Storage storage, FunctionTwo onPrune, String note, boolean canAct, FunctionOne onVent,
            boolean needsPin, MutableStateRef status, ScopeRef scope, byte kind) {
        this.storage = storage;
        this.onPrune = onPrune;
        this.note = note;
        this.canAct = canAct;
        this.onVent = onVent;
        this.needsPin = needsPin;
        this.status = status;
        this.scope = scope;
        this.kind = kind;
    }

    // A sheet's note line, in its own group.
    static void note(String note, UiComposer ui) {
        // Null and non-null notes open different group keys, so the composer does not reuse the
        // text's slots when a note appears or goes away.
        if (note == null) {
            ui.startReplaceGroup(-1450012170);
        } else {
            ui.startReplaceGroup(-1450012169);
            Texts.text(note, null, ColorPalette.ACCENT, 0L, 0L, 0L, 0, false, 0, 0,
                    ((TypeScale) ui.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).caption, ui, 0, 0, 65530);
        }
        ui.endGroup(false);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // A kind 1 instance gets this call from the launched block with (scope, continuation), not
        // from composition.
        if (this.kind == 1) {
            return prune(first, second);
        }
        UiComposer ui = (UiComposer) first;
        Storage storage = this.storage;
        TypeScale type = (TypeScale) ui.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
        Texts.text(storage.name, null, ColorPalette.TEXT_PRIMARY, 0L, 0L, 0L, 0, false, 0, 0, type.headline, ui, 0, 0, 65530);
        note(this.note, ui);
        ComposeUtils.InfoRow("Type", storage.type, ui, 6);
        ComposeUtils.InfoRow("Node", storage.node, ui, 6);
        ComposeUtils.InfoRow("Used", MiscUtils.percentString(storage.usedFraction()), ui, 6);
        ComposeUtils.InfoRow("Space", MiscUtils.byteString(storage.used) + " of " + MiscUtils.byteString(storage.total), ui, 6);
        ComposeUtils.InfoRow("Content", storage.content, ui, 6);
        // Each of the three branches opens exactly one replace group, closed by the single
        // endGroup below; adding a branch without a group would unbalance it.
        if (storage.holdsBackups() && this.canAct) {
            ui.startReplaceGroup(-1450012150);
            // Remembered values come back in slot order, status first, then scope, so this order
            // must stay the same across recompositions; EMPTY means first composition, and the
            // value is created and stored.
            Object statusSlot = ui.rememberedValue();
            if (statusSlot == ComposerConstants.EMPTY) {
                statusSlot = States.mutableStateOf(null, UiDefaults.STRUCTURAL_POLICY);
                ui.updateRememberedValue(statusSlot);
            }
            MutableStateRef status = (MutableStateRef) statusSlot;
            Object scopeSlot = ui.rememberedValue();
            if (scopeSlot == ComposerConstants.EMPTY) {
                scopeSlot = new ScopeHolder(Collections.createCompositionScope(ui));
                ui.updateRememberedValue(scopeSlot);
            }
            String text = (String) status.getValue();
            // The copy gets no note and needsPin false, as prune reads neither. Any status text,
            // whether "Checking…" or a result message, keeps the button disabled while it is
            // shown.
            Widgets.textButton(new StorageSheetContent(storage, this.onPrune, null, true, this.onVent, false, status,
                    ((ScopeHolder) scopeSlot).scope, (byte) 1), "Vent old backups", text == null, ui);
            if (text != null) {
                Texts.text(text, null, ColorPalette.TEXT_SECONDARY, 0L, 0L, 0L, 0, false, 0, 0, type.caption, ui, 0, 0, 65530);
            }
        } else if (storage.holdsBackups() && this.needsPin) {
            ui.startReplaceGroup(-1450012149);
            Texts.text("Set an action PIN in Settings to vent old backups.", null, ColorPalette.WARNING, 0L, 0L, 0L, 0, false, 0,
                    0, type.caption, ui, 0, 0, 65530);
        } else {
            ui.startReplaceGroup(-1450012148);
        }
        ui.endGroup(false);
        return VoidResult.INSTANCE;
    }

    // The button's click: one run on the sheet's scope, off the main thread.
    @Override
    public final Object invoke() {
        // Setting the status before the launch disables the button at once, so a second click
        // can't start another run.
        this.status.setValue("Checking old backups\u2026");
        ComposeUtils.createDetachedScope(this.scope, null, this, 3);
        return VoidResult.INSTANCE;
    }

    final Object prune(Object scope, Object continuation) {
        try {
            // The block's own scope and continuation go on to onPrune, whose result must be a
            // BackupPlan.
            BackupPlan plan = (BackupPlan) this.onPrune.invoke(scope, continuation);
            // For example, a plan with count 3 clears the status and goes to onVent, and a plan
            // with count 0 leaves the message on the sheet.
            if (plan.count > 0) {
                this.status.setValue(null);
                this.onVent.invoke(plan);
            } else {
                this.status.setValue("No old backups to vent.");
            }
        } catch (RuntimeException e) {
            // Only RuntimeExceptions are caught and turned into a status line; a null message
            // shows as "null".
            this.status.setValue("Can't work out the prune: " + e.getMessage());
        }
        return VoidResult.INSTANCE;
    }
}
