package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound method reference. Two are equal when receiver, owner, name and signature are, so a
 * remembered reference compares equal to a fresh one for the same settings.
 */
public abstract class CallableRef extends FunctionReferenceImpl {
    protected CallableRef(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
