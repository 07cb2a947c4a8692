/*
 * Runs in two steps. The confirm click clears the pending action and the selected world, notes the
 * world and launches this object on the scope. The block POSTs the action's status command for the
 * world, waits for the task id it gets back on the world's node, and sets a done or failed notice.
 * The note is removed and the poll bumped afterwards on both paths.
 */
package unnamed;

/**
 * Confirms a world action: closes the dialog and sheet, notes the world as busy and runs the action
 * on the scope; the block waits for its task, then sets the notice and bumps the poll counter so
 * the dashboard reloads.
 */
public final class WorldActionLambda implements FloatProvider, FunctionTwo {
    public final World world;
    public final WorldAction action;
    public final MutableStateRef pendingAction;
    public final MutableStateRef selectedWorld;
    public final StateMap worldNotes;
    public final ScopeRef scope;
    public final MutableStateRef dashboard;
    public final MutableStateRef notice;
    public final SettingsStore settings;
    public final IntState poll;

    public WorldActionLambda(World world, WorldAction action, MutableStateRef pendingAction, MutableStateRef selectedWorld,
            StateMap worldNotes, ScopeRef scope, MutableStateRef dashboard, MutableStateRef notice, SettingsStore settings,
            IntState poll) {
        this.world = world;
        this.action = action;
        this.pendingAction = pendingAction;
        this.selectedWorld = selectedWorld;
        this.worldNotes = worldNotes;
        this.scope = scope;
        this.dashboard = dashboard;
        this.notice = notice;
        this.settings = settings;
        this.poll = poll;
    }

    @Override
    public Object invoke() {
        this.pendingAction.setValue(null);
        this.selectedWorld.setValue(null);
        // The note is keyed by world id, e.g. world 101 with REBOOT reads "Rebooting…".
        this.worldNotes.put(this.world.id, this.action.doing);
        ComposeUtils.createDetachedScope(this.scope, null, this, 3);
        return VoidResult.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        try {
            MultiTypeWrapper api = new MultiTypeWrapper(this.settings);
            // For example, REBOOT on qemu 101 on node n1 posts to
            // "/nodes/n1/qemu/101/status/reboot" with no body; the reply must be a String task id.
            Object upid = api.request("POST", this.action.path(this.world), null);
            // Waiting here makes "done" mean the task finished, not only that the request was
            // accepted.
            api.waitForTask(this.world.node, (String) upid);
            this.notice.setValue(this.action.label + " " + this.world.name + ": done");
        } catch (Exception e) {
            // Any Exception, whether from the request or the wait, ends in the failed notice
            // through RefreshEffect.errorText.
            this.notice.setValue(this.action.label + " " + this.world.name + " failed: " + RefreshEffect.errorText(e));
        }
        // The note is cleared before the poll bump, so the reload shows the world without it.
        this.worldNotes.remove(this.world.id);
        this.poll.setIntValue(this.poll.getIntValue() + 1);
        return VoidResult.INSTANCE;
    }
}
