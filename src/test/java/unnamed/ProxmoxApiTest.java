/*
 * Checks SettingsStore, the dashboard refresh, and the world and backup actions against a
 * ProxmoxStandIn server that is started on a free local port before each test and stopped after
 * it. setUp saves that server's address and token into SettingsStore and creates the dashboard and
 * error states that RefreshEffect writes. refresh runs one RefreshEffect and reads the dashboard
 * state straight afterwards. Actions confirmed through WorldActionLambda and VentConfirmLambda
 * finish later, so those tests wait on the poll counter before checking the server's guests and
 * backup stores.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pve.ProxmoxStandIn;

@RunWith(RobolectricTestRunner.class)
public class ProxmoxApiTest {
    private ProxmoxStandIn server;
    private SettingsStore settings;
    private MutableStateRef dashboard;
    private MutableStateRef error;

    @Before
    public void setUp() throws Exception {
        // The constructor's first two arguments are the token id and secret that requests must
        // carry to be accepted.
        server = new ProxmoxStandIn("root@pam!orbit", "s3cret", 0L);
        settings = new SettingsStore(RuntimeEnvironment.getApplication());
        // Port 0 lets the server take any free port, which start returns. false serves plain HTTP,
        // and the empty last field leaves no action PIN.
        settings.save("http://127.0.0.1:" + server.start(0, false), "root@pam!orbit", "s3cret", "");
        // dashboard starts from the empty snapshot and error starts from null; RefreshEffect
        // writes into both.
        dashboard = new MutableStateRef(MiscUtils.emptySnapshot(), UiDefaults.STRUCTURAL_POLICY);
        error = new MutableStateRef(null, UiDefaults.STRUCTURAL_POLICY);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Dashboard refresh() {
        // The state is read straight after invoke, so the refresh is complete by then. A failed
        // refresh sets error and leaves dashboard at its previous value.
        new RefreshEffect(settings, dashboard, error, null).invoke(null, null);
        return (Dashboard) dashboard.getValue();
    }

    private Storage local() {
        // get() throws if no storage is named local.
        return refresh().storages.stream().filter(s -> s.name.equals("local")).findFirst().get();
    }

    /**
     * Checks at most 200 times, 50 ms apart (about 10 s), then requires exactly 1, so an action
     * that bumps the counter twice also fails.
     */
    private static void awaitPoll(IntState poll) throws InterruptedException {
        for (int i = 0; i < 200 && poll.getIntValue() == 0; i++) {
            Thread.sleep(50L);
        }
        assertEquals(1, poll.getIntValue());
    }

    @Test
    public void pinIsCheckedAndNeverStoredPlain() {
        // setUp saved an empty PIN, and an empty PIN counts as none.
        assertFalse(settings.isActionPinSet());
        settings.save("http://127.0.0.1:1", "root@pam!orbit", "s3cret", "4321");
        // Wraps checkActionPin so it can be called through FunctionOne.invoke.
        FunctionOne check = new MethodRef(1, settings, SettingsStore.class, "checkActionPin",
                "checkActionPin(Ljava/lang/String;)Z", 0, (byte) 2);
        assertTrue(settings.isActionPinSet());
        assertEquals(Boolean.TRUE, check.invoke("4321"));
        assertEquals(Boolean.FALSE, check.invoke("1234"));
        // An empty attempt is refused.
        assertEquals(Boolean.FALSE, check.invoke(""));
        // The saved PIN text appears in no stored preference value.
        assertFalse(settings.prefs.getAll().toString().contains("4321"));
        // Saving again with an empty PIN keeps the earlier PIN rather than clearing it.
        settings.save("http://127.0.0.1:1", "root@pam!orbit", "s3cret", "");
        assertTrue(settings.checkActionPin("4321"));
    }

    @Test
    public void noServerGivesTheDemo() {
        // With no host saved, refresh produces the demo dashboard and no error.
        settings.save("", "", "", "");
        assertTrue(refresh().demo);
        assertNull(error.getValue());
    }

    @Test
    public void dashboardListsWorldsAndStorages() {
        Dashboard loaded = refresh();
        assertNull(error.getValue());
        assertFalse(loaded.demo);
        assertEquals(5, loaded.worlds.size());
        assertEquals(2, loaded.storages.size());
        assertEquals(1, loaded.worlds.stream().filter(w -> !w.online).count());
        assertEquals(1, loaded.worlds.stream().filter(w -> w.online && w.headroom() < 0.6F).count());
        assertTrue(World.isBusy(loaded.worlds.get(3)));
        assertEquals(4, loaded.actions.size());
    }

    @Test
    public void wrongSecretSetsThe401Text() {
        Dashboard before = refresh();
        // Keeps the saved host and token id but swaps in a wrong secret.
        settings.save(settings.prefs.getString("host", ""), "root@pam!orbit", "wrong", "");
        // The refused refresh leaves the previous dashboard untouched and reports only through
        // error.
        assertEquals(before, refresh());
        assertEquals("Proxmox refused the API token (401)", error.getValue());
    }

    @Test
    public void tokenThatSeesNothingGivesNoWorlds() {
        // BLIND_TOKEN is accepted, but the server shows it no guests. The result is an empty,
        // non-demo dashboard rather than an error.
        settings.save(settings.prefs.getString("host", ""), ProxmoxStandIn.BLIND_TOKEN, "s3cret", "");
        Dashboard loaded = refresh();
        assertNull(error.getValue());
        assertFalse(loaded.demo);
        assertTrue(loaded.worlds.isEmpty());
        assertTrue(loaded.actions.isEmpty());
    }

    @Test
    public void actionsChangeTheWorldOnTheServer() throws Exception {
        // Index 4 is the sandbox guest, whose id 104 also keys notes, selected and server.guests.
        World sandbox = refresh().worlds.get(4);
        MutableStateRef notice = new MutableStateRef(null, UiDefaults.STRUCTURAL_POLICY);
        IntState poll = new IntState(0);
        StateMap notes = new StateMap();
        // pending holds the start request and selected holds the guest id, as they would while the
        // confirm step is open.
        MutableStateRef pending = new MutableStateRef(new BrushStop(sandbox, WorldAction.START), UiDefaults.STRUCTURAL_POLICY);
        MutableStateRef selected = new MutableStateRef(104, UiDefaults.STRUCTURAL_POLICY);
        // The no-argument invoke clears pending and selected at once, finishes the request later
        // and bumps poll when done.
        new WorldActionLambda(sandbox, WorldAction.START, pending, selected, notes, Collections.createCompositionScope(null),
                dashboard, notice, settings, poll).invoke();
        assertNull(pending.getValue());
        assertNull(selected.getValue());
        awaitPoll(poll);
        // Completion also clears the guest's note.
        assertNull(notes.get(104));
        assertTrue(server.guests.get(104).running);
        assertEquals("Start sandbox: done", notice.getValue());
        assertEquals(1, poll.getIntValue());
        assertTrue(refresh().worlds.get(4).online);
        // Starting again via invoke(null, null), notice is checked at once without waiting on
        // poll, and it carries the server's refusal text.
        new WorldActionLambda(sandbox, WorldAction.START, null, null, notes, null, dashboard, notice, settings, poll)
                .invoke(null, null);
        assertEquals("Start sandbox failed: VM 104 already running", notice.getValue());
        new WorldActionLambda(sandbox, WorldAction.SHUTDOWN, null, null, notes, null, dashboard, notice, settings, poll)
                .invoke(null, null);
        assertFalse(server.guests.get(104).running);
    }

    @Test
    public void prunePlanNamesTheBackupsBeyondRetention() {
        // PruneLambda returns the plan for the given storage without deleting anything.
        BackupPlan plan = (BackupPlan) new PruneLambda(dashboard, settings, local(), null).invoke(null, null);
        List<String> expected = new ArrayList<>();
        for (ProxmoxStandIn.Backup backup : server.stores.get("local").backups) {
            // A backup is beyond retention when its guest has at least 3 newer backups, so the
            // newest 3 per guest are kept. With five backups of one guest, the two oldest have 4
            // and 3 newer backups and are listed.
            long newer = server.stores.get("local").backups.stream()
                    .filter(b -> b.vmid == backup.vmid && b.ctime > backup.ctime).count();
            if (newer >= 3) {
                expected.add(backup.volid);
            }
        }
        assertEquals(3, plan.count);
        // List equality also requires plan.volumes to follow the server's backup order.
        assertEquals(expected, plan.volumes);
    }

    @Test
    public void ventRemovesThePlannedBackups() throws Exception {
        Storage local = local();
        BackupPlan plan = (BackupPlan) new PruneLambda(dashboard, settings, local, null).invoke(null, null);
        MutableStateRef notice = new MutableStateRef(null, UiDefaults.STRUCTURAL_POLICY);
        IntState poll = new IntState(0);
        // The no-argument invoke confirms the plan; removal finishes later and bumps poll.
        new VentConfirmLambda(local, plan, new MutableStateRef(null, UiDefaults.STRUCTURAL_POLICY),
                new MutableStateRef("local", UiDefaults.STRUCTURAL_POLICY), new StateMap(), Collections.createCompositionScope(null),
                notice, settings, poll).invoke();
        awaitPoll(poll);
        assertEquals("Vented 3 backups from local", notice.getValue());
        // Removing the 3 planned backups leaves 8 in the store.
        assertEquals(8, server.stores.get("local").backups.size());
        assertTrue(server.stores.get("local").backups.stream().noneMatch(b -> plan.volumes.contains(b.volid)));
        // Planning again finds nothing left beyond retention.
        assertEquals(0, ((BackupPlan) new PruneLambda(dashboard, settings, local, null).invoke(null, null)).count);
        // local holds the usage read before venting, and a fresh refresh reports less.
        assertTrue(local().used < local.used);
    }

    @Test
    public void httpsPinsTheServersOwnCertificate() throws Exception {
        // Starts the server again, this time with TLS, on a new free port, and points settings at
        // it over https.
        settings.save("https://127.0.0.1:" + server.start(0, true), "root@pam!orbit", "s3cret", "");
        assertEquals(5, refresh().worlds.size());
        assertNull(error.getValue());
        String pinned = settings.prefs.getString("certSha256", null);
        // The first https refresh stores the server certificate's SHA-256 fingerprint: 64
        // characters, the length of a 32-byte digest in hex.
        assertEquals(64, pinned.length());
        // A second refresh with the stored fingerprint still succeeds.
        assertEquals(5, refresh().worlds.size());
        // Replacing every occurrence of the first character with a different letter makes the
        // stored fingerprint disagree with the server's certificate, so the next refresh reports
        // an error.
        settings.prefs.edit().putString("certSha256", pinned.replace(pinned.charAt(0), pinned.charAt(0) == 'a' ? 'b' : 'a')).commit();
        refresh();
        assertTrue(String.valueOf(error.getValue()).contains("not the one first trusted"));
    }
}
