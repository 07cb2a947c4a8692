package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// Stand-in for the font initializer. c is the load state: 0 loading, 1 loaded, 2 failed; with no
// font to fetch here it starts loaded. b queues callbacks while loading, d posts them on the main thread.
public final class FontInitializer {
    private static FontInitializer instance;

    public final ReadWriteLock a = new ReentrantReadWriteLock();
    public final ArrayList<InitCallback> b = new ArrayList<>();
    public byte c = 1;
    public final Handler d = new Handler(Looper.getMainLooper());

    public static synchronized FontInitializer a() {
        if (instance == null) {
            instance = new FontInitializer();
        }
        return instance;
    }

    public int b() {
        a.readLock().lock();
        try {
            return c;
        } finally {
            a.readLock().unlock();
        }
    }

    // Ends loading with state 1 or 2 and posts the queued callbacks.
    public void e(byte state, Throwable error) {
        List<InitCallback> queued;
        a.writeLock().lock();
        try {
            c = state;
            queued = new ArrayList<>(b);
            b.clear();
        } finally {
            a.writeLock().unlock();
        }
        d.post(new InitCallbackDispatch(queued, state, error));
    }
}
