/*
 * Tests the coroutine plumbing that ComposeUtils and its helper classes provide: runSuspending on
 * its immediate, thread-local and dispatcher paths, cancellation before a block starts, detached
 * scopes, the context algebra, distinct flows, the kinds of SuspendingBlockWrapper, dispatching a
 * resumption, and a flow block's collector. Caller acts as the last continuation and records in a
 * future the value it is resumed with, and await uses it to turn either an immediate result or a
 * later resumption into a plain return or a thrown cause. Source and feed supply values, and block
 * runs a suspending body with kotlinx runBlocking on the current thread.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.*;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Run under Robolectric: a plain-JVM run that starts kotlin's Random first leaves android.os.Build$VERSION
// failed to initialize in this JVM, and Robolectric tests after it then fail.
@RunWith(RobolectricTestRunner.class)
public class CoroutinesTest {
    /**
     * A continuation with a fixed context that completes its future with whatever value it is
     * resumed with, a CompletedFailure included.
     */
    static final class Caller implements ContinuationRef {
        final CoroutineContext context;
        final CompletableFuture<Object> result = new CompletableFuture<>();
        Caller(CoroutineContext context) { this.context = context; }
        public CoroutineContext getContext() { return context; }
        public void resume(Object value) { result.complete(value); }
    }

    // The value runSuspending gave, waiting for the caller's resumption when it suspended.
    static Object await(ContextElement context, FunctionTwo block) throws Exception {
        Caller caller = new Caller(EmptyContext.INSTANCE);
        Object r = ComposeUtils.runSuspending(context, block, caller);
        // Any value other than the suspended marker is already the block's result.
        if (r != SuspendMarker.COROUTINE_SUSPENDED) return r;
        // Waits at most 5 seconds for the resumption; a TimeoutException then fails the test.
        r = caller.result.get(5, TimeUnit.SECONDS);
        // A failure arrives as a CompletedFailure value, so its cause is rethrown to look exactly
        // like a direct throw.
        if (r instanceof CompletedFailure) throw (Exception) ((CompletedFailure) r).cause;
        return r;
    }

    @Test
    public void runSuspendingTakesEachPathAndRethrowsUnwrapped() throws Exception {
        IOException boom = new IOException("boom");
        ThreadLocal<Object> local = new ThreadLocal<>();
        ContextHolder holder = new ContextHolder(local, "inside");
        Caller same = new Caller(EmptyContext.INSTANCE);
        // With an empty context the block runs at once on the calling thread and its value comes
        // straight back.
        assertEquals("same", ComposeUtils.runSuspending(EmptyContext.INSTANCE, (s, c) -> "same", same));
        // ContextHolder sets the thread local only while the block runs, so it reads "inside"
        // within and null again after.
        assertEquals("inside", await(holder, (s, c) -> local.get()));
        assertNull(local.get());
        // The default dispatcher moves the block onto one of its worker threads.
        String thread = (String) await(DispatcherDefaults.DEFAULT, (s, c) -> Thread.currentThread().getName());
        assertTrue(thread, thread.startsWith("DefaultDispatcher-worker"));
        // The null entry stands for the immediate path; on each path the very same IOException
        // must come out, not a wrapper.
        for (ContextElement context : new ContextElement[]{null, holder, DispatcherDefaults.DEFAULT}) {
            try {
                if (context == null) ComposeUtils.runSuspending(EmptyContext.INSTANCE, (s, c) -> { throw CompletedFailure.rethrow(boom); }, same);
                else await(context, (s, c) -> { throw CompletedFailure.rethrow(boom); });
                fail();
            } catch (IOException e) {
                assertSame(boom, e);
            }
        }
    }

    @Test
    public void cancelledJobStopsBlockBeforeItStarts() {
        // A cancelled job in the caller's context makes runSuspending throw CancellationException
        // without running the block.
        LaunchedJob job = new LaunchedJob(EmptyContext.INSTANCE, true);
        job.cancel();
        boolean[] ran = {false};
        try {
            ComposeUtils.runSuspending(EmptyContext.INSTANCE, (s, c) -> ran[0] = true, new Caller(job.context));
            fail();
        } catch (CancellationException expected) {
        }
        List<Runnable> queue = new ArrayList<>();
        // Collects dispatched work instead of running it, so the test decides when the launched
        // block may start.
        Interceptor queued = new Interceptor() {
            public void dispatch(CoroutineContext context, Runnable block) { queue.add(block); }
        };
        // The job is cancelled while its start is still queued; running the queue afterwards must
        // not run the block, and the job ends in a CompletedFailure holding a
        // CancellationException.
        LaunchedJob launched = ComposeUtils.createDetachedScope(() -> queued, null, (s, c) -> ran[0] = true, 3);
        launched.cancel();
        queue.forEach(Runnable::run);
        // ran still false covers both the direct call above and the queued start.
        assertFalse(ran[0]);
        assertTrue(((CompletedFailure) launched.getState()).cause instanceof CancellationException);
    }

    @Test
    public void detachedScopeRunsOnDefaultDispatcher() throws Exception {
        CompletableFuture<String> seen = new CompletableFuture<>();
        // Even with an empty context the detached scope runs its block on the default dispatcher's
        // workers.
        LaunchedJob job = ComposeUtils.createDetachedScope(() -> EmptyContext.INSTANCE, null,
                (s, c) -> { seen.complete(Thread.currentThread().getName()); return "done"; }, 3);
        assertTrue(seen.get(5, TimeUnit.SECONDS).startsWith("DefaultDispatcher-worker"));
        // Polls up to 500 times 10 ms, about 5 seconds, for completion before reading the state.
        for (int i = 0; i < 500 && !job.isCompleted(); i++) Thread.sleep(10);
        // unboxState turns the finished state into the block's return value.
        assertEquals("done", CoreUtils.unboxState(job.getState()));
    }

    @Test
    public void contextAlgebra() {
        ContextHolder a = new ContextHolder(new ThreadLocal<>(), 1);
        ContextHolder b = new ContextHolder(new ThreadLocal<>(), 2);
        LaunchedJob job = new LaunchedJob(EmptyContext.INSTANCE, true);
        // Adding the empty context returns the element itself, not a combined context.
        assertSame(a, ComposeUtils.plusElement(a, EmptyContext.INSTANCE));
        CoroutineContext ctx = a.plus(DispatcherDefaults.DEFAULT).plus(job);
        assertSame(job, ctx.get(LaunchedJob.KEY));
        assertSame(DispatcherDefaults.DEFAULT, ctx.get(UiDefaults.INTERCEPTOR_KEY));
        List<Object> order = new ArrayList<>();
        ctx.fold(null, (acc, e) -> order.add(e));
        // Fold visits the dispatcher last although it was added before the job, so adding the job
        // moved the interceptor to the end.
        assertEquals(Arrays.asList(a, job, DispatcherDefaults.DEFAULT), order);
        // Adding an element whose key is already present replaces the old one.
        assertSame(b, ctx.plus(b).get(ContextHolder.KEY));
        assertSame(a, ComposeUtils.getElement(a, ContextHolder.KEY));
        assertNull(ComposeUtils.getElement(a, LaunchedJob.KEY));
        // Removing a lone element's own key leaves the empty context; removing any other key
        // returns the element unchanged.
        assertSame(EmptyContext.INSTANCE, ComposeUtils.minusKey(a, ContextHolder.KEY));
        assertSame(a, ComposeUtils.minusKey(a, LaunchedJob.KEY));
        assertNull(ctx.minusKey(UiDefaults.INTERCEPTOR_KEY).get(UiDefaults.INTERCEPTOR_KEY));
        // Removing all three keys in turn collapses back to the empty singleton.
        assertSame(EmptyContext.INSTANCE, ctx.minusKey(LaunchedJob.KEY).minusKey(ContextHolder.KEY).minusKey(UiDefaults.INTERCEPTOR_KEY));
    }

    /**
     * Emits its values in order on the calling thread, handing its own continuation to each emit.
     */
    static final class Source implements DataFlow {
        final Object[] values;
        Source(Object... values) { this.values = values; }
        public Object collect(FlowCollector<Object> collector, kotlin.coroutines.Continuation<? super Unit> k) {
            for (Object v : values) collector.emit(v, k);
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs a suspending body to completion on the current thread with an empty context.
     */
    static <T> T block(kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> body) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, body);
    }

    @Test
    public void distinctFlowWrapsOnceAndDropsRepeats() throws Exception {
        StatefulFlow state = new StatefulFlow(1);
        // A StatefulFlow comes back unchanged and a DistinctFlow is not wrapped again, so wrapping
        // happens only once.
        assertSame(state, ComposeUtils.distinctFlow(state));
        DataFlow distinct = ComposeUtils.distinctFlow(new Source(1, 1, 2, 2, 1));
        assertTrue(distinct instanceof DistinctFlow);
        assertSame(distinct, ComposeUtils.distinctFlow(distinct));
        List<Object> got = new ArrayList<>();
        // The collector returns Unit whenever add succeeds, which an ArrayList always does.
        block((s, k) -> distinct.collect((v, k2) -> got.add(v) ? Unit.INSTANCE : null, k));
        // Only consecutive repeats drop: 1, 1, 2, 2, 1 becomes 1, 2, 1.
        assertEquals(Arrays.asList(1, 2, 1), got);
    }

    // Feeds 1..4 to the wrapper from a kotlinx flow, inside runBlocking (its scope is the launch scope).
    static void feed(kotlin.jvm.functions.Function1<CoroutineScope, FlowCollector<Object>> wrapper) throws InterruptedException {
        block((s, k) -> FlowKt.flowOf(new Object[]{1, 2, 3, 4}).collect((v, k2) -> wrapper.invoke(s).emit(v, k2), k));
    }

    @Test
    public void suspendingBlockWrapperKinds() throws Exception {
        List<Object> got = new ArrayList<>();
        FlowCollector<Object> downstream = (v, k) -> got.add(v) ? Unit.INSTANCE : null;
        DropWhilePredicate small = new DropWhilePredicate((v, k) -> (Integer) v < 3);
        // Kind 1 with a boolean ref drops values while the predicate holds; it turns false at 3,
        // so 3 and 4 pass.
        SuspendingBlockWrapper drop = new SuspendingBlockWrapper(new Ref.BooleanRef(), downstream, small, (byte) 1);
        feed(s -> drop);
        assertEquals(Arrays.asList(3, 4), got);

        got.clear();
        ThreadLocal<Object> local = new ThreadLocal<>();
        FlowCollector<Object> sees = (v, k) -> got.add(local.get()) ? Unit.INSTANCE : null;
        // The context element is applied around each downstream emit: the collector sees "emit"
        // four times and the local is null again after.
        SuspendingBlockWrapper emit = new SuspendingBlockWrapper(sees, ThreadContextElementKt.asContextElement(local, "emit"));
        feed(s -> emit);
        assertEquals(java.util.Collections.nCopies(4, "emit"), got);
        assertNull(local.get());

        List<Job> jobs = new ArrayList<>();
        // Records each call's job, then suspends forever for 1 to 3 while 4 returns at once.
        SuspendBlock transform = (v, k) -> {
            jobs.add((Job) k.getContext().get(Job.Key));
            return (Integer) v < 4 ? DelayKt.awaitCancellation(k) : Unit.INSTANCE;
        };
        Ref.ObjectRef<Object> holder = new Ref.ObjectRef<>();
        SuspendingBlockWrapper[] latest = {null};
        // The wrapper is built once, with runBlocking's scope, and reused for every value.
        feed(s -> latest[0] != null ? latest[0] : (latest[0] = new SuspendingBlockWrapper(holder, s, transform, (byte) 0)));
        // Each new value starts a new job and cancels the one before, so the three suspended jobs
        // are cancelled and only the last is not.
        assertEquals(4, jobs.size());
        for (int i = 0; i < 3; i++) assertTrue(jobs.get(i).isCancelled());
        assertFalse(jobs.get(3).isCancelled());
    }

    @Test
    public void suspendingContinuationResumesCallerOnTarget() throws Exception {
        ContextHolder holder = new ContextHolder(new ThreadLocal<>(), "v");
        Caller end = new Caller(holder);
        // When resumed with the holder, resumeWith returns the current thread's name; otherwise it
        // passes its argument on.
        ContinuationBase caller = new ContinuationBase(end) {
            public Object resumeWith(Object r) { return r == holder ? Thread.currentThread().getName() : r; }
        };
        // dispatch reports suspension, and the resumption later runs on a default-dispatcher
        // worker whose name reaches end.
        assertSame(SuspendMarker.COROUTINE_SUSPENDED, new ResumeDispatcher(DispatcherDefaults.DEFAULT).dispatch(caller));
        assertTrue(((String) end.result.get(5, TimeUnit.SECONDS)).startsWith("DefaultDispatcher-worker"));
    }

    @Test
    public void flowBlockCollectorIsReleasedAfter() throws Exception {
        List<Object> got = new ArrayList<>();
        FlowCollector<Object>[] inner = new FlowCollector[1];
        // The flow block keeps the collector it is given and emits 1 through it.
        kotlin.jvm.functions.Function2<Object, Object, Object> emits = (c, k) -> (inner[0] = (FlowCollector<Object>) c).emit(1, (kotlin.coroutines.Continuation) k);
        MultiTypeWrapper flow = new MultiTypeWrapper(emits, (byte) 0);
        block((s, k) -> flow.collect((v, k2) -> got.add(v) ? Unit.INSTANCE : null, k));
        assertEquals(Arrays.asList(1), got);
        try {
            // Emitting through the kept collector after collect has returned must throw
            // IllegalStateException.
            block((s, k) -> inner[0].emit(2, k));
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
