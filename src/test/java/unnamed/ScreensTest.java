/*
 * Drives MainActivity, and one composed tile, through Robolectric views and dialogs. The tests
 * find views by exact text, click the nearest clickable ancestor, type into FieldView inputs, and
 * then check SettingsStore or the state of a ProxmoxStandIn server. Screen content and action
 * results arrive asynchronously, so the static helpers idle the main looper in loops and sleep
 * briefly between rounds until the expected text or server state appears. Dialog checks read the
 * most recent dialog that ShadowDialog tracks, and FieldView inputs are addressed by their
 * position in tree order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import pve.ProxmoxStandIn;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Pre-order depth-first walk: each view is added before its children, so the output follows
     * tree order.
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
     * The result keeps the walk's order, which is what makes the field index in type meaningful.
     */
    static <T extends View> List<T> all(View root, Class<T> type) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        List<T> out = new ArrayList<>();
        for (View view : views) {
            if (type.isInstance(view)) {
                out.add(type.cast(view));
            }
        }
        return out;
    }

    // Idles the main looper and lets background work land.
    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    // Settles until the text shows, or returns null.
    static TextView await(View root, String text) {
        // Up to 200 rounds of idle, scan and settle, so at least about 2 seconds pass before
        // giving up. The whole text must match exactly, and the first match in tree order wins.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (TextView view : all(root, TextView.class)) {
                if (text.equals(view.getText().toString())) {
                    return view;
                }
            }
            settle();
        }
        return null;
    }

    static View clickable(View view) {
        // The text view found is often not the clickable one. This climbs parents until one has a
        // click listener, so such an ancestor must exist.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    static View dialogView() {
        // Idling first lets a dialog opened by the last click be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    static void type(View dialog, int field, String text) {
        // field counts FieldView inputs in tree order within the given dialog.
        all(dialog, Widgets.FieldView.class).get(field).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The app with an action PIN set: the settings button asks for the PIN first.
    static View promptForSettings() {
        Context context = RuntimeEnvironment.getApplication();
        // No server is saved, only a PIN, so clicking Settings opens the PIN prompt instead of
        // settings.
        new SettingsStore(context).save("", "", "", "2468");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        clickable(await(screen, "Settings")).performClick();
        View prompt = dialogView();
        // await returns null when the text never appears, so assertNotNull turns a timeout into a
        // failure.
        assertNotNull(await(prompt, "Open Settings"));
        return prompt;
    }

    @Test
    public void aWrongPinShowsItsMessageAndRunsNothing() {
        View prompt = promptForSettings();
        type(prompt, 0, "1357");
        await(prompt, "Open").performClick();
        assertNotNull(await(prompt, "Wrong PIN"));
        // The prompt is still the latest showing dialog, so nothing else was opened.
        assertSame(prompt, dialogView());
    }

    @Test
    public void anEmptyPinIsRefusedTheSameWay() {
        View prompt = promptForSettings();
        // Clicking Open with nothing typed gives the same message.
        await(prompt, "Open").performClick();
        assertNotNull(await(prompt, "Wrong PIN"));
        assertSame(prompt, dialogView());
    }

    @Test
    public void theRightPinRunsTheConfirmAction() {
        View prompt = promptForSettings();
        type(prompt, 0, "2468");
        await(prompt, "Open").performClick();
        View settings = dialogView();
        assertNotNull(await(settings, "Save"));
        // Four inputs: host, token id, secret and PIN, in the order
        // settingsSaveIntoTheStoreAndClose types them.
        assertEquals(4, all(settings, Widgets.FieldView.class).size());
    }

    @Test
    public void settingsSaveIntoTheStoreAndClose() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no PIN saved, the settings dialog opens straight away.
        clickable(await(activity.getWindow().getDecorView(), "Settings")).performClick();
        View dialog = dialogView();
        type(dialog, 0, "https://127.0.0.1:8006");
        type(dialog, 1, "root@pam!orbit");
        type(dialog, 2, "s3cret");
        type(dialog, 3, "1111");
        await(dialog, "Save").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        SettingsStore store = new SettingsStore(activity);
        assertEquals("https://127.0.0.1:8006", store.prefs.getString("host", null));
        assertEquals("root@pam!orbit", store.prefs.getString("tokenId", null));
        assertEquals("s3cret", store.prefs.getString("secret", null));
        // The PIN is checked through checkActionPin rather than read back from prefs.
        assertTrue(store.checkActionPin("1111"));
    }

    @Test
    public void settingsOpenWithTheStoredFieldsAndAPinOnlySaveKeepsThem() {
        new SettingsStore(RuntimeEnvironment.getApplication()).save("https://pve:8006", "root@pam!orbit", "s3cret", "");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickable(await(activity.getWindow().getDecorView(), "Settings")).performClick();
        View dialog = dialogView();
        List<String> shown = new ArrayList<>();
        for (Widgets.FieldView field : all(dialog, Widgets.FieldView.class)) {
            shown.add(field.getText().toString());
        }
        // The three connection fields are prefilled from the store, and the PIN field starts
        // empty.
        assertEquals(List.of("https://pve:8006", "root@pam!orbit", "s3cret", ""), shown);
        // Typing only a PIN leaves the other prefilled fields in place, so host and secret survive
        // the save.
        type(dialog, 3, "1111");
        await(dialog, "Save").performClick();
        SettingsStore store = new SettingsStore(activity);
        assertEquals("https://pve:8006", store.prefs.getString("host", null));
        assertEquals("s3cret", store.prefs.getString("secret", null));
        assertTrue(store.checkActionPin("1111"));
    }

    // The app against the Proxmox stand-in, with an action PIN set.
    static View appOnStandIn(ProxmoxStandIn server) throws Exception {
        // Port 0 lets the server pick a free port over plain HTTP. The saved PIN makes actions ask
        // for it.
        new SettingsStore(RuntimeEnvironment.getApplication()).save("http://127.0.0.1:" + server.start(0, false),
                "root@pam!orbit", "s3cret", "2468");
        return Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
    }

    /**
     * Waits for question in the latest dialog, types the saved PIN into its first field and clicks
     * the button labelled confirm.
     */
    static void confirmWithPin(String question, String confirm) {
        View dialog = dialogView();
        assertNotNull(await(dialog, question));
        type(dialog, 0, "2468");
        await(dialog, confirm).performClick();
    }

    static void awaitTrue(java.util.function.BooleanSupplier condition) {
        // Up to 300 settle rounds, at least about 3 seconds, then asserts the condition once more
        // so that a timeout fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void thePruneHandsANonEmptyPlanToVent() throws Exception {
        ProxmoxStandIn server = new ProxmoxStandIn("root@pam!orbit", "s3cret", 0L);
        try {
            View screen = appOnStandIn(server);
            // Tapping the local storage row opens its sheet, and the vent button there leads to
            // the PIN confirmation.
            clickable(await(screen, "local")).performClick();
            await(dialogView(), "Vent old backups").performClick();
            confirmWithPin("Remove 3 old backups from local?", "Vent");
            // The prune plan of 3 was carried through, so 8 backups remain, as in ProxmoxApiTest.
            awaitTrue(() -> server.stores.get("local").backups.size() == 8);
        } finally {
            // Stopping in finally shuts the server down even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void aWorldSheetButtonHandsItsActionOn() throws Exception {
        ProxmoxStandIn server = new ProxmoxStandIn("root@pam!orbit", "s3cret", 0L);
        try {
            View screen = appOnStandIn(server);
            clickable(await(screen, "sandbox")).performClick();
            View sheet = dialogView();
            assertNotNull(await(sheet, "Container"));
            await(sheet, "Start").performClick();
            confirmWithPin("Start sandbox?", "Start");
            // The confirmed start reaches the server, so guest 104 is running.
            awaitTrue(() -> server.guests.get(104).running);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aRestartBlockRecomposesWithTheSameArguments() {
        // The World is built directly, with id 7 and name alpha; no server or activity is
        // involved.
        World world = new World(7, "alpha", "pve", "qemu", "stopped", null, 0.0F, 0L, 1L << 30, 0L);
        MutableStateRef selected = States.mutableStateOf(null, UiDefaults.STRUCTURAL_POLICY);
        FrameLayout host = new FrameLayout(RuntimeEnvironment.getApplication());
        // UiComposer composes the TileRestart block straight into a plain FrameLayout.
        // SelectLambda carries the world id that a click writes into selected.
        new UiComposer(host, LocalMap.EMPTY, new TileRestart(world, "noted", () -> 0.0F,
                new SelectLambda(world.id, selected, (byte) 4), 0, (byte) 1)).compose();
        assertNotNull(await(host, "alpha"));
        clickable(await(host, "noted")).performClick();
        // The click stored the world's id, 7.
        assertEquals(7, selected.getValue());
    }
}
