/*
 * Runs in two steps. The confirm click clears the pending vent and the selected storage, notes the
 * storage and launches this object on the scope. The launched block then sends one DELETE per
 * volume in the plan's order, each through a fresh API wrapper built from the settings, and counts
 * the completed ones. Whatever the outcome, the block sets a notice, removes the note and bumps
 * the poll counter.
 */
package unnamed;

import java.net.URLEncoder;

/**
 * Confirms a vent: closes the dialog and sheet, notes the storage and removes the plan's backups
 * one by one on the scope, waiting for each task; then the notice, and a poll bump to reload.
 */
public final class VentConfirmLambda implements FloatProvider, FunctionTwo {
    public final Storage storage;
    public final BackupPlan plan;
    public final MutableStateRef pendingVent;
    public final MutableStateRef selectedStorage;
    public final StateMap storageNotes;
    public final ScopeRef scope;
    public final MutableStateRef notice;
    public final SettingsStore settings;
    public final IntState poll;

    public VentConfirmLambda(Storage storage, BackupPlan plan, MutableStateRef pendingVent, MutableStateRef selectedStorage,
            StateMap storageNotes, ScopeRef scope, MutableStateRef notice, SettingsStore settings, IntState poll) {
        this.storage = storage;
        this.plan = plan;
        this.pendingVent = pendingVent;
        this.selectedStorage = selectedStorage;
        this.storageNotes = storageNotes;
        this.scope = scope;
        this.notice = notice;
        this.settings = settings;
        this.poll = poll;
    }

    @Override
    public Object invoke() {
        this.pendingVent.setValue(null);
        this.selectedStorage.setValue(null);
        // The note is keyed by storage name, e.g. "Venting 4 backups…" for a plan of 4, and is
        // removed when the run ends.
        this.storageNotes.put(this.storage.name, "Venting " + this.plan.count + " backups\u2026");
        ComposeUtils.createDetachedScope(this.scope, null, this, 3);
        return VoidResult.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        int removed = 0;
        try {
            MultiTypeWrapper api = new MultiTypeWrapper(this.settings);
            String content = MultiTypeWrapper.buildStoragePath(this.storage) + "/content/";
            for (String volume : this.plan.volumes) {
                // The volume id is URL-encoded so characters such as ':' or '/' stay within one
                // path segment.
                Object upid = api.request("DELETE", content + URLEncoder.encode(volume, "UTF-8"), null);
                // The next delete starts only after this task ends. A failure in either call
                // leaves removed at the completed count, e.g. a failure on the third of five gives
                // "stopped after 2 of 5 backups".
                api.waitForTask(this.storage.node, (String) upid);
                removed++;
            }
            // removed counts the loop's deletes, not plan.count.
            this.notice.setValue("Vented " + removed + " backups from " + this.storage.name);
        } catch (Exception e) {
            this.notice.setValue("Vent " + this.storage.name + " stopped after " + removed + " of " + this.plan.count
                    + " backups: " + RefreshEffect.errorText(e));
        }
        this.storageNotes.remove(this.storage.name);
        // Runs on success and failure alike, so the dashboard reloads in both cases.
        this.poll.setIntValue(this.poll.getIntValue() + 1);
        return VoidResult.INSTANCE;
    }
}
