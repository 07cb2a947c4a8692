package unnamed;

import java.util.List;

/** One guest of the server: a VM (type "qemu") or a container (type "lxc"). */
public final class World {
    public final int id;
    public final String name;
    public final String node;
    public final String type;
    public final String status;
    public final String lock;
    public final boolean online;
    public final float cpu;
    public final long mem;
    public final long maxmem;
    public final long uptime;

    public World(int id, String name, String node, String type, String status, String lock, float cpu, long mem,
            long maxmem, long uptime) {
        this.id = id;
        this.name = name;
        this.node = node;
        this.type = type;
        this.status = status;
        this.lock = lock;
        this.online = "running".equals(status);
        this.cpu = cpu;
        this.mem = mem;
        this.maxmem = maxmem;
        this.uptime = uptime;
    }

    // The share of CPU or memory still free, whichever is smaller.
    public float headroom() {
        float memory = this.maxmem > 0L ? (float) this.mem / this.maxmem : 0.0F;
        return 1.0F - Math.max(this.cpu, memory);
    }

    public String statusText() {
        String base = this.online ? MiscUtils.percentString(this.cpu) + " CPU \u00b7 " + MiscUtils.byteString(this.mem) + " of "
                + MiscUtils.byteString(this.maxmem) : this.status;
        return this.lock == null ? base : this.lock + " \u00b7 " + base;
    }

    // A world is busy while a task holds its lock (backup, migrate, ...).
    public static boolean isBusy(World world) {
        return world.lock != null;
    }

    // Its picture follows its id; online worlds are lit, bigger ones (by memory, up to 16 GiB) drawn
    // larger, busy ones animated.
    public StyleSpec style() {
        return new StyleSpec(StyleKind.values()[Math.floorMod(this.id, StyleKind.values().length)],
                0.6F + 0.4F * Math.min(1.0F, this.maxmem / (float) (16L << 30)), this.online, this.id, isBusy(this));
    }

    public List<WorldAction> actions() {
        return this.online ? List.of(WorldAction.SHUTDOWN, WorldAction.REBOOT, WorldAction.STOP) : List.of(WorldAction.START);
    }

    public String path() {
        return "/nodes/" + this.node + "/" + this.type + "/" + this.id;
    }
}
