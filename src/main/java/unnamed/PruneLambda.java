/*
 * Computes a BackupPlan for one storage. Outside demo mode it fetches the storage's prunebackups
 * list through MultiTypeWrapper and collects, in response order, the volid of each entry marked
 * "remove".
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Works out a storage's prune: the backups the server's retention marks "remove". The demo system
 * has no server and so nothing to prune.
 */
public final class PruneLambda implements FunctionTwo {
    public final MutableStateRef dashboard;
    public final SettingsStore settings;
    public final Storage storage;
    public final Object continuation;

    public PruneLambda(MutableStateRef dashboard, SettingsStore settings, Storage storage, Object continuation) {
        this.dashboard = dashboard;
        this.settings = settings;
        this.storage = storage;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        List<String> volumes = new ArrayList<>();
        // The demo flag is read from the dashboard state at call time. In demo mode the plan is
        // empty, with a count of 0.
        if (((Dashboard) this.dashboard.getValue()).demo) {
            return new BackupPlan(volumes);
        }
        try {
            Object data = new MultiTypeWrapper(this.settings).request("GET",
                    MultiTypeWrapper.buildStoragePath(this.storage) + "/prunebackups", null);
            JSONArray backups = data instanceof JSONArray ? (JSONArray) data : new JSONArray();
            for (int i = 0; i < backups.length(); i++) {
                JSONObject backup = backups.getJSONObject(i);
                // Entries that have no mark, or any mark other than "remove", are left out, so
                // marks of keep, remove, remove give a plan with a count of 2.
                if ("remove".equals(backup.optString("mark"))) {
                    volumes.add(backup.getString("volid"));
                }
            }
        } catch (Exception e) {
            // The exception is kept as the cause. The message is its own text, or its simple class
            // name when it has none.
            throw new IllegalStateException(RefreshEffect.errorText(e), e);
        }
        return new BackupPlan(volumes);
    }
}
