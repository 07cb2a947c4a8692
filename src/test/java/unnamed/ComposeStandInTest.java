/*
 * Runs the activity and small hand-built compositions under Robolectric and checks what reaches
 * the Android view tree: the start screen's texts and background canvas, tile and settings dialogs
 * opening and closing, a state write recomposing a row, the spin animation's rate, a lazy list
 * composing only visible rows, and the state-restoration host. Helpers walk the view tree depth
 * first to find exact text, climb to the nearest view with a click listener, and pump the main
 * looper until something shows. Each test starts from a fresh activity that has shown "gateway",
 * and afterwards every composer still in UiComposer.ACTIVE is disposed so none carries into the
 * next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ComposeStandInTest {
    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Blocks until the startup content has been composed, so every test begins on the loaded
        // screen.
        awaitText(activity.getWindow().getDecorView(), "gateway");
    }

    @After
    public void stop() {
        // Iterates over a copy so the loop stays valid if dispose changes ACTIVE.
        for (UiComposer composer : new ArrayList<>(UiComposer.ACTIVE)) {
            composer.dispose();
        }
    }

    /**
     * Adds the view before its descendants, depth first, so find returns the first match in that
     * order.
     */
    static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Matches the whole displayed text exactly and returns null when no TextView shows it.
     */
    static TextView find(View root, String text) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View view : views) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return (TextView) view;
            }
        }
        return null;
    }

    // The refresh effect runs on a background dispatcher; its state writes recompose on the main looper.
    static TextView awaitText(View root, String text) {
        // Up to 300 rounds of idling the looper and sleeping 10 ms, about 3 seconds in all, before
        // failing.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TextView found = find(root, text);
            if (found != null) {
                return found;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no text " + text);
    }

    /**
     * The caller must know some ancestor has a click listener; otherwise the walk runs off the
     * view tree and throws instead of returning.
     */
    static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    static Dialog shownDialog() {
        // Idling first lets a dialog opened by the click actually show before the latest one
        // Robolectric tracked is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void startShowsHeaderSettingsAndTilesOverTheBackground() {
        View root = activity.getWindow().getDecorView();
        assertNotNull(find(root, "Server Orbit"));
        assertNotNull(find(root, "Demo system \u00b7 add your Proxmox server in Settings"));
        assertNotNull(find(root, "Settings"));
        assertNotNull(find(root, "local-lvm"));
        List<View> views = new ArrayList<>();
        collect(root, views);
        // Takes the first CanvasView met in depth-first order as the background.
        Widgets.CanvasView background = null;
        for (View view : views) {
            if (view instanceof Widgets.CanvasView && background == null) {
                background = (Widgets.CanvasView) view;
            }
        }
        assertNotNull(background);
        assertTrue(background.getWidth() > 0 && background.getHeight() > 0);
        // Drawing into a real bitmap runs the background's draw code, so any exception in it fails
        // here; no pixels are checked.
        Bitmap bitmap = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        background.draw(new Canvas(bitmap));
    }

    @Test
    public void tappingATileOpensItsSheetWhichCloses() {
        // The label is a text view inside the tile, so clickable climbs to the view holding the
        // listener.
        clickable(find(activity.getWindow().getDecorView(), "database")).performClick();
        Dialog sheet = shownDialog();
        // The sheet repeats the tile's name, tying the dialog to the tile that was tapped.
        assertNotNull(find(sheet.getWindow().getDecorView(), "database"));
        sheet.cancel();
        // Cancelling only posts the dismissal, so the looper must idle before isShowing turns
        // false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void settingsButtonOpensTheSettingsDialogWhichCloses() {
        clickable(find(activity.getWindow().getDecorView(), "Settings")).performClick();
        Dialog dialog = shownDialog();
        View content = dialog.getWindow().getDecorView();
        assertNotNull(find(content, "Settings"));
        // Cancel is clicked straight on the found view, so here the text view itself carries the
        // listener.
        find(content, "Cancel").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aStateWriteRecomposes() {
        // The row reads this state during composition, so writing a new value must schedule a
        // recomposition that the looper idle then runs.
        MutableStateRef value = States.mutableStateOf("one", UiDefaults.STRUCTURAL_POLICY);
        FrameLayout host = new FrameLayout(activity);
        new UiComposer(host, LocalMap.EMPTY, (composer, changed) -> {
            ComposeUtils.InfoRow("Label", (String) value.getValue(), (UiComposer) composer, 0);
            return VoidResult.INSTANCE;
        }).compose();
        // The same TextView instance is checked after the write, so the row must be updated in
        // place rather than replaced.
        TextView shown = find(host, "one");
        value.setValue("two");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("two", shown.getText().toString());
        assertNotNull(find(host, "Label"));
    }

    @Test
    public void theSpinAdvancesOnFrames() {
        TransitionValue spin = null;
        // Searches the slots of the root group's first child; if several TransitionValues are
        // there, the last one found is used.
        for (Object slot : activity.composer.root.children.get(0).slots) {
            if (slot instanceof TransitionValue) {
                spin = (TransitionValue) slot;
            }
        }
        assertNotNull(spin);
        // A first 100 ms lets the animation get going before the baseline is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        float before = (Float) spin.getValue();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        float turned = (Float) spin.getValue() - before;
        // One full turn of 2π per 7000 ms is expected: 700 ms gives 0.1 × 2π ≈ 0.628 rad, with 0.1
        // of slack for frame timing.
        assertEquals(700 / 7000.0 * 2 * Math.PI, turned, 0.1);
    }

    @Test
    public void lazyColumnComposesOnlyTheRowsShownAndFollowsScrolling() {
        ListState state = new ListState(0);
        FrameLayout host = new FrameLayout(activity);
        // Setting the host as content view attaches it to the window so the list is measured and
        // lays out rows.
        activity.setContentView(host);
        new UiComposer(host, LocalMap.EMPTY, (composer, changed) -> {
            ComposeUtils.LazyColumnLayout(androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize, state, new ScrollFling(0),
                    new InsetValues(0, 0, 0, 0), new Overscroll(View.OVER_SCROLL_NEVER), true, new ItemArrangement(4),
                    new ItemAlignment(android.view.Gravity.START), scope -> {
                        // Each row captures its own string, so row i shows "row i".
                        for (int i = 0; i < 200; i++) {
                            String value = "row " + i;
                            ((LazyItems) scope).item(i, false, (rowComposer, rowChanged) -> {
                                ComposeUtils.InfoRow("Item", value, (UiComposer) rowComposer, 0);
                                return VoidResult.INSTANCE;
                            });
                        }
                        return VoidResult.INSTANCE;
                    }, (UiComposer) composer, 0, 0);
            return VoidResult.INSTANCE;
        }).compose();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView list = (android.widget.ListView) host.getChildAt(0);
        // The adapter reports all 200 items, yet only rows on screen are built, so row 199 is
        // absent before scrolling.
        assertEquals(200, list.getAdapter().getCount());
        assertNotNull(find(host, "row 0"));
        assertTrue(find(host, "row 199") == null);
        // Jumping to 150 must compose that row and push the new first visible index back into the
        // ListState.
        list.setSelection(150);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(host, "row 150"));
        assertEquals(150, state.firstVisibleIndex.getIntValue());
    }

    @Test
    public void stateRestorationHostProvidesItsHolderToTheContent() {
        // seen[0] holds the holder passed in and seen[1] the one read back through the local
        // registry, so the two can be compared by identity.
        SaveableHolder[] seen = new SaveableHolder[2];
        FrameLayout host = new FrameLayout(activity);
        new UiComposer(host, LocalMap.EMPTY, (composer, changed) -> {
            ComposeUtils.StateRestorationHost((holder, inner, flags, unused, unused2) -> {
                seen[0] = (SaveableHolder) holder;
                seen[1] = (SaveableHolder) ((UiComposer) inner).consume(SaveableLocals.LOCAL_REGISTRY);
                return VoidResult.INSTANCE;
            }, (UiComposer) composer, 0);
            return VoidResult.INSTANCE;
        }).compose();
        assertNotNull(seen[0]);
        assertTrue(seen[0] == seen[1]);
        // Since the composition starts from LocalMap.EMPTY, the registry's default value is what
        // the new holder takes as its parent.
        assertTrue(seen[0].parent == SaveableLocals.LOCAL_REGISTRY.defaultValue);
    }
}
