package unnamed;

/** A power action on a world: its label and the status call it makes. */
public enum WorldAction {
    START("Start", "Starting\u2026", "start"),
    SHUTDOWN("Shut down", "Shutting down\u2026", "shutdown"),
    REBOOT("Reboot", "Rebooting\u2026", "reboot"),
    STOP("Stop", "Stopping\u2026", "stop");

    public final String label;
    public final String doing;
    public final String command;

    WorldAction(String label, String doing, String command) {
        this.label = label;
        this.doing = doing;
        this.command = command;
    }

    public String path(World world) {
        return world.path() + "/status/" + this.command;
    }
}
