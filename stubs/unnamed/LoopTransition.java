package unnamed;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for Compose's InfiniteTransition: while composed, advances its animations on every frame (16 ms on the main looper).
public final class LoopTransition implements UiComposer.Observer, Runnable {
    public final CopyOnWriteArrayList<TransitionValue> animations = new CopyOnWriteArrayList<>();
    public boolean running;

    public void run(int changed, UiComposer composer) {
        composer.startReplaceGroup(-1741221961);
        Object slot = composer.rememberedValue();
        if (slot != this) {
            composer.updateRememberedValue(this);
        }
        composer.endGroup(false);
    }

    @Override
    public void onRemembered() {
        if (!running) {
            running = true;
            UiComposer.MAIN.postDelayed(this, 16L);
        }
    }

    @Override
    public void onForgotten() {
        running = false;
        UiComposer.MAIN.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        // Frames are driven by a fixed 16 ms delay on the main looper and millisecond uptime,
        // unlike Compose's InfiniteTransition, which waits on the frame clock.
        long frameNanos = SystemClock.uptimeMillis() * 1000000L;
        for (TransitionValue animation : animations) {
            animation.onFrame(frameNanos);
        }
        UiComposer.MAIN.postDelayed(this, 16L);
    }
}
