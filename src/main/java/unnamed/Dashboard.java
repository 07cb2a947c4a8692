/*
 * Holds one snapshot of the server state: the guests, the storages, the permitted power actions, a
 * demo flag and the capture time in epoch milliseconds. demo() builds a fixed offline sample.
 * load() makes two GET requests through the given MultiTypeWrapper, one for the resources and one
 * for the token's permissions, and turns the JSON into World and Storage records.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/** What the screen shows: the worlds, the storages and the actions the token may run. */
public final class Dashboard {
    public final boolean demo;
    public final List<World> worlds;
    public final List<Storage> storages;
    public final List<WorldAction> actions;
    public final long updatedAt;

    public Dashboard(boolean demo, List<World> worlds, List<Storage> storages, List<WorldAction> actions, long updatedAt) {
        this.demo = demo;
        this.worlds = worlds;
        this.storages = storages;
        this.actions = actions;
        this.updatedAt = updatedAt;
    }

    // The system shown while no server is set.
    public static Dashboard demo() {
        // One gibibyte is 1 << 30 = 1,073,741,824 bytes. Shifting a long keeps products such as
        // 460 * gib from overflowing int.
        long gib = 1L << 30;
        List<World> worlds = List.of(
                new World(100, "gateway", "demo", "lxc", "running", null, 0.04F, gib / 4, gib, 864000L),
                new World(101, "web", "demo", "qemu", "running", null, 0.22F, 2 * gib, 4 * gib, 432000L),
                new World(102, "database", "demo", "qemu", "running", null, 0.35F, 13 * gib, 16 * gib, 432000L),
                new World(103, "media", "demo", "qemu", "running", "backup", 0.12F, 3 * gib, 8 * gib, 86400L),
                new World(104, "sandbox", "demo", "lxc", "stopped", null, 0.0F, 0L, 2 * gib, 0L));
        List<Storage> storages = List.of(
                new Storage("demo", "local", "dir", "backup,iso,vztmpl", 61 * gib, 100 * gib),
                new Storage("demo", "local-lvm", "lvmthin", "images,rootdir", 428 * gib, 460 * gib));
        // The demo offers an empty action list, and its demo flag makes PruneLambda skip the
        // server.
        return new Dashboard(true, worlds, storages, List.of(), System.currentTimeMillis());
    }

    // Guests (templates left out) and storages from /cluster/resources; a storage shared by several
    // nodes is listed once. Power actions need VM.PowerMgmt somewhere in the token's permissions.
    public static Dashboard load(MultiTypeWrapper api) throws Exception {
        Object data = api.request("GET", "/cluster/resources", null);
        List<World> worlds = new ArrayList<>();
        Map<String, Storage> storages = new LinkedHashMap<>();
        // Any response other than a JSON array counts as no resources rather than an error.
        JSONArray resources = data instanceof JSONArray ? (JSONArray) data : new JSONArray();
        for (int i = 0; i < resources.length(); i++) {
            JSONObject item = resources.getJSONObject(i);
            String type = item.optString("type");
            // optInt returns 0 when the field is absent, so only an explicit template of 1 leaves
            // a guest out.
            if ((type.equals("qemu") || type.equals("lxc")) && item.optInt("template") != 1) {
                // A guest without a name is labelled by its vmid, so 105 becomes "105". A null
                // lock becomes Java null. getInt and getString throw when vmid or node is missing,
                // which fails the whole load.
                worlds.add(new World(item.getInt("vmid"), item.optString("name", String.valueOf(item.getInt("vmid"))),
                        item.getString("node"), type, item.optString("status"), item.isNull("lock") ? null : item.getString("lock"),
                        (float) item.optDouble("cpu", 0.0), item.optLong("mem"), item.optLong("maxmem"), item.optLong("uptime")));
            } else if (type.equals("storage") && !storages.containsKey(item.getString("storage"))) {
                // Only the first entry for each storage name is kept, so a storage reported by
                // several nodes shows the first node's usage. The LinkedHashMap keeps the response
                // order.
                storages.put(item.getString("storage"), new Storage(item.getString("node"), item.getString("storage"),
                        item.optString("plugintype"), item.optString("content"), item.optLong("disk"), item.optLong("maxdisk")));
            }
        }
        // Guests are ordered by id, so 104, 100, 102 become 100, 102, 104.
        worlds.sort((a, b) -> Integer.compare(a.id, b.id));
        Object permissions = api.request("GET", "/access/permissions", null);
        boolean power = false;
        if (permissions instanceof JSONObject) {
            JSONObject paths = (JSONObject) permissions;
            for (Iterator<String> keys = paths.keys(); keys.hasNext(); ) {
                JSONObject privileges = paths.optJSONObject(keys.next());
                // A single path granting VM.PowerMgmt is enough to offer every WorldAction.
                power |= privileges != null && privileges.optInt("VM.PowerMgmt") == 1;
            }
        }
        return new Dashboard(false, worlds, new ArrayList<>(storages.values()),
                power ? List.of(WorldAction.values()) : List.of(), System.currentTimeMillis());
    }
}
