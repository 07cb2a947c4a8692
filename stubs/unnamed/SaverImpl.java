package unnamed;

// Stand-in for Compose's Saver: kind 0 keeps the value as it is; other kinds use the save and restore lambdas.
public final class SaverImpl {
    public final FunctionTwo save;
    public final FunctionOne restore;
    public final byte kind;

    public SaverImpl(FunctionTwo save, FunctionOne restore, byte kind) {
        this.save = save;
        this.restore = restore;
        this.kind = kind;
    }

    public Object save(Object value) {
        return kind == 0 ? value : save.invoke(this, value);
    }

    public Object restore(Object saved) {
        return kind == 0 ? saved : restore.invoke(saved);
    }
}
