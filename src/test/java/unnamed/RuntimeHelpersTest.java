/*
 * Unit checks for ComposeUtils guards, searches and casts, ArrangementStrategy, BounceEasing,
 * several MultiTypeWrapper variants, spring specs, composition locals and the profile-install
 * broadcast. MultiTypeWrapper takes a byte tag that picks what payload it builds and which of its
 * methods apply, so each test casts payload to the type its tag yields. Robolectric supplies the
 * application Context and the main Looper. Tests idle that looper to run posted work such as the
 * font-load callback and broadcast delivery.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import androidx.profileinstaller.ProfileInstallReceiver;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RuntimeHelpersTest {
    /**
     * Requires the exact class, not a subclass, and the exact message unless message is null.
     * Catching Throwable also catches the AssertionError from fail, but the class comparison then
     * fails, so a call that does not throw still fails the test.
     */
    private static void assertThrows(Class<? extends Throwable> type, String message, Runnable call) {
        try {
            call.run();
            fail("no " + type.getSimpleName());
        } catch (Throwable e) {
            assertEquals(type, e.getClass());
            if (message != null) {
                assertEquals(message, e.getMessage());
            }
        }
    }

    @Test
    public void indexAndRadixChecks() {
        // An empty range, with fromIndex equal to toIndex, is accepted.
        ComposeUtils.checkFromToIndex(2, 2, 5);
        assertThrows(IllegalArgumentException.class, "fromIndex: 3 > toIndex: 2", () -> ComposeUtils.checkFromToIndex(3, 2, 5));
        // A negative start is an IndexOutOfBoundsException rather than an
        // IllegalArgumentException; its message is not checked.
        assertThrows(IndexOutOfBoundsException.class, null, () -> ComposeUtils.checkFromToIndex(-1, 2, 5));
        // 36 is the top of the accepted range; 37 and 1 fall outside 2..36.
        ComposeUtils.checkRadix(36);
        assertThrows(IllegalArgumentException.class, "radix 37 was not in valid range 2..36", () -> ComposeUtils.checkRadix(37));
        assertThrows(IllegalArgumentException.class, null, () -> ComposeUtils.checkRadix(1));
        // The non-breaking space counts as whitespace.
        assertTrue(ComposeUtils.isWhitespaceChar('\u00a0'));
        assertFalse(ComposeUtils.isWhitespaceChar('x'));
    }

    @Test
    public void searchesAndSparseGet() {
        // The middle argument limits the search to the first 3 elements, so the trailing 0 is
        // never examined. Key 6 falls between 5 and 9 at insertion point 2, encoded as -(2) - 1 =
        // -3.
        assertEquals(-3, ComposeUtils.binarySearch(new int[]{2, 5, 9, 0}, 3, 6));
        // A hit returns its index: 9 is at index 2.
        assertEquals(2, ComposeUtils.binarySearch(new int[]{2, 5, 9}, 3, 9));
        // 10 is past every element, so the insertion point is 3, returned as ~3 = -4.
        assertEquals(~3, ComposeUtils.binarySearch(new long[]{2L, 5L, 9L}, 3, 10L));
        // Keys 2, 5 and 9, with ComposeUtils.LOCK stored under 5, and a size of 3.
        IntKeyMap map = new IntKeyMap(new int[]{2, 5, 9}, new Object[]{"two", ComposeUtils.LOCK, "nine"}, 3);
        assertEquals("two", ComposeUtils.sparseGet(map, 2));
        assertEquals("nine", ComposeUtils.sparseGet(map, 9));
        // A slot holding LOCK reads as null, just like the absent key 6.
        assertNull(ComposeUtils.sparseGet(map, 5));
        assertNull(ComposeUtils.sparseGet(map, 6));
    }

    @Test
    public void readOnlyCollectionsRefuseMutableCasts() {
        ArrayList list = new ArrayList(Arrays.asList(1, 2));
        // A collection that is already mutable comes back as the same instance.
        assertSame(list, ComposeUtils.asMutableList(list));
        LinkedHashSet set = new LinkedHashSet(list);
        assertSame(set, ComposeUtils.asMutableCollection(set));
        try {
            ComposeUtils.asMutableList(kotlin.collections.CollectionsKt.emptyList());
            fail();
        } catch (ClassCastException e) {
            // Kotlin's emptyList is read-only, so the cast fails. The top stack frame is not in
            // ComposeUtils, so the trace begins at the caller.
            assertTrue(e.getMessage().endsWith(" cannot be cast to kotlin.collections.MutableList"));
            assertNotEquals(ComposeUtils.class.getName(), e.getStackTrace()[0].getClassName());
        }
        // Maps follow the same rule.
        assertThrows(ClassCastException.class, null, () -> ComposeUtils.asMutableMap(kotlin.collections.MapsKt.emptyMap()));
    }

    @Test
    public void functionArity() {
        FunctionTwo two = (a, b) -> a;
        FunctionBase three = () -> 3;
        // A FunctionTwo lambda has arity 2 only.
        assertTrue(ComposeUtils.isFunctionOfArity(2, two));
        assertFalse(ComposeUtils.isFunctionOfArity(1, two));
        // The FunctionBase lambda passes for arity 3, the value it returns.
        assertTrue(ComposeUtils.isFunctionOfArity(3, three));
        // A String is not a function, so it fails the check.
        assertFalse(ComposeUtils.isFunctionOfArity(0, "text"));
        // checkArity lets null and a matching arity through. A mismatch throws a
        // ClassCastException naming the Function1 interface.
        ComposeUtils.checkArity(1, null);
        ComposeUtils.checkArity(0, (FloatProvider) () -> 1);
        assertThrows(ClassCastException.class, two.getClass().getName() + " cannot be cast to kotlin.jvm.functions.Function1",
                () -> ComposeUtils.checkArity(1, two));
    }

    @Test
    public void arrangementCentresAndMeasures() {
        // Tag 4 gives the centering strategy, as its toString shows.
        ArrangementStrategy center = new ArrangementStrategy((byte) 4);
        int[] out = new int[3];
        // The sizes sum to 60, leaving 40 of 100. Half of that, 20, goes before the first item, so
        // the positions are 20, 30 and 50.
        center.arrange(new DensityConverter(1F), 100, new int[]{10, 20, 30}, DirectionMode.Ltr, out);
        assertArrayEquals(new int[]{20, 30, 50}, out);
        // Right-to-left mirrors each position: 100 - 20 - 10 = 70, 100 - 30 - 20 = 50 and 100 - 50
        // - 30 = 20.
        center.arrange(new DensityConverter(1F), 100, new int[]{10, 20, 30}, DirectionMode.Rtl, out);
        assertArrayEquals(new int[]{70, 50, 20}, out);
        // Sizes 10 and 20 leave 31 of 61; half of that is 15.5, which rounds to 16.
        center.arrangeVertically(61, new Placement(1F), new int[]{10, 20}, out);
        assertEquals(16, out[0]);
        assertEquals("Arrangement#Center", center.toString());
        long size = OffsetFactory.offset(100F, 50F);
        // At density 2, the centred background extends 60 past each horizontal edge: -60 and 100 +
        // 60 = 160.
        Rect wide = ((RectBackground) center.measureBackground(size, DirectionMode.Ltr, new DensityConverter(2F))).rect;
        assertEquals(-60F, wide.left, 0F);
        assertEquals(160F, wide.right, 0F);
        // Tag 8 extends vertically instead: -60 and 50 + 60 = 110.
        Rect tall = ((RectBackground) new ArrangementStrategy((byte) 8).measureBackground(size, DirectionMode.Ltr,
                new DensityConverter(2F))).rect;
        assertEquals(-60F, tall.top, 0F);
        assertEquals(110F, tall.bottom, 0F);
    }

    @Test
    public void bounceEasing() {
        BounceEasing easing = new BounceEasing();
        // Both points give a result below the start of 0, and it shrinks from -30 to -20 as the
        // input moves from 50 to 80.
        assertEquals(-30F, easing.applyBounce(0F, 50F, 100F), 1e-4F);
        assertEquals(-20F, easing.applyBounce(0F, 80F, 100F), 1e-4F);
        assertEquals(125, ((SpringConfig) easing.getSpring()).durationMillis);
        assertEquals(7, Presets.defaultSpacer.slots.length);
    }

    @Test
    public void scatterMapKeepsValuesUntilLastRemoved() {
        // Tag 20 makes the payload a MutableScatterMap from keys to values.
        MultiTypeWrapper w = new MultiTypeWrapper((byte) 20);
        MutableScatterMap map = (MutableScatterMap) w.payload;
        w.putValue("k", "a");
        // A second value under the same key is kept alongside the first.
        w.putValue("k", "b");
        for (int i = 0; i < 20; i++) {
            w.putValue(i, "a");
        }
        // Removing a value the key does not hold reports false.
        assertFalse(w.removeValue("k", "c"));
        assertTrue(w.removeValue("k", "a"));
        // The key survives while it still holds b.
        assertNotNull(map.get("k"));
        assertTrue(w.removeValue("k", "b"));
        // Removing the last value removes the key itself.
        assertNull(map.get("k"));
        assertFalse(w.removeValue(3, "b"));
        w.putValue(3, "b");
        // Key 3 now holds a and b. After a is removed everywhere, only key 3, which held two
        // values, maps to a MutableScatterSet.
        w.removeFromAll("a");
        for (int i = 0; i < 20; i++) {
            assertEquals(i == 3, map.get(i) instanceof MutableScatterSet);
        }
    }

    @Test
    public void depthSortedSetNeedsAttachedNodes() {
        // Tag 3 makes a depth-ordered set; the boolean marks a DepthNode as attached.
        MultiTypeWrapper w = new MultiTypeWrapper((byte) 3);
        DepthNode deep = new DepthNode(2, true);
        DepthNode shallow = new DepthNode(1, true);
        w.addNode(deep);
        w.addNode(shallow);
        // The set is ordered by depth, so the shallower node prints first although it was added
        // second.
        assertEquals("[" + shallow + ", " + deep + "]", w.toString());
        assertTrue(w.removeNode(deep));
        // Removing a node twice reports false the second time.
        assertFalse(w.removeNode(deep));
        assertThrows(IllegalStateException.class, "DepthSortedSet.add called on an unattached node", () -> w.addNode(new DepthNode(0, false)));
        assertThrows(IllegalStateException.class, "DepthSortedSet.remove called on an unattached node",
                () -> w.removeNode(new DepthNode(0, false)));
        assertEquals("Bradford", MultiTypeWrapper.bradfordMatrix.toString());
    }

    @Test
    public void transformRecordsPairsWithPendingEntries() {
        // Tag 14 makes the payload an IntSparseArray of pending entries keyed by record id.
        MultiTypeWrapper w = new MultiTypeWrapper((byte) 14);
        IntSparseArray pending = (IntSparseArray) w.payload;
        // Record 1 has a pending entry at position 7 with a raw value.
        pending.put(1, new PendingEntry(7, "raw", true));
        ArrayList<ItemRecord> records = new ArrayList<>();
        records.add(new ItemRecord(1, 3, "c1", "d1", false, null, null, null, null, null));
        records.add(new ItemRecord(2, 4, "c2", "d2", true, null, null, null, null, null));
        RecordsHolder source = new RecordsHolder(records, null, 0);
        // Each record is paired with the pending entry under its first argument, and only the
        // pending value goes through the mapper.
        RecordsHolder result = w.transformRecords(source, value -> "mapped " + value);
        IntSparseArray out = (IntSparseArray) result.records;
        assertSame(source, result.source);
        TransformedRecord first = (TransformedRecord) out.values[0];
        // Record 1 takes its previous position and value from the pending entry, with the value
        // mapped.
        assertEquals(7, first.previousPosition);
        assertEquals("mapped raw", first.previousValue);
        assertTrue(first.flushed);
        TransformedRecord second = (TransformedRecord) out.values[1];
        // Record 2 has no pending entry, so its own position 4 and value d2 are used and it is not
        // flushed.
        assertEquals(4, second.previousPosition);
        assertEquals("d2", second.previousValue);
        assertFalse(second.flushed);
        // The consumed entry's slot is overwritten with LOCK and the array is marked as holding
        // garbage. Record 2 gains a new pending entry at position 4.
        assertSame(ComposeUtils.LOCK, pending.values[0]);
        assertTrue(pending.garbage);
        assertEquals(4, ((PendingEntry) pending.values[1]).position);
    }

    @Test
    public void awaitInitializationQueuesUntilLoaded() {
        // Tag 31 with a null first argument makes the font-initialization wrapper.
        MultiTypeWrapper w = new MultiTypeWrapper(null, (byte) 31);
        // While loading is complete, the returned state is already true.
        assertEquals(true, w.awaitInitialization().getValue());
        // With loadState reset to 0, the next call returns a state that starts false and waits.
        FontInitializer.get().loadState = 0;
        State state = w.awaitInitialization();
        assertEquals(false, state.getValue());
        // Ending the load posts to the main looper. Idling it flips both the waiting state and the
        // payload's state to true.
        FontInitializer.get().onLoadEnded((byte) 1, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, state.getValue());
        assertEquals(true, ((State) w.payload).getValue());
        assertEquals(true, w.awaitInitialization().getValue());
    }

    @Test
    public void profileInstallResultReachesReceiver() {
        Context context = RuntimeEnvironment.getApplication();
        // RECEIVER_NOT_EXPORTED limits delivery to this app.
        context.registerReceiver(new ProfileInstallReceiver(), new IntentFilter(ProfileInstallReceiver.ACTION_INSTALL_PROFILE),
                Context.RECEIVER_NOT_EXPORTED);
        int[] code = {0};
        // The ordered broadcast ends at the result receiver given here, which reads the code the
        // profile receiver set.
        context.sendOrderedBroadcast(new Intent(ProfileInstallReceiver.ACTION_INSTALL_PROFILE), null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                code[0] = getResultCode();
            }
        }, null, 0, null, null);
        // Delivery is posted to the main looper, so idling runs both receivers before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, code[0]);
    }

    @Test
    public void springKinds() {
        // Built from two floats, the wrapper hands out one spec for every index.
        MultiTypeWrapper one = new MultiTypeWrapper(1F, 400F);
        assertSame(one.get(0), one.get(5));
        MultiTypeWrapper spec = new MultiTypeWrapper(1F, 400F, new AnimationVector(0.01F, 1F));
        AnimationVector from = new AnimationVector(0F, 0F);
        AnimationVector to = new AnimationVector(10F, 10F);
        // At time zero the value is the start, 0.
        assertEquals(0F, spec.getValueFromNanos(0L, from, to, from).values[0], 1e-4F);
        long nanos = spec.getDurationNanos(from, to, from);
        // At its computed duration, the value has settled to the target within 0.01.
        assertEquals(10F, spec.getValueFromNanos(nanos, from, to, from).values[0], 0.01F);
        // With 1 in place of 0.01, a single-dimension spring over the same 0-to-10 move finishes
        // in less time.
        assertTrue(((FloatSpringSpec) new SpringAnimations(1F, 400F, new AnimationVector(1F)).get(0)).durationNanos(0F, 10F, 0F) < nanos);
        assertFalse(spec.isInfinite());
    }

    @Test
    public void providerValuesAndLocals() {
        // Empty anonymous subclasses give two distinct keys, each with its own default.
        LocalKey a = new LocalKey("default a") {
        };
        LocalKey b = new LocalKey("default b") {
        };
        // A parent scope providing only a, built over empty maps.
        LocalMap parent = ComposeUtils.collectProviderValues(new ProvidedLocal[]{new ProvidedLocal(a, "pa", false)},
                LocalMap.EMPTY, LocalMap.EMPTY);
        assertEquals("pa", ComposeUtils.readLocal(parent, a));
        // A key that nobody provided reads its default.
        assertEquals("default b", ComposeUtils.readLocal(parent, b));
        LocalMap child = ComposeUtils.collectProviderValues(new ProvidedLocal[]{new ProvidedLocal(a, "x", false),
                new ProvidedLocal(b, "y", false)}, parent, parent);
        // child does not hold a even though a value was offered for it, while b gets the new value
        // y.
        assertFalse(child.containsKey(a));
        assertEquals("y", ComposeUtils.readLocal(child, b));
    }
}
