/*
 * Runs MainActivity under Robolectric with native graphics and records what it shows: a PNG of its
 * window and a text outline of its view tree. Any orbit.* system properties are committed to the
 * app's preferences before the activity is built. The main looper is then run in short steps, with
 * real pauses between them. The outline lists the activity's views first and then, if the latest
 * dialog is still showing, that dialog's views.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric: mvn -o test -Dtest=StartApp [-Dorbit.host=https://127.0.0.1:8006
 * -Dorbit.tokenId=... -Dorbit.secret=...]. Leaves target/screenshot.png and target/view-tree.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        SettingsStore settings = new SettingsStore(RuntimeEnvironment.getApplication());
        for (String key : new String[]{"host", "tokenId", "secret"}) {
            if (System.getProperty("orbit." + key) != null) {
                // commit() writes synchronously, so the value is stored before the activity is
                // built; an unset property leaves any stored value untouched.
                settings.prefs.edit().putString(key, System.getProperty("orbit." + key)).commit();
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 100 rounds of 50 ms looper time give about 5 s of simulated time, and the 20 ms real
        // sleep lets work on other threads progress between rounds.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // createBitmap throws if the decor view has a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter("target/view-tree.txt", "UTF-8")) {
            dump(root, "", out);
            if (dialog != null && dialog.isShowing()) {
                dump(dialog.getWindow().getDecorView(), "", out);
            }
        }
    }

    /**
     * Writes one line per view, depth first: class name, global visible rect and, for a TextView,
     * its text in quotes. Each level is indented by two more spaces.
     */
    static void dump(View view, String indent, PrintWriter out) {
        Rect bounds = new Rect();
        // The boolean result is ignored, so views that are not visible are still listed.
        view.getGlobalVisibleRect(bounds);
        out.println(indent + view.getClass().getSimpleName() + " " + bounds.toShortString()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
