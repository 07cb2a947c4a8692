package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// Stand-in for the font initializer. loadState is the load state: 0 loading, 1 loaded, 2 failed; with no
// font to fetch here it starts loaded. callbacks queue while loading, mainHandler posts them on the main thread.
public final class FontInitializer {
    private static FontInitializer instance;

    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final ArrayList<InitCallback> callbacks = new ArrayList<>();
    public byte loadState = 1;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FontInitializer get() {
        if (instance == null) {
            instance = new FontInitializer();
        }
        return instance;
    }

    public int getLoadState() {
        lock.readLock().lock();
        try {
            return loadState;
        } finally {
            lock.readLock().unlock();
        }
    }

    // Ends loading with state 1 or 2 and posts the queued callbacks.
    public void onLoadEnded(byte state, Throwable error) {
        List<InitCallback> queued;
        lock.writeLock().lock();
        try {
            loadState = state;
            queued = new ArrayList<>(callbacks);
            callbacks.clear();
        } finally {
            lock.writeLock().unlock();
        }
        mainHandler.post(new InitCallbackDispatch(queued, state, error));
    }
}
