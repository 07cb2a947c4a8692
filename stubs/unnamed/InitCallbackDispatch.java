package unnamed;

import java.util.List;

// Stand-in for the callback dispatcher: state 1 reports success to each callback, else failure.
public final class InitCallbackDispatch implements Runnable {
    public final List<InitCallback> callbacks;
    public final byte state;
    public final Throwable error;

    public InitCallbackDispatch(List<InitCallback> callbacks, byte state, Throwable error) {
        this.callbacks = callbacks;
        this.state = state;
        this.error = error;
    }

    @Override
    public void run() {
        for (InitCallback callback : callbacks) {
            if (state == 1) {
                callback.onInitialized();
            } else {
                callback.onFailed(error);
            }
        }
    }
}
