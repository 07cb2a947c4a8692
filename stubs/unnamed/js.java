package unnamed;

import java.util.List;

// Stand-in for the callback dispatcher (minified js): state 1 reports success to each callback, else failure.
public final class js implements Runnable {
    public final List<pn> callbacks;
    public final byte state;
    public final Throwable error;

    public js(List<pn> callbacks, byte state, Throwable error) {
        this.callbacks = callbacks;
        this.state = state;
        this.error = error;
    }

    @Override
    public void run() {
        for (pn callback : callbacks) {
            if (state == 1) {
                callback.a();
            } else {
                callback.b(error);
            }
        }
    }
}
