package unnamed;

/** settings::checkActionPin as a one-argument function; kinds 2 to 4 are the vent, world action and settings prompts. */
public final class MethodRef extends CallableRef implements FunctionOne {
    public final byte kind;

    public MethodRef(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object pin) {
        return ((SettingsStore) getBoundReceiver()).checkActionPin((String) pin);
    }
}
