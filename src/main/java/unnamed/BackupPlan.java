package unnamed;

import java.util.List;

/** The backups a prune of one storage would remove, by volume id. */
public final class BackupPlan {
    public final int count;
    public final List<String> volumes;

    public BackupPlan(List<String> volumes) {
        this.count = volumes.size();
        this.volumes = volumes;
    }
}
