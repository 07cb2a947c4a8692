package unnamed;

/** A storage as the API addresses it: its node and its id. */
public class StorageInfo {
    public final String node;
    public final String storage;

    public StorageInfo(String node, String storage) {
        this.node = node;
        this.storage = storage;
    }
}
