/*
 * Static helpers for an Android Compose screen that shows server worlds and storages as animated
 * planet-like tiles, plus the pieces that screen rests on: column-major 3x3 color matrix math,
 * coroutine context plumbing, focus search over modifier-node chains, pointer tests and Canvas
 * painters. The painters share one DrawParams and use drawGlowHalo, drawHalo and drawInnerWave as
 * finishing layers, restoring every canvas save on each exit path. OrbitScreen keeps its state in
 * remembered slots read in a fixed order and passes it to the sheets and dialogs. searchFocus
 * searches forward and searchFocusAmong backward; both recurse through a shared stack walk and
 * fall back on sibling search.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import sun.misc.Unsafe;

/**
 * Holder of static members. Its only instance methods are supports and produce, and together they
 * refuse every query.
 */
public abstract class ComposeUtils {
    public static final Symbol resumeToken = new Symbol("RESUME_TOKEN", (byte) 1);
    /**
     * Shared zero-length arrays that callers can use instead of allocating an empty array each
     * time. A zero-length array has no elements to write, so one instance serves every caller.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    /**
     * Unlike the empty arrays, this two-slot array is static and mutable, so every user shares the
     * same two ints. A value written here must be read back before any other code writes to it.
     */
    public static final int[] pairScratch = new int[2];
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    /**
     * Each of these byte arrays ends in a zero byte, so code that reads up to the first zero sees
     * only the three bytes before it.
     */
    public static final byte[] NUL_TERMINATED_1 = {48, 49, 53, 0};
    public static final byte[] NUL_TERMINATED_2 = {48, 49, 48, 0};
    public static final byte[] NUL_TERMINATED_3 = {48, 48, 57, 0};
    public static final byte[] NUL_TERMINATED_4 = {48, 48, 53, 0};
    public static final byte[] NUL_TERMINATED_5 = {48, 48, 49, 0};
    public static final byte[] NUL_TERMINATED_6 = {48, 48, 49, 0};
    public static final byte[] NUL_TERMINATED_7 = {48, 48, 50, 0};
    /**
     * sparseGet compares stored values against this object by identity and reports a match as
     * absent. Writing it into a values array therefore hides that entry from readers.
     */
    public static final Object LOCK = new Object();

    /**
     * Validates a half-open range [fromIndex, toIndex) against a collection of the given size. An
     * out-of-range end raises IndexOutOfBoundsException; a reversed pair inside the range goes to
     * ErrorReporter.throwIllegalArgument. Example with size 5: (2, 5) passes, (3, 3) passes as an
     * empty range, (-1, 2) and (0, 6) throw index errors, and (4, 3) passes the first test but
     * fails the second.
     */
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex <= toIndex) {
            return;
        }
        ErrorReporter.throwIllegalArgument(CanvasRestorer.concat("fromIndex: ", fromIndex, " > toIndex: ", toIndex));
    }

    /**
     * Builds a message of the form "java.lang.String cannot be cast to
     * kotlin.collections.MutableList", writing "null" for a null value. Before throwing, it passes
     * the exception and this class's name to Collections.sanitizeStackTrace. It never returns
     * normally, so callers follow it with a throw that is never reached.
     */
    public static void throwClassCast(Object value, String typeName) {
        String className = value == null ? "null" : value.getClass().getName();
        String message = new StringBuilder(className).append(" cannot be cast to ").append(typeName).toString();
        ClassCastException exception = new ClassCastException(message);
        Collections.sanitizeStackTrace(exception, ComposeUtils.class.getName());
        throw exception;
    }

    /**
     * Computes a chromatic adaptation matrix for 3x3 matrices stored column by column, the layout
     * transformPoint uses. Both white points are run through the matrix in place, so the caller's
     * arrays come back overwritten. The result is inverse(matrix) x diag(ratio) x matrix, where
     * each ratio entry is dst over src for the transformed points. Example: equal white points
     * give ratio (1, 1, 1), and the result is the identity up to rounding. A zero component in the
     * transformed source gives an infinite or NaN ratio.
     */
    public static final float[] computeTransform(float[] matrix, float[] srcWhitePoint, float[] dstWhitePoint) {
        transformPoint(matrix, srcWhitePoint);
        transformPoint(matrix, dstWhitePoint);
        float[] ratio = {dstWhitePoint[0] / srcWhitePoint[0], dstWhitePoint[1] / srcWhitePoint[1],
                dstWhitePoint[2] / srcWhitePoint[2]};
        float[] inverse = invertMatrix3(matrix);
        float scaleX = ratio[0];
        // Element i is scaled by ratio[i % 3], which scales row i % 3 of the column-major matrix.
        // That equals multiplying the matrix on the left by the diagonal matrix of ratios.
        float m0 = matrix[0] * scaleX;
        float scaleY = ratio[1];
        float m1 = matrix[1] * scaleY;
        float scaleZ = ratio[2];
        return multiplyMatrix3(inverse,
                new float[]{m0, m1, matrix[2] * scaleZ, matrix[3] * scaleX, matrix[4] * scaleY, matrix[5] * scaleZ,
                        scaleX * matrix[6], scaleY * matrix[7], scaleZ * matrix[8]});
    }

    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Searches the first map.size entries of map.keys, which must be sorted ascending, and returns
     * the value at the same index. A miss (negative index) and a slot holding LOCK both give null.
     * Example: keys [3, 7, 9] with size 3 and key 7 find index 1 and return values[1]; key 8 gives
     * a negative index and null.
     */
    public static final Object sparseGet(IntKeyMap map, int key) {
        int index = binarySearch(map.keys, map.size, key);
        if (index >= 0) {
            Object value = map.values[index];
            if (value != LOCK) {
                return value;
            }
        }
        return null;
    }

    /**
     * Maps the codes -1 to 3 to readable names. Any other value, such as 4 or -2, becomes
     * "Invalid" instead of throwing.
     */
    public static String capitalizationToString(int value) {
        if (value == -1) {
            return "Unspecified";
        }
        if (value == 0) {
            return "None";
        }
        if (value == 1) {
            return "Characters";
        }
        if (value == 2) {
            return "Words";
        }
        if (value == 3) {
            return "Sentences";
        }
        return "Invalid";
    }

    /**
     * The same reference returns true at once; otherwise both coordinates must differ by less than
     * 0.001. Example: (0.5, 0.4) equals (0.5005, 0.4) but not (0.502, 0.4). toSrgbSpace uses this
     * tolerance to decide whether a white point needs adapting.
     */
    public static final boolean isNearlyEqualOffset(WhitePoint first, WhitePoint second) {
        if (first == second) {
            return true;
        }
        return Math.abs(first.x - second.x) < 0.001F && Math.abs(first.y - second.y) < 0.001F;
    }

    /**
     * Starts from EMPTY, not from parent, so the result holds only the entries this call accepts.
     * A provided local is accepted when its provider allows overriding or when parent does not yet
     * define that local; otherwise it is left out. The holder for each accepted local comes from
     * local.updatedHolder. That call receives the holder found in previous, or null when previous
     * has none, so an earlier holder can be reused or updated.
     */
    public static final LocalMap collectProviderValues(ProvidedLocal[] values, LocalMap parent, LocalMap previous) {
        LocalMap empty = LocalMap.EMPTY;
        LocalMapBuilder builder = new LocalMapBuilder(empty);
        builder.base = empty;
        for (ProvidedLocal provided : values) {
            LocalKey local = provided.local;
            if (provided.canOverride || !parent.containsKey(local)) {
                builder.put(local, local.updatedHolder(provided, (ValueHolder) previous.get(local)));
            }
        }
        return builder.build();
    }

    /**
     * Runs block in the caller's context combined with context. It returns the block's result, or
     * the suspended marker when the block was handed to another dispatcher. There are three paths:
     * an unchanged context runs the block at once in a ScopeCoroutine; a changed context with the
     * same interceptor runs it at once in an UndispatchedCoroutine; a different interceptor starts
     * a DispatchedCoroutine and races it for the result. Any throwable leaves through
     * rethrowUnchecked unchanged.
     */
    public static final Object runSuspending(CoroutineContext context, FunctionTwo block, ContinuationRef continuation) {
        try {
            CoroutineContext oldContext = continuation.getContext();
            CoroutineContext newContext;
            // The fold asks whether any element of context reports itself as copyable. When none
            // does, plain plus is enough; otherwise combineContexts merges the two contexts.
            if (!(Boolean) context.fold(Boolean.FALSE, StaticLambda.HAS_COPYABLE)) {
                newContext = oldContext.plus(context);
            } else {
                newContext = PathPool.combineContexts(oldContext, context, false);
            }
            // This check runs before the block starts, so a context that is already cancelled
            // fails here and none of the block runs.
            CoreUtils.ensureActive(newContext);
            Object result;
            if (newContext == oldContext) {
                ScopeCoroutine coroutine = new ScopeCoroutine(continuation, newContext);
                result = Starters.startUndispatched(coroutine, coroutine, block);
            } else {
                UiDefaults interceptorKey = UiDefaults.INTERCEPTOR_KEY;
                // With the same interceptor no thread switch is needed, so only the undispatched
                // path below runs. A different interceptor means the block may resume elsewhere,
                // so the caller must be able to suspend.
                if (!Collections.areEqual(newContext.get(interceptorKey), oldContext.get(interceptorKey))) {
                    DispatchedCoroutine dispatched = new DispatchedCoroutine(continuation, newContext);
                    CoreUtils.startCancellable(block, dispatched, dispatched);
                    Unsafe unsafe;
                    long offset;
                    // The coroutine keeps an int decision field. While it is 0, this thread CAS-es
                    // it to 1 and returns the suspended marker, leaving the block's later
                    // completion to resume the caller. If the field reads 2, the block has already
                    // finished: its state is unboxed and returned, or its recorded failure is
                    // thrown. Reading 1 here is an illegal state. The loop repeats only when the
                    // CAS loses a race with the block.
                    do {
                        unsafe = UnsafeAccess.UNSAFE;
                        offset = DispatchedCoroutine.DECISION_OFFSET;
                        int decision = unsafe.getIntVolatile(dispatched, offset);
                        if (decision != 0) {
                            if (decision == 2) {
                                result = CoreUtils.unboxState(dispatched.getState());
                                if (result instanceof CompletedFailure) {
                                    throw ((CompletedFailure) result).cause;
                                }
                                return result;
                            }
                            ErrorReporter.throwIllegalState("Already suspended");
                            return null;
                        }
                    } while (!unsafe.compareAndSwapInt(dispatched, offset, 0, 1));
                    return SuspendMarker.COROUTINE_SUSPENDED;
                }
                UndispatchedCoroutine undispatched = new UndispatchedCoroutine(continuation, newContext);
                CoroutineContext undispatchedContext = undispatched.context;
                // Thread-context elements are installed before the block and restored in finally,
                // so they are undone even when the block throws.
                Object threadState = OffsetFactory.updateThreadContext(undispatchedContext, null);
                try {
                    result = Starters.startUndispatched(undispatched, undispatched, block);
                } finally {
                    OffsetFactory.restoreThreadContext(undispatchedContext, threadState);
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Despite its name, this pairs two color spaces into a connector. The same instance gives an
     * identity connector. When both models equal the packed value that toSrgbSpace also checks
     * before its cast, both spaces are RgbColorSpace and get an RGB connector. Every other pair
     * gets the general connector.
     */
    public static final ColorConnector combineBrushes(ColorSpace source, ColorSpace destination) {
        if (source == destination) {
            return new IdentityConnector(source, source, 1);
        }
        if (MiscUtils.packedEquals(source.model, 12884901888L) && MiscUtils.packedEquals(destination.model, 12884901888L)) {
            return new RgbConnector((RgbColorSpace) source, (RgbColorSpace) destination);
        }
        return new ColorConnector(source, destination, 0);
    }

    /**
     * A SuspendLambda block builds its own continuation from completion and receiver. Any other
     * block is wrapped: RestrictedContinuation when completion's context is the EmptyContext
     * instance, otherwise ContextContinuation, which also carries that context.
     */
    public static ContinuationRef createCoroutine(ContinuationRef receiver, ContinuationRef completion, FunctionTwo block) {
        if (block instanceof SuspendLambda) {
            return ((SuspendLambda) block).create(completion, receiver);
        }
        CoroutineContext context = completion.getContext();
        if (context == EmptyContext.INSTANCE) {
            return new RestrictedContinuation(completion, receiver, block);
        }
        return new ContextContinuation(completion, context, block, receiver);
    }

    /**
     * A flow that is already a StatefulFlow or a DistinctFlow is returned unchanged, so repeated
     * calls never stack DistinctFlow wrappers. Any other flow gets one new wrapper.
     */
    public static final DataFlow distinctFlow(DataFlow flow) {
        if (flow instanceof StatefulFlow) {
            return flow;
        }
        if (flow instanceof DistinctFlow) {
            return flow;
        }
        return new DistinctFlow(flow);
    }

    /**
     * Draws a flattened orbit ellipse and two moons at opposite ends of it. The angle is rotation
     * plus index, so icons with different indexes sit at different points on the orbit. The
     * ellipse is 1.24 radius wide and 0.434 radius tall. Each moon's depth of plus or minus
     * sin(angle) resizes it by up to 12 percent. Example with radius 100 and angle pi/2: dx is
     * about 0 and dy about 21.7; the front moon (size 46) draws at 51.5 and the back moon (size
     * 32) at 28.2.
     */
    public static final void drawOrbitIcon(DrawScope scope, DrawParams params) {
        float alpha = params.alpha;
        BrushStop[] moons = new BrushStop[2];
        float angle = params.rotation + params.index;
        float radius = params.radius;
        float orbit = 0.62F * radius;
        double angleRad = angle;
        float dx = (float) Math.cos(angleRad) * orbit;
        float dy = (float) Math.sin(angleRad) * orbit * 0.35F;
        long orbitColor = params.tint(0.12F, ColorPalette.SHADOW);
        long center = params.center;
        DrawScope.drawOval(scope, orbitColor, OffsetFactory.offset(Offset.getX(center) - orbit, Offset.getY(center) - 0.35F * orbit),
                SizeHelper.size(2.0F * orbit, orbit * 0.7F), new StrokeStyle(1.5F, 30), 104);
        long frontPosition = OffsetFactory.offset(Offset.getX(center) + dx, Offset.getY(center) + dy);
        Offset frontOffset = new Offset(frontPosition);
        Float frontSize = 0.46F * radius;
        long frontColor = ColorPalette.MOON_PRIMARY;
        ColorValue frontTint = new ColorValue(frontColor);
        Triple front = new Triple(frontOffset, frontSize, frontTint);
        Float frontDepth = (float) Math.sin(angleRad);
        moons[0] = new BrushStop(front, frontDepth);
        long backPosition = OffsetFactory.offset(Offset.getX(center) - dx, Offset.getY(center) - dy);
        Offset backOffset = new Offset(backPosition);
        Float backSize = radius * 0.32F;
        long backColor = ColorPalette.MOON_SECONDARY;
        ColorValue backTint = new ColorValue(backColor);
        Triple back = new Triple(backOffset, backSize, backTint);
        Float backDepth = -(float) Math.sin(angleRad);
        moons[1] = new BrushStop(back, backDepth);
        // Moons are drawn in the order this sort gives, and a later moon paints over an earlier
        // one. The comparator therefore decides which moon overlaps the other.
        for (BrushStop moon : (List<BrushStop>) ListShuffler.sortedWith(Collections.listOf(moons), new RandomSeed((byte) 8))) {
            Triple spec = (Triple) moon.first;
            float depth = ((Number) moon.second).floatValue();
            long position = ((Offset) spec.first).packed;
            float size = ((Number) spec.second).floatValue();
            long color = ((ColorValue) spec.third).value;
            // depth x 0.12 + 1 keeps the apparent size between 0.88 and 1.12 of the base size.
            float moonRadius = (depth * 0.12F + 1.0F) * size;
            if (params.animated) {
                ColorValue[] glowStops = new ColorValue[2];
                // pulse swings between 0.7 and 1.0. Adding size to the phase puts the two moons,
                // which differ in size, out of step.
                float pulse = (float) Math.sin(params.time * 3.0F + size) * 0.15F + 0.85F;
                long glowColor = params.tint(0.55F * pulse, color);
                glowStops[0] = new ColorValue(glowColor);
                long transparent = ColorValue.TRANSPARENT;
                glowStops[1] = new ColorValue(transparent);
                List glowList = Collections.listOf(glowStops);
                float glowRadius = 2.8F * moonRadius;
                scope.drawBrushCircle(ArrangementStrategy.createBrushStyle(glowList, position, glowRadius), glowRadius, position);
                drawHalo(scope, position, moonRadius * 2.1F, params.tint(pulse * 0.45F, color));
                ColorValue[] bodyStops = new ColorValue[3];
                long highlight = ColorValue.withAlpha(alpha, ColorValue.WHITE);
                bodyStops[0] = new ColorValue(highlight);
                long body = params.tint(1.0F, color);
                bodyStops[1] = new ColorValue(body);
                // The body gradient runs from a white highlight, through the tinted moon color, to
                // an edge color pulled 30 percent toward WARNING. The continue then skips the flat
                // drawing below.
                long edge = params.tint(1.0F, OffsetFactory.lerp(color, ColorPalette.WARNING, 0.3F));
                bodyStops[2] = new ColorValue(edge);
                scope.drawBrushCircle(ArrangementStrategy.createBrushStyle(Collections.listOf(bodyStops), position, moonRadius),
                        moonRadius, position);
                continue;
            }
            // The static look is a single tinted disc at 70 percent of the moon radius, shaded by
            // drawGlowHalo instead of the animated glow layers.
            long solid = params.tint(1.0F, color);
            float solidRadius = moonRadius * 0.7F;
            DrawScope.drawCircle(scope, solid, solidRadius, position, null, 120);
            drawGlowHalo(scope, position, solidRadius, alpha);
        }
    }

    /**
     * Draws a storm planet: inner glow, a small moon on an ellipse 1.5 radius wide and 0.5 radius
     * tall, the planet disc, then four dark spots and five bolts clipped to the disc, then
     * shading. When the moon's sine is negative it is drawn before the disc so the disc covers it;
     * otherwise it is drawn after. All randomness comes from params.random in a fixed order of 47
     * calls: 3 per spot, 3 per bolt start and 1 per segment. Adding or removing a call shifts
     * every later value.
     */
    public static final void drawPlanetRings(DrawScope scope, DrawParams params) {
        try {
            float rotation = params.rotation;
            boolean animated = params.animated;
            float alpha = params.alpha;
            RandomSource random = params.random;
            float angle = rotation + params.index;
            long center = params.center;
            float centerX = Offset.getX(center);
            double angleRad = angle;
            float cos = (float) Math.cos(angleRad);
            float radius = params.radius;
            float centerY = Offset.getY(center);
            long moonPosition = OffsetFactory.offset(cos * radius * 1.5F + centerX,
                    (float) Math.sin(angleRad) * radius * 0.5F + centerY);
            int behind;
            if ((float) Math.sin(angleRad) < 0.0F) {
                behind = 1;
            } else {
                behind = 0;
            }
            // Mask 8 leaves bit 4 clear, so strength stays 0.7. drawInnerWave draws nothing unless
            // params.animated is set.
            drawInnerWaveDefault(scope, params, ColorPalette.LIGHTNING, 0.7F, 8);
            if (behind != 0) {
                drawGlow(scope, params, moonPosition);
            }
            DrawScope.drawCircle(scope, params.tint(1.0F, ColorPalette.STORM_PLANET), params.radius, params.center, null, 120);
            PathHolder clip = PathPool.create();
            PathFiller.addOval(clip, ScaleFactory.circleBounds(radius, center));
            CanvasState state = scope.getDrawContext();
            long savedSize = state.getSize();
            // After this save, every exit, normal or thrown, calls CanvasRestorer.restore with the
            // saved size exactly once. This keeps saves and restores balanced on the caller's
            // canvas.
            state.getCanvas().save();
            int stroke;
            Throwable failure;
            try {
                state.transform.clipPath(clip);
                for (int spot = 0; spot < 4; spot++) {
                    float spotBaseX = Offset.getX(center);
                    // Spot centers fall within plus or minus 0.7 radius of the center on each
                    // axis, and spot radii range from 0.1 to 0.22 radius. Anything outside the
                    // disc is cut off by the clip.
                    float spotX = (random.nextFloat() - 0.5F) * radius * 1.4F + spotBaseX;
                    float spotBaseY = Offset.getY(center);
                    long spotPosition = OffsetFactory.offset(spotX, (random.nextFloat() - 0.5F) * radius * 1.4F + spotBaseY);
                    DrawScope.drawCircle(scope, ColorValue.withAlpha(alpha * 0.25F, ColorValue.BLACK),
                            (random.nextFloat() * 0.12F + 0.1F) * radius, spotPosition, null, 120);
                }
                stroke = 0;
            } catch (Throwable thrown) {
                failure = thrown;
                CanvasRestorer.restore(state, savedSize);
                throw failure;
            }
            // A labelled loop over five bolts. A normal pass ends each bolt with continue strokes.
            // Any throwable stores failure and breaks out to the restore-and-rethrow at the end.
            // Once stroke reaches 5 the if fails and control falls through to the normal restore.
            strokes: while (true) {
                if (stroke < 5) {
                    PathHolder bolt;
                    try {
                        bolt = PathPool.create();
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    Path boltPath;
                    float baseX;
                    try {
                        boltPath = bolt.path;
                        baseX = Offset.getX(center);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    float x;
                    float y;
                    float heading;
                    int segment;
                    try {
                        x = (random.nextFloat() - 0.5F) * radius * 1.6F + baseX;
                        float baseY = Offset.getY(center);
                        y = (random.nextFloat() - 0.5F) * radius * 1.6F + baseY;
                        // Each bolt starts within plus or minus 0.8 radius of the center at a
                        // random heading. Each of its four segments turns by up to plus or minus
                        // 0.8 radians and advances 0.28 radius, giving a jagged path about 1.1
                        // radius long.
                        heading = random.nextFloat() * 6.2831855F;
                        boltPath.moveTo(x, y);
                        segment = 0;
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    while (true) {
                        if (segment >= 4) {
                            float flash;
                            if (animated) {
                                try {
                                    // flash ranges from 0.2 to 1.0. stroke is part of the phase,
                                    // so the bolts flicker at different moments. The static look
                                    // uses a fixed, dim 0.15.
                                    flash = (float) Math.sin(stroke * 1.7F + params.time * 2.0F) * 0.4F + 0.6F;
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                            } else {
                                flash = 0.15F;
                            }
                            try {
                                long boltColor = animated ? ColorPalette.LIGHTNING : ColorPalette.DIM;
                                // Each bolt gets two strokes. A wide stroke (0.2 radius, a quarter
                                // of the flash alpha) acts as glow. A thin core (0.06 radius) goes
                                // on top, its color pulled toward a fixed light color by up to 30
                                // percent as flash rises.
                                DrawScope.drawPath(scope, bolt, ColorValue.withAlpha(flash * 0.25F * alpha, boltColor),
                                        new StrokeStyle(0.2F * radius, 26), 52);
                                DrawScope.drawPath(scope, bolt,
                                        ColorValue.withAlpha(flash * alpha,
                                                OffsetFactory.lerp(boltColor, OffsetFactory.color(4294959784L), 0.3F * flash)),
                                        new StrokeStyle(0.06F * radius, 26), 52);
                                stroke++;
                                continue strokes;
                            } catch (Throwable thrown) {
                                failure = thrown;
                            }
                            break;
                        }
                        double headingRad;
                        try {
                            heading = (random.nextFloat() - 0.5F) * 1.6F + heading;
                            headingRad = heading;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        try {
                            x += (float) Math.cos(headingRad) * radius * 0.28F;
                            y += (float) Math.sin(headingRad) * radius * 0.28F;
                            boltPath.lineTo(x, y);
                            segment++;
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                        break;
                    }
                    break;
                }
                CanvasRestorer.restore(state, savedSize);
                // Shading and the foreground moon come after the clip is removed, so they are not
                // cut to the disc.
                drawGlowHalo(scope, center, radius, alpha);
                if (behind == 0) {
                    drawGlow(scope, params, moonPosition);
                }
                return;
            }
            CanvasRestorer.restore(state, savedSize);
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Draws the small moon that drawPlanetRings places: a fixed color tinted at full strength with
     * radius 0.16 x radius, shaded by drawGlowHalo at the icon's alpha.
     */
    public static final void drawGlow(DrawScope scope, DrawParams params, long position) {
        long color = params.tint(1.0F, OffsetFactory.color(4288319368L));
        float size = params.radius * 0.16F;
        DrawScope.drawCircle(scope, color, size, position, null, 120);
        drawGlowHalo(scope, position, size, params.alpha);
    }

    /**
     * Draws a recorded layer into the current draw scope and registers it as a dependency of the
     * layer being recorded, if there is one. A released layer draws nothing. On a canvas without
     * hardware acceleration, the layer's position, alpha, blend mode, transform and outline clip
     * are applied here by hand. On a hardware canvas they are left to impl.draw. Each save is
     * matched by a restore, in reverse order, after impl.draw.
     */
    public static final void drawRenderNode(DrawScope scope, RenderLayer layer) {
        DrawCanvas drawCanvas = scope.getDrawContext().getCanvas();
        RenderLayer parentLayer = (RenderLayer) scope.getDrawContext().layer;
        LayerImpl impl = layer.impl;
        if (!layer.released) {
            layer.prepare();
            // A layer without a display list is recorded first. Any throwable from record is
            // discarded, and drawing continues with whatever the layer then holds.
            if (!impl.hasDisplayList()) {
                try {
                    layer.record();
                } catch (Throwable ignored) {}
            }
            int elevated;
            if (impl.getElevation() > 0.0F) {
                elevated = 1;
            } else {
                elevated = 0;
            }
            // An elevation above zero enables Z ordering for this draw. disableZ after impl.draw
            // undoes it.
            if (elevated != 0) {
                drawCanvas.enableZ();
            }
            Canvas nativeCanvas = drawCanvas.nativeCanvas;
            boolean hardwareAccelerated = nativeCanvas.isHardwareAccelerated();
            if (!hardwareAccelerated) {
                // Position and size each pack two 32-bit ints: x or width in the high half, y or
                // height in the low half. Example: topLeft (10 << 32) | 20 and size (100 << 32) |
                // 50 give left 10, top 20, right 110 and bottom 70.
                long topLeft = layer.topLeft;
                float left = (int) (topLeft >> 32);
                float top = (int) (topLeft & 0xffffffffL);
                long size = layer.size;
                float right = (int) (size >> 32) + left;
                float bottom = (int) (size & 0xffffffffL) + top;
                float layerAlpha = impl.getAlpha();
                int blendMode = impl.getBlendMode();
                // A fully opaque layer with blend mode 3 and a compositing strategy other than 1
                // needs only a plain save. Otherwise an offscreen layer is saved with a paint that
                // carries the alpha and blend mode. That paint is created once per layer and
                // reused.
                if (!(layerAlpha < 1.0F) && blendMode == 3 && impl.getCompositingStrategy() != 1) {
                    nativeCanvas.save();
                } else {
                    PaintWrapper paint = layer.paint;
                    if (paint == null) {
                        paint = createPaint();
                        layer.paint = paint;
                    }
                    paint.setAlpha(layerAlpha);
                    paint.setBlendMode(blendMode);
                    paint.setColorFilter(null);
                    nativeCanvas.saveLayer(left, top, right, bottom, paint.nativePaint);
                }
                nativeCanvas.translate(left, top);
                nativeCanvas.concat(impl.getMatrix());
            }
            int clipped;
            // Outline clipping is applied here only on the software path. With hardware
            // acceleration, no clip is set on this canvas.
            if (!hardwareAccelerated && layer.clip) {
                clipped = 1;
            } else {
                clipped = 0;
            }
            if (clipped != 0) {
                drawCanvas.save();
                BackgroundShape outline = layer.getOutline();
                if (outline instanceof RectBackground) {
                    DrawCanvas.clipRect(drawCanvas, ((RectBackground) outline).rect);
                } else if (outline instanceof RoundRectOutline) {
                    // The rounded-rect path is cached on the layer and rewound, not reallocated,
                    // on each draw.
                    PathHolder clipPath = layer.clipPath;
                    if (clipPath != null) {
                        clipPath.path.rewind();
                    } else {
                        clipPath = PathPool.create();
                        layer.clipPath = clipPath;
                    }
                    PathFiller.addRoundRect(clipPath, ((RoundRectOutline) outline).roundRect);
                    drawCanvas.clipPath(clipPath);
                } else if (outline instanceof PathOutline) {
                    drawCanvas.clipPath(((PathOutline) outline).path);
                }
            }
            // The parent keeps a single dependency until a second one arrives. Then both move into
            // a set and the single field is cleared. Adding a dependency outside a tracking pass
            // is an error.
            if (parentLayer != null) {
                LayerDependencies dependencies = parentLayer.dependencies;
                if (!dependencies.tracking) {
                    ErrorReporter.throwIllegalArgument("Only add dependencies during a tracking");
                    return;
                }
                LayerSet layerSet = (LayerSet) dependencies.dependencySet;
                if (layerSet != null) {
                    layerSet.add(layer);
                } else if ((RenderLayer) dependencies.dependency != null) {
                    int emptyIndex = SetDefaults.EMPTY_INDEX;
                    LayerSet newSet = new LayerSet();
                    RenderLayer existing = (RenderLayer) dependencies.dependency;
                    newSet.add(existing);
                    newSet.add(layer);
                    dependencies.dependencySet = newSet;
                    dependencies.dependency = null;
                } else {
                    dependencies.dependency = layer;
                }
                // A layer found among the parent's old dependencies is removed from them and
                // counts as kept. Only a layer that was not there increments usageCount. Example:
                // a layer held in oldDependency clears that field and keeps its count, while a
                // newly seen layer goes from n to n + 1.
                LayerSet oldSet = (LayerSet) dependencies.oldDependencySet;
                boolean added;
                if (oldSet != null) {
                    added = !oldSet.remove(layer);
                } else if ((RenderLayer) dependencies.oldDependency != layer) {
                    added = true;
                } else {
                    dependencies.oldDependency = null;
                    added = false;
                }
                if (added) {
                    layer.usageCount++;
                }
            }
            impl.draw(drawCanvas);
            if (clipped != 0) {
                drawCanvas.restore();
            }
            if (elevated != 0) {
                drawCanvas.disableZ();
            }
            if (!hardwareAccelerated) {
                nativeCanvas.restore();
            }
        }
    }

    /**
     * Draws an oval patch on the visible face of a sphere at longitude angle and latitude, where
     * latitude is a fraction of the radius from -1 to 1. Patches with cos(angle) at or below -0.05
     * lie on the far side and are skipped. Near the edge the width shrinks with cos, but never
     * below 8 percent. Example with radius 100 and latitude 0.6: that latitude circle has radius
     * 80, so angle pi/2 puts the patch 80 right of center at 0.08 width. A latitude beyond plus or
     * minus 1 makes the square root NaN.
     */
    public static final void drawArcSegment(DrawParams params, DrawScope scope, float angle, float latitude, float width,
            float height, long color) {
        long center = params.center;
        double angleRad = angle;
        float cos = (float) Math.cos(angleRad);
        if (cos <= -0.05F) {
            return;
        }
        float visible = Math.max(cos, 0.08F);
        float radius = params.radius;
        float centerX = Offset.getX(center);
        float x = (float) Math.sin(angleRad) * radius * (float) Math.sqrt(1.0F - latitude * latitude) + centerX;
        float y = radius * latitude + Offset.getY(center);
        float scaledWidth = width * visible;
        DrawScope.drawOval(scope, color, OffsetFactory.offset(x - scaledWidth / 2.0F, y - height / 2.0F),
                SizeHelper.size(scaledWidth, height), null, 120);
    }

    /**
     * Draws a ringed planet in layers: glow; the back half of the rings under a tilt; the disc;
     * stripes and a spot clipped to the disc under the same tilt; shading; then the front half of
     * the rings. Drawing the rings in two passes around the disc lets the disc hide the far half.
     * The tilt depends on the index: -14, -18 or -22 degrees when index mod 3 is 0, 1 or 2.
     */
    public static final void drawRingSwirl(DrawScope scope, DrawParams params) {
        try {
            int index = params.index;
            float radius = params.radius;
            float tilt = -14.0F - index % 3 * 4.0F;
            long planetColor = ColorPalette.RING_PLANET;
            // Mask 12 has bit 4 set, so drawInnerWaveDefault raises the 0.0 strength passed here
            // to 1.0.
            drawInnerWaveDefault(scope, params, planetColor, 0.0F, 12);
            long center = params.center;
            CanvasState backState = scope.getDrawContext();
            long backSize = backState.getSize();
            backState.getCanvas().save();
            try {
                backState.transform.rotate(tilt, center);
                drawLeafCircles(scope, params, false);
            } finally {
                CanvasRestorer.restore(backState, backSize);
            }
            DrawScope.drawCircle(scope, params.tint(1.0F, planetColor), params.radius, params.center, null, 120);
            PathHolder clip = PathPool.create();
            PathFiller.addOval(clip, ScaleFactory.circleBounds(radius, center));
            CanvasState clipState = scope.getDrawContext();
            long clipSize = clipState.getSize();
            // Two saves are stacked here, one for the clip and one for the rotation. Every exit
            // restores the rotation first and the clip second.
            clipState.getCanvas().save();
            long stripeSize;
            CanvasState stripeState;
            Throwable failure;
            try {
                clipState.transform.clipPath(clip);
                stripeState = scope.getDrawContext();
                stripeSize = stripeState.getSize();
                stripeState.getCanvas().save();
            } catch (Throwable thrown) {
                failure = thrown;
                CanvasRestorer.restore(clipState, clipSize);
                throw failure;
            }
            Throwable stripeFailure;
            // Seven stripes, numbered -3 to 3, are spaced 0.27 radius apart. Heights alternate
            // between 0.08 and 0.13 radius by (stripe + 3) % 2, and alpha alternates between 0.55
            // and 0.3 by stripe % 2. Java's remainder of -3 by 2 is -1, so stripe -3 gets 0.3 and
            // stripe -2 gets 0.55. Each stripe is 2.6 radius wide, so it still spans the disc
            // after rotation.
            stripes: {
                int stripe;
                try {
                    stripeState.transform.rotate(tilt, center);
                    stripe = -3;
                } catch (Throwable thrown) {
                    stripeFailure = thrown;
                    break stripes;
                }
                while (true) {
                    if (stripe >= 4) {
                        try {
                            double spotAngle = params.rotation + index;
                            float spotCos = (float) Math.cos(spotAngle);
                            // The spot appears only while its longitude faces the viewer. Its
                            // width scales with cos, so it looks foreshortened near the edge.
                            if (spotCos > 0.0F) {
                                float centerX = Offset.getX(center);
                                float spotX = 0.78F * radius * (float) Math.sin(spotAngle) + centerX;
                                DrawScope.drawOval(scope, params.tint(spotCos, OffsetFactory.color(4290794798L)),
                                        OffsetFactory.offset(spotX - 0.2F * radius * spotCos, 0.22F * radius + Offset.getY(center)),
                                        SizeHelper.size(0.4F * radius * spotCos, 0.17F * radius), null, 120);
                            }
                        } catch (Throwable thrown) {
                            stripeFailure = thrown;
                            break;
                        }
                        try {
                            stripeState.getCanvas().restore();
                            stripeState.setSize(stripeSize);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            CanvasRestorer.restore(clipState, clipSize);
                            throw failure;
                        }
                        CanvasRestorer.restore(clipState, clipSize);
                        drawGlowHalo(scope, center, radius, params.alpha);
                        CanvasState frontState = scope.getDrawContext();
                        long frontSize = frontState.getSize();
                        frontState.getCanvas().save();
                        try {
                            frontState.transform.rotate(tilt, center);
                            drawLeafCircles(scope, params, true);
                        } finally {
                            CanvasRestorer.restore(frontState, frontSize);
                        }
                        return;
                    }
                    try {
                        float stripeY = stripe * radius * 0.27F + Offset.getY(center);
                        float stripeHeight = ((stripe + 3) % 2 * 0.05F + 0.08F) * radius;
                        long stripeColor = ColorPalette.STRIPE;
                        DrawScope.drawRect(scope, params.tint(stripe % 2 == 0 ? 0.55F : 0.3F, stripeColor),
                                OffsetFactory.offset(Offset.getX(center) - 1.3F * radius, stripeY - stripeHeight / 2.0F),
                                SizeHelper.size(radius * 2.6F, stripeHeight), 0.0F, 120);
                        stripe++;
                        continue;
                    } catch (Throwable thrown) {
                        stripeFailure = thrown;
                    }
                    break;
                }
            }
            // On the failure path, the stripe save is restored first. The stored failure is then
            // rethrown into the catch, which keeps it as failure, and after that the clip save is
            // restored and failure is thrown.
            try {
                stripeState.getCanvas().restore();
                stripeState.setSize(stripeSize);
                throw stripeFailure;
            } catch (Throwable thrown) {
                failure = thrown;
            }
            CanvasRestorer.restore(clipState, clipSize);
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Draws a pulsing glow ring around the icon and a small satellite circling it. pulse varies
     * from 0.5 to 1.0 at twice the time rate. The brush stays transparent out to 72 percent of
     * 1.45 radius and reaches accent at the rim, so only an outer band glows. The satellite moves
     * on an ellipse 1.02 x 1.45 radius wide and 0.3 of that tall, crossed by a panel line six
     * satellite sizes long. Its halo alpha follows (sin(6t) + 1) / 2, so drawHalo skips it near
     * zero.
     */
    public static final void drawBounceBall(DrawScope scope, DrawParams params) {
        float radius = params.radius;
        float glowRadius = radius * 1.45F;
        BrushStop[] stops = new BrushStop[2];
        float time = params.time;
        float doubleTime = time * 2.0F;
        float pulse = (float) Math.sin(doubleTime) * 0.25F + 0.75F;
        Float innerStop = 0.72F;
        long transparent = ColorValue.TRANSPARENT;
        ColorValue innerColor = new ColorValue(transparent);
        stops[0] = new BrushStop(innerStop, innerColor);
        Float outerStop = 1.0F;
        long accent = ColorPalette.ACCENT;
        float alpha = params.alpha;
        long outer = ColorValue.withAlpha(0.24F * pulse * alpha, accent);
        ColorValue outerColor = new ColorValue(outer);
        stops[1] = new BrushStop(outerStop, outerColor);
        long center = params.center;
        scope.drawBrushCircle(ArrangementStrategy.createGradientBrush(stops, center, glowRadius), glowRadius, center);
        DrawScope.drawCircle(scope, ColorValue.withAlpha(pulse * 0.55F * alpha, accent), glowRadius, params.center,
                new StrokeStyle(1.5F * scope.getDensity(), 30), 104);
        float satelliteAngle = doubleTime + params.index;
        float centerX = Offset.getX(center);
        double satelliteRad = satelliteAngle;
        float satelliteX = (float) Math.cos(satelliteRad) * glowRadius * 1.02F + centerX;
        float centerY = Offset.getY(center);
        long satellite = OffsetFactory.offset(satelliteX, (float) Math.sin(satelliteRad) * glowRadius * 0.3F + centerY);
        float satelliteSize = radius * 0.07F;
        long panelColor = ColorValue.withAlpha(alpha, ColorPalette.SATELLITE_PANEL);
        float satellitePosX = Offset.getX(satellite);
        float panelSpan = 3.0F * satelliteSize;
        scope.drawLine(panelColor, OffsetFactory.offset(satellitePosX - panelSpan, Offset.getY(satellite)),
                OffsetFactory.offset(Offset.getX(satellite) + panelSpan, Offset.getY(satellite)), satelliteSize * 0.9F);
        DrawScope.drawCircle(scope, ColorValue.withAlpha(alpha, ColorPalette.SATELLITE), satelliteSize, satellite, null, 120);
        drawHalo(scope, satellite, satelliteSize * 2.2F,
                ColorValue.withAlpha(((float) Math.sin(time * 6.0F) + 1.0F) / 2.0F * alpha, accent));
    }

    /**
     * Draws four spokes from the center, 90 degrees apart and turned by params.rotation. Only
     * spokes on the side given by front are drawn; a spoke counts as front when its sine is zero
     * or more. All four appear only after two calls, one with front false and one with front true.
     * Anything drawn between those calls covers the back spokes.
     */
    public static final void drawRadialDots(DrawParams params, DrawScope scope, long color, float radiusX, float radiusY,
            boolean front) {
        for (int dot = 0; dot < 4; dot++) {
            double angle = dot * 6.2831855F / 4.0F + params.rotation;
            if ((float) Math.sin(angle) >= 0.0F == front) {
                long center = params.center;
                float centerX = Offset.getX(center);
                float x = (float) Math.cos(angle) * radiusX + centerX;
                float centerY = Offset.getY(params.center);
                scope.drawLine(color, center, OffsetFactory.offset(x, (float) Math.sin(angle) * radiusY + centerY),
                        params.radius * 0.05F);
            }
        }
    }

    /**
     * Uses the same front/back split as drawRadialDots, with sixteen dots 22.5 degrees apart on an
     * ellipse of radiusX by radiusY. Front dots get 0.95 of alpha and back dots 0.45. When the
     * icon is not animated, a dim color is used.
     */
    public static final void drawRadialTicks(DrawParams params, DrawScope scope, float radiusX, float radiusY,
            boolean front) {
        for (int tick = 0; tick < 16; tick++) {
            float rotation = params.rotation;
            long center = params.center;
            double angle = tick * 6.2831855F / 16.0F + rotation;
            if ((float) Math.sin(angle) >= 0.0F == front) {
                long baseColor = params.animated ? OffsetFactory.color(4294959242L) : ColorPalette.DIM;
                long color = ColorValue.withAlpha((front ? 0.95F : 0.45F) * params.alpha, baseColor);
                float size = params.radius * 0.035F;
                float centerX = Offset.getX(center);
                float x = (float) Math.cos(angle) * radiusX + centerX;
                float centerY = Offset.getY(center);
                DrawScope.drawCircle(scope, color, size, OffsetFactory.offset(x, (float) Math.sin(angle) * radiusY + centerY),
                        null, 120);
            }
        }
    }

    /**
     * Returns the node that should take focus within layoutNode's subtree, chosen by its focus
     * state ordinal. Ordinals 0 and 2 return the node itself, and ordinal 3 returns null. Ordinal
     * 1 searches the descendants and returns the first non-null result of a recursive call. Any
     * other ordinal ends in throwNoWhenBranch.
     */
    public static final LayoutNode findFocusTarget(LayoutNode layoutNode) {
        int ordinal = layoutNode.getFocusState().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return layoutNode;
                }
                if (ordinal != 3) {
                    ErrorReporter.throwNoWhenBranch();
                    return null;
                }
            } else {
                ModifierNode node = layoutNode.node;
                if (!node.attached) {
                    ErrorReporter.throwIllegalState("visitChildren called on an unattached node");
                    return null;
                }
                // This is the walk the focus functions share. The stack starts with the node's
                // next modifier, or, when there is none, the head of each child layout node. A
                // popped chain with no 0x400 kind bit among its descendants is skipped, and its
                // child layout nodes are pushed instead. Otherwise the walk goes down the chain to
                // the first node carrying the bit and examines only that node. A LayoutNode is a
                // hit. A DelegatingNode is scanned for delegates carrying the bit. Children of a
                // hit are not pushed, so only the nearest targets are found.
                NodeVector stack = new NodeVector(new ModifierNode[16]);
                ModifierNode child = node.child;
                if (child == null) {
                    collectChildren(stack, node);
                } else {
                    stack.add(child);
                }
                while (stack.isNotEmpty()) {
                    ModifierNode current = (ModifierNode) stack.removeAt(stack.size - 1);
                    if ((current.aggregateChildKindSet & 0x400) == 0) {
                        collectChildren(stack, current);
                        continue;
                    }
                    for (; current != null; current = current.child) {
                        if ((current.kindSet & 0x400) != 0) {
                            NodeVector branches = null;
                            while (current != null) {
                                if (current instanceof LayoutNode) {
                                    LayoutNode found = findFocusTarget((LayoutNode) current);
                                    if (found != null) {
                                        return found;
                                    }
                                } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                                    ModifierNode delegate = ((DelegatingNode) current).delegate;
                                    int matches = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 0x400) != 0) {
                                            // With a single matching delegate, the walk continues
                                            // on it. From the second match on, the current node
                                            // and every further match go into branches, which are
                                            // popped later in LIFO order.
                                            if (++matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (branches == null) {
                                                    branches = new NodeVector(new ModifierNode[16]);
                                                }
                                                if (current != null) {
                                                    branches.add(current);
                                                    current = null;
                                                }
                                                branches.add(delegate);
                                            }
                                        }
                                    }
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                current = popOrNull(branches);
                            }
                            break;
                        }
                    }
                }
            }
            return null;
        }
        return layoutNode;
    }

    /**
     * Returns the node's bounds in its root's coordinates, or Rect.ZERO when the node has no
     * coordinator yet.
     */
    public static final Rect getCoordinatesOf(LayoutNode layoutNode) {
        NodeCoordinator coordinator = layoutNode.coordinator;
        if (coordinator != null) {
            return GraphicsDefaults.findRoot(coordinator).localBoundingBoxOf(coordinator, false);
        }
        return Rect.ZERO;
    }

    /**
     * A forward one-dimensional focus search that returns true as soon as visitor returns true.
     * Ordinals 0 and 2 search the children in order. Ordinal 1 requires a focused child: the
     * search goes into that child first, then to the siblings after it through searchFocusBetween
     * with direction 1. Ordinal 3 visits the node itself when it can take focus, and otherwise
     * searches its children.
     */
    public static final boolean searchFocus(LayoutNode layoutNode, FocusVisitor visitor) {
        int ordinal = layoutNode.getFocusState().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                LayoutNode focusedChild = findFocusedChild(layoutNode);
                if (focusedChild != null) {
                    return searchFocus(focusedChild, visitor) || searchFocusBetween(layoutNode, focusedChild, 1, visitor);
                }
                ErrorReporter.throwIllegalState("ActiveParent must have a focusedChild");
                return false;
            }
            if (ordinal != 2) {
                if (ordinal == 3) {
                    if (layoutNode.getFocusProperties().canFocus) {
                        return (Boolean) visitor.visit(layoutNode);
                    }
                    return searchChildrenForward(layoutNode, visitor);
                }
                ErrorReporter.throwNoWhenBranch();
                return false;
            }
        }
        return searchChildrenForward(layoutNode, visitor);
    }

    /**
     * Tries the siblings on the given side of focusedChild first. If none accepts, it asks
     * searchBeyondBounds to bring in more content and continue with a FocusSearchStep. A null
     * answer from that call counts as false.
     */
    public static final boolean searchFocusBetween(LayoutNode layoutNode, LayoutNode focusedChild, int direction,
            FocusVisitor visitor) {
        if (searchFocusInSiblings(layoutNode, focusedChild, direction, visitor)) {
            return true;
        }
        Boolean result = (Boolean) Widgets.searchBeyondBounds(layoutNode, direction,
                new FocusSearchStep(layoutNode, focusedChild, direction, visitor, (byte) 0));
        if (result != null) {
            return result;
        }
        return false;
    }

    /**
     * A single element acts as a context that holds only itself. Looking up its own key returns
     * the element; any other key returns null.
     */
    public static ContextElement getElement(ContextElement element, Scope key) {
        if (Collections.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    /**
     * Uses the same walk as findFocusTarget and returns the first attached hit whose state ordinal
     * is 0, 1 or 2. Hits that are unattached or at ordinal 3 are passed over. An unattached node
     * yields null.
     */
    public static final LayoutNode findFocusedChild(LayoutNode layoutNode) {
        ModifierNode node = layoutNode.node;
        boolean attached = node.attached;
        if (attached) {
            if (!attached) {
                ErrorReporter.throwIllegalState("visitChildren called on an unattached node");
                return null;
            }
            NodeVector stack = new NodeVector(new ModifierNode[16]);
            ModifierNode child = node.child;
            if (child == null) {
                collectChildren(stack, node);
            } else {
                stack.add(child);
            }
            while (stack.isNotEmpty()) {
                ModifierNode current = (ModifierNode) stack.removeAt(stack.size - 1);
                if ((current.aggregateChildKindSet & 0x400) == 0) {
                    collectChildren(stack, current);
                    continue;
                }
                for (; current != null; current = current.child) {
                    if ((current.kindSet & 0x400) != 0) {
                        NodeVector branches = null;
                        while (current != null) {
                            if (current instanceof LayoutNode) {
                                LayoutNode candidate = (LayoutNode) current;
                                if (candidate.node.attached) {
                                    int ordinal = candidate.getFocusState().ordinal();
                                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                        return candidate;
                                    }
                                }
                            } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                                ModifierNode delegate = ((DelegatingNode) current).delegate;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++matches == 1) {
                                            current = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new NodeVector(new ModifierNode[16]);
                                            }
                                            if (current != null) {
                                                branches.add(current);
                                                current = null;
                                            }
                                            branches.add(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            current = popOrNull(branches);
                        }
                        break;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Draws a cross-shaped flare: a horizontal and a vertical line, each 2 x size long, fading
     * from clear at the ends to color in the middle, plus a dot at the center. A color with alpha
     * at or below 0.01 draws nothing. Line width is 3.5 percent of size, but never under 1.2.
     * Example: size 100 gives width 3.5 and size 20 gives 1.2. The dot radius is 1.3 times the
     * width.
     */
    public static final void drawHalo(DrawScope scope, long center, float size, long color) {
        if (ColorValue.alphaOf(color) <= 0.01F) {
            return;
        }
        ColorValue[] verticalStops = new ColorValue[3];
        ColorValue[] horizontalStops = new ColorValue[3];
        long clear = ColorValue.withAlpha(0.0F, color);
        float width = Math.max(1.2F, 0.035F * size);
        horizontalStops[0] = new ColorValue(clear);
        horizontalStops[1] = new ColorValue(color);
        horizontalStops[2] = new ColorValue(clear);
        List horizontalList = Collections.listOf(horizontalStops);
        float startX = Offset.getX(center) - size;
        float endX = Offset.getX(center) + size;
        long gradientStart = OffsetFactory.offset(startX, 0.0F);
        long gradientEnd = OffsetFactory.offset(endX, 0.0F);
        DrawScope.drawBrushLine(scope, new LinearGradientBrush(horizontalList, gradientStart, gradientEnd),
                OffsetFactory.offset(Offset.getX(center) - size, Offset.getY(center)),
                OffsetFactory.offset(Offset.getX(center) + size, Offset.getY(center)), width, 0.0F, 496);
        verticalStops[0] = new ColorValue(clear);
        verticalStops[1] = new ColorValue(color);
        verticalStops[2] = new ColorValue(clear);
        DrawScope.drawBrushLine(scope,
                ArrangementStrategy.createLinearGradient(Collections.listOf(verticalStops), Offset.getY(center) - size,
                        Offset.getY(center) + size, 8),
                OffsetFactory.offset(Offset.getX(center), Offset.getY(center) - size),
                OffsetFactory.offset(Offset.getX(center), Offset.getY(center) + size), width, 0.0F, 496);
        DrawScope.drawCircle(scope, color, width * 1.3F, center, null, 120);
    }

    /**
     * Draws a soft radial glow of radius scale x radius that fades from the tint at 0.32 of
     * strength to transparent. Nothing is drawn when params.animated is false, so static icons get
     * no glow.
     */
    public static final void drawInnerWave(DrawScope scope, DrawParams params, long color, float strength, float scale) {
        if (!params.animated) {
            return;
        }
        float glowRadius = params.radius * scale;
        ColorValue[] stops = new ColorValue[2];
        long inner = params.tint(strength * 0.32F, color);
        stops[0] = new ColorValue(inner);
        long transparent = ColorValue.TRANSPARENT;
        stops[1] = new ColorValue(transparent);
        List list = Collections.listOf(stops);
        long center = params.center;
        scope.drawBrushCircle(new GradientBrush(list, null, center, glowRadius), glowRadius, center);
    }

    /**
     * Takes density from the display metrics and font scale from the configuration. A nonlinear
     * converter is used when FontScaleConverters.forScale returns one; otherwise a linear
     * converter for the same factor is used.
     */
    public static final ScreenDensity createDensity(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        FontScaleConverter converter;
        return new ScreenDensity(context.getResources().getDisplayMetrics().density, fontScale,
                (converter = FontScaleConverters.forScale(fontScale)) == null ? new LinearFontScaleConverter(fontScale)
                        : converter);
    }

    /**
     * Bit 4 of mask forces full strength 1.0; otherwise the given strength is used. The glow
     * radius is always 1.9 x radius. Example: mask 8 with strength 0.7 keeps 0.7, while mask 12
     * with 0.0 uses 1.0.
     */
    public static void drawInnerWaveDefault(DrawScope scope, DrawParams params, long color, float strength, int mask) {
        drawInnerWave(scope, params, color, (mask & 4) != 0 ? 1.0F : strength, 1.9F);
    }

    /**
     * The overlay of an animated style: a ring at 1.3 radius turning with time, bright on one half
     * and faint on the other, with a spark and flare at the head of the bright half.
     */
    public static final void drawAnimationOverlay(DrawScope scope, DrawParams params) {
        // The ring's bounding square is 2.6 radius on a side. time is treated as radians and
        // multiplied by degrees per radian, so both arcs make one full turn per 2 pi of time, with
        // the faint arc always 180 degrees behind the bright one.
        float ring = params.radius * 1.3F;
        long topLeft = OffsetFactory.offset(Offset.getX(params.center) - ring, Offset.getY(params.center) - ring);
        long size = SizeHelper.size(2.0F * ring, 2.0F * ring);
        StrokeStyle stroke = new StrokeStyle(params.radius * 0.04F, 26);
        scope.drawArc(params.tint(0.7F, ColorPalette.ACCENT), params.time * 57.29578F, topLeft, size, stroke);
        scope.drawArc(params.tint(0.2F, ColorPalette.ACCENT), params.time * 57.29578F + 180.0F, topLeft, size, stroke);
        // The spark sits at angle time + pi on the ring, which is where the faint arc starts.
        long spark = OffsetFactory.offset(Offset.getX(params.center) - (float) Math.cos(params.time) * ring,
                Offset.getY(params.center) - (float) Math.sin(params.time) * ring);
        DrawScope.drawCircle(scope, params.tint(1.0F, ColorValue.WHITE), params.radius * 0.06F, spark, null, 120);
        drawHalo(scope, spark, params.radius * 0.35F, params.tint(0.8F, ColorPalette.ACCENT));
    }

    /**
     * A row with label on the left, filling the remaining width, and value at the right end, with
     * 8 units of vertical padding. Only value's change is tested here: bits 0x30 of dirty become
     * 32 when value changed and 16 when it did not. The row is skipped when those bits read 16,
     * bit 1 is set, bit 0 is clear and the composer allows skipping. A change to label reaches
     * this test only through the caller's changed bits.
     */
    public static final void InfoRow(String label, String value, UiComposer composer, int changed) {
        composer.startRestartGroup(1887659755);
        int dirty;
        if ((changed & 0x30) == 0) {
            dirty = changed | (composer.changed(value) ? 32 : 16);
        } else {
            dirty = changed;
        }
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiModifier modifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth, 0.0F,
                    8.0F, 1);
            RowPolicy rowPolicy = Rows.measurePolicy(OffsetFactory.ROW_START, UiDefaults.TOP, composer, 0);
            int hash = composer.compoundKeyHash;
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Collections.materializeModifier(composer, modifier);
            NodeConstructor constructor = NodeOps.CONSTRUCTOR;
            // Emits a reusable layout node: it is created while the composer is inserting and
            // reused otherwise. Measure policy, locals, composite hash and modifier are then set
            // on it. The hash is pushed only when the node is new or the remembered hash differs.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, NodeOps.SET_MEASURE_POLICY, rowPolicy);
            Updaters.set(composer, NodeOps.SET_LOCAL_MAP, localMap);
            StaticLambda setHash = NodeOps.SET_COMPOSITE_HASH;
            if (composer.inserting || !Collections.areEqual(composer.rememberedValue(), hash)) {
                CanvasRestorer.updateCompositeHash(hash, composer, hash, setHash);
            }
            Updaters.set(composer, NodeOps.SET_MODIFIER, materialized);
            LocalRef typography = TypographyLocals.LOCAL_TYPOGRAPHY;
            TypeStyle labelStyle = ((TypeScale) composer.consume(typography)).body;
            long labelColor = ColorPalette.TEXT_SECONDARY;
            Texts.text(label, new LayoutWeightElement(1.0F, true), labelColor, 0L, 0L, 0L, 0, false, 0, 0, labelStyle,
                    composer, 390, 0, 65528);
            TypeStyle valueStyle = ((TypeScale) composer.consume(typography)).body;
            // dirty >> 3 & 0xe moves value's change bits into the field for the text's first
            // parameter. Example: value changed gives 32, which shifts to 4, so Texts.text sees
            // its text as changed.
            Texts.text(value, null, ColorPalette.TEXT_PRIMARY, 0L, 0L, 0L, 0, false, 0, 0, valueStyle, composer,
                    dirty >> 3 & 0xe | 0x180, 0, 65530);
            composer.endGroup(true);
        }
        // The restart scope stores a lambda that calls InfoRow again with the same arguments when
        // this group is invalidated.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new InfoRowRestart(changed, label, value);
        }
    }

    /**
     * Returns the continuation wrapped by the context's interceptor. The wrapper is computed once
     * per BaseContinuation and cached in interceptedCache; when there is no interceptor, the base
     * itself is cached and returned. A cached value is returned without consulting the context
     * again. A continuation that is not a BaseContinuation comes back unchanged.
     */
    public static ContinuationRef intercepted(ContinuationRef continuation) {
        BaseContinuation base;
        if (continuation instanceof BaseContinuation) {
            base = (BaseContinuation) continuation;
        } else {
            base = null;
        }
        if (base != null) {
            continuation = base.interceptedCache;
            if (continuation == null) {
                Interceptor interceptor = (Interceptor) base.getContext().get(UiDefaults.INTERCEPTOR_KEY);
                ContinuationRef result;
                if (interceptor != null) {
                    result = new InterceptedContinuation(interceptor, base);
                } else {
                    result = base;
                }
                base.interceptedCache = result;
                return result;
            }
        }
        return continuation;
    }

    /**
     * The top-level screen: a header with title, subtitle and settings button, error and notice
     * banners, a grid of tiles over an animated background, and the sheets and dialogs that
     * selections open. All state lives in remembered slots that rememberedValue reads by position.
     * The order and number of remembered reads below must therefore be the same on every
     * composition: inserting a slot shifts later reads onto values of the wrong type.
     */
    public static final void OrbitScreen(int changed, UiComposer composer) {
        PlainShape rectangle = PathPool.RECTANGLE;
        UiDefaults policy = UiDefaults.STRUCTURAL_POLICY;
        composer.startRestartGroup(4488855);
        // Skipping requires changed to be 0 and the composer to allow it; otherwise the whole body
        // runs.
        if (changed != 0 || !composer.getSkipping()) {
            Context applicationContext = ((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT)).getApplicationContext();
            Object settingsSlot = composer.rememberedValue();
            ArrangementStrategy empty = ComposerConstants.EMPTY;
            if (settingsSlot == empty) {
                // Created once from the application context and reused on later recompositions.
                settingsSlot = new SettingsStore(Objects.requireNonNull(applicationContext));
                composer.updateRememberedValue(settingsSlot);
            }
            SettingsStore settings = (SettingsStore) settingsSlot;
            Object refreshSlot = composer.rememberedValue();
            if (refreshSlot == empty) {
                int defaultValue = IntStateDefaults.DEFAULT;
                refreshSlot = new IntState(0);
                composer.updateRememberedValue(refreshSlot);
            }
            // refreshCounter and pollCounter are passed as the keys of the refresh effect below,
            // so changing either one gives the effect a new key pair.
            IntState refreshCounter = (IntState) refreshSlot;
            Object dashboardSlot = composer.rememberedValue();
            if (dashboardSlot == empty) {
                // dashboard starts as an empty snapshot, so the header code, which reads demo and
                // worlds without a null check, always has a value to read.
                dashboardSlot = States.mutableStateOf(MiscUtils.emptySnapshot(), policy);
                composer.updateRememberedValue(dashboardSlot);
            }
            MutableStateRef dashboard = (MutableStateRef) dashboardSlot;
            Object errorSlot = composer.rememberedValue();
            if (errorSlot == empty) {
                errorSlot = States.mutableStateOf(null, policy);
                composer.updateRememberedValue(errorSlot);
            }
            MutableStateRef error = (MutableStateRef) errorSlot;
            Object showSettingsSlot = composer.rememberedValue();
            if (showSettingsSlot == empty) {
                showSettingsSlot = States.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(showSettingsSlot);
            }
            MutableStateRef showSettings = (MutableStateRef) showSettingsSlot;
            Object selectedWorldSlot = composer.rememberedValue();
            if (selectedWorldSlot == empty) {
                // Holds the id of the world whose sheet is open, or null. It is matched against
                // World.id further down.
                selectedWorldSlot = States.mutableStateOf(null, policy);
                composer.updateRememberedValue(selectedWorldSlot);
            }
            MutableStateRef selectedWorld = (MutableStateRef) selectedWorldSlot;
            Object pollSlot = composer.rememberedValue();
            if (pollSlot == empty) {
                int defaultValue = IntStateDefaults.DEFAULT;
                pollSlot = new IntState(0);
                composer.updateRememberedValue(pollSlot);
            }
            IntState pollCounter = (IntState) pollSlot;
            Object noticeSlot = composer.rememberedValue();
            if (noticeSlot == empty) {
                noticeSlot = States.mutableStateOf(null, policy);
                composer.updateRememberedValue(noticeSlot);
            }
            MutableStateRef notice = (MutableStateRef) noticeSlot;
            Object worldActionSlot = composer.rememberedValue();
            if (worldActionSlot == empty) {
                // Holds a pair of world and action waiting for confirmation; null means no
                // confirmation dialog is shown.
                worldActionSlot = States.mutableStateOf(null, policy);
                composer.updateRememberedValue(worldActionSlot);
            }
            MutableStateRef pendingWorldAction = (MutableStateRef) worldActionSlot;
            Object settingsPromptSlot = composer.rememberedValue();
            if (settingsPromptSlot == empty) {
                settingsPromptSlot = States.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(settingsPromptSlot);
            }
            MutableStateRef settingsPrompt = (MutableStateRef) settingsPromptSlot;
            Object worldNotesSlot = composer.rememberedValue();
            if (worldNotesSlot == empty) {
                // Notes keyed by world id. A tile or sheet shows its note in place of the usual
                // status text.
                worldNotesSlot = new StateMap();
                composer.updateRememberedValue(worldNotesSlot);
            }
            StateMap worldNotes = (StateMap) worldNotesSlot;
            Object selectedStorageSlot = composer.rememberedValue();
            if (selectedStorageSlot == empty) {
                // Holds the name of the storage whose sheet is open. pendingVent, below, holds a
                // storage and backup plan waiting for confirmation.
                selectedStorageSlot = States.mutableStateOf(null, policy);
                composer.updateRememberedValue(selectedStorageSlot);
            }
            MutableStateRef selectedStorage = (MutableStateRef) selectedStorageSlot;
            Object ventSlot = composer.rememberedValue();
            if (ventSlot == empty) {
                ventSlot = States.mutableStateOf(null, policy);
                composer.updateRememberedValue(ventSlot);
            }
            MutableStateRef pendingVent = (MutableStateRef) ventSlot;
            Object storageNotesSlot = composer.rememberedValue();
            if (storageNotesSlot == empty) {
                storageNotesSlot = new StateMap();
                composer.updateRememberedValue(storageNotesSlot);
            }
            StateMap storageNotes = (StateMap) storageNotesSlot;
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == empty) {
                // A coroutine scope tied to this composition, remembered once and passed to the
                // confirmation actions.
                ScopeRef compositionScope = Collections.createCompositionScope(composer);
                ScopeHolder holder = new ScopeHolder(compositionScope);
                composer.updateRememberedValue(holder);
                scopeSlot = holder;
            }
            ScopeRef scope = ((ScopeHolder) scopeSlot).scope;
            Integer refreshKey = refreshCounter.getBoxed();
            Integer pollKey = pollCounter.getBoxed();
            boolean settingsChanged = composer.changedInstance(settings);
            Object refreshEffectSlot = composer.rememberedValue();
            // The refresh lambda is rebuilt only when the settings instance changes; otherwise the
            // remembered one is reused. It receives the dashboard and error states it reports
            // into.
            if (settingsChanged || refreshEffectSlot == empty) {
                refreshEffectSlot = new RefreshEffect(settings, dashboard, error, null);
                composer.updateRememberedValue(refreshEffectSlot);
            }
            // Both counter values are passed as keys, so a bump to either one presents a new key
            // pair to the effect.
            Collections.launchedEffect(refreshKey, pollKey, (FunctionTwo) refreshEffectSlot, composer);
            Object transitionSlot = composer.rememberedValue();
            if (transitionSlot == empty) {
                transitionSlot = new LoopTransition();
                composer.updateRememberedValue(transitionSlot);
            }
            LoopTransition transition = (LoopTransition) transitionSlot;
            // One endless animation drives the scene: a linear 7000 ms tween from 0 to 2 pi,
            // repeated, so spin completes one turn every seven seconds.
            transition.run(0, composer);
            TweenSpec tween = Collections.tween(7000, 2, Easings.LINEAR);
            RepeatSpec repeat = new RepeatSpec(tween);
            Float startAngle = 0.0F;
            Float endAngle = 6.2831855F;
            VectorConverter floatConverter = Converters.FLOAT;
            Object spinSlot = composer.rememberedValue();
            if (spinSlot == empty) {
                spinSlot = new TransitionValue(transition, startAngle, endAngle, repeat);
                composer.updateRememberedValue(spinSlot);
            }
            TransitionValue spin = (TransitionValue) spinSlot;
            // The update lambda is rebuilt only when the end-angle or repeat-spec instance
            // changes. The dispose lambda below is rebuilt only when the transition changes.
            boolean animationChanged = composer.changedInstance(endAngle) | composer.changedInstance(repeat);
            Object updateSlot = composer.rememberedValue();
            if (animationChanged || updateSlot == empty) {
                updateSlot = new UpdateLambda(startAngle, spin, endAngle, repeat, (byte) 2);
                composer.updateRememberedValue(updateSlot);
            }
            Collections.sideEffect((FloatProvider) updateSlot, composer);
            boolean transitionChanged = composer.changedInstance(transition);
            Object disposeSlot = composer.rememberedValue();
            if (transitionChanged || disposeSlot == empty) {
                disposeSlot = new PairLambda(transition, spin, (byte) 18);
                composer.updateRememberedValue(disposeSlot);
            }
            Collections.disposableEffect(spin, (FunctionOne) disposeSlot, composer);
            FillElement fillMax = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize;
            BoxPolicy boxPolicy = Boxes.measurePolicy(UiDefaults.TOP_START, false);
            int boxHash = composer.compoundKeyHash;
            LocalMap boxLocals = composer.currentLocalMap();
            UiModifier boxModifier = Collections.materializeModifier(composer, fillMax);
            NodeConstructor constructor = NodeOps.CONSTRUCTOR;
            composer.startReusableNode();
            StateRef errorState = error;
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            StaticLambda setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
            Updaters.set(composer, setMeasurePolicy, boxPolicy);
            StaticLambda setLocalMap = NodeOps.SET_LOCAL_MAP;
            Updaters.set(composer, setLocalMap, boxLocals);
            StaticLambda setHash = NodeOps.SET_COMPOSITE_HASH;
            if (composer.inserting || !Collections.areEqual(composer.rememberedValue(), boxHash)) {
                CanvasRestorer.updateCompositeHash(boxHash, composer, boxHash, setHash);
            }
            StaticLambda setModifier = NodeOps.SET_MODIFIER;
            Updaters.set(composer, setModifier, boxModifier);
            boolean spinChanged = composer.changed(spin);
            Object backgroundSlot = composer.rememberedValue();
            if (spinChanged || backgroundSlot == empty) {
                backgroundSlot = new BackgroundPainter(spin, (byte) 0);
                composer.updateRememberedValue(backgroundSlot);
            }
            // The background canvas is emitted first inside the box, so the column emitted after
            // it sits on top.
            Widgets.canvas(fillMax, (FunctionOne) backgroundSlot, composer, 6);
            UiModifier columnModifier = Collections.semantics(fillMax, new SemanticsLambda(3, (byte) 3));
            VerticalArrangement top = OffsetFactory.COLUMN_TOP;
            HorizontalAlignment start = UiDefaults.START;
            ColumnPolicy columnPolicy = Columns.measurePolicy(top, start, composer, 0);
            int columnHash = composer.compoundKeyHash;
            LocalMap columnLocals = composer.currentLocalMap();
            UiModifier columnMaterialized = Collections.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, columnPolicy);
            Updaters.set(composer, setLocalMap, columnLocals);
            if (composer.inserting || !Collections.areEqual(composer.rememberedValue(), columnHash)) {
                CanvasRestorer.updateCompositeHash(columnHash, composer, columnHash, setHash);
            }
            Updaters.set(composer, setModifier, columnMaterialized);
            UiModifier headerModifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth,
                    20.0F, 12.0F, 8.0F, 4.0F);
            VerticalAlignment centerVertically = UiDefaults.CENTER_VERTICALLY;
            RowPolicy headerPolicy = Rows.measurePolicy(OffsetFactory.ROW_START, centerVertically, composer, 48);
            int headerHash = composer.compoundKeyHash;
            LocalMap headerLocals = composer.currentLocalMap();
            UiModifier headerMaterialized = Collections.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, headerPolicy);
            Updaters.set(composer, setLocalMap, headerLocals);
            if (composer.inserting || !Collections.areEqual(composer.rememberedValue(), headerHash)) {
                CanvasRestorer.updateCompositeHash(headerHash, composer, headerHash, setHash);
            }
            Updaters.set(composer, setModifier, headerMaterialized);
            LayoutWeightElement titleWeight = new LayoutWeightElement(1.0F, true);
            ColumnPolicy titlePolicy = Columns.measurePolicy(top, start, composer, 0);
            int titleHash = composer.compoundKeyHash;
            LocalMap titleLocals = composer.currentLocalMap();
            UiModifier titleMaterialized = Collections.materializeModifier(composer, titleWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, titlePolicy);
            Updaters.set(composer, setLocalMap, titleLocals);
            if (composer.inserting || !Collections.areEqual(composer.rememberedValue(), titleHash)) {
                CanvasRestorer.updateCompositeHash(titleHash, composer, titleHash, setHash);
            }
            Updaters.set(composer, setModifier, titleMaterialized);
            TypeStyle headlineStyle = ((TypeScale) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).headline;
            long primaryText = ColorPalette.TEXT_PRIMARY;
            Texts.text("Server Orbit", null, primaryText, 0L, 0L, 0L, 0, false, 0, 0, headlineStyle, composer, 390, 0, 65530);
            Dashboard snapshot = (Dashboard) dashboard.getValue();
            // hasError only changes the subtitle wording from "updated" to "last seen"; the old
            // snapshot stays on screen.
            int hasError = (String) errorState.getValue() != null ? 1 : 0;
            boolean demo = snapshot.demo;
            List worlds = snapshot.worlds;
            String subtitle;
            // Builds the subtitle from the snapshot. Example: 5 worlds, 1 offline and 2 online
            // with headroom under 0.6 give "5 worlds · 1 dark · 2 overheating · updated 14:05".
            // Zero counts are left out, and offline worlds are never counted as overheating.
            if (demo) {
                subtitle = "Demo system \u00b7 add your Proxmox server in Settings";
            } else {
                int darkCount;
                if (worlds.isEmpty()) {
                    darkCount = 0;
                } else {
                    Iterator iterator = worlds.iterator();
                    darkCount = 0;
                    while (iterator.hasNext()) {
                        // The ++count < 0 test throws ArithmeticException only if the count wraps
                        // past Integer.MAX_VALUE.
                        if (!((World) iterator.next()).online && ++darkCount < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
                int hotCount;
                if (worlds.isEmpty()) {
                    hotCount = 0;
                } else {
                    Iterator iterator = worlds.iterator();
                    hotCount = 0;
                    while (iterator.hasNext()) {
                        World world = (World) iterator.next();
                        if (world.online && world.headroom() < 0.6F && ++hotCount < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
                // Date reads updatedAt as epoch milliseconds, shown here as 24-hour hours and
                // minutes in the device's default locale.
                String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(snapshot.updatedAt));
                ArrayList parts = Collections.mutableListOf(new String[]{worlds.size() + " worlds"});
                if (darkCount > 0) {
                    parts.add(darkCount + " dark");
                }
                if (hotCount > 0) {
                    parts.add(hotCount + " overheating");
                }
                String prefix = hasError != 0 ? "last seen " : "updated ";
                parts.add(new StringBuilder(prefix).append(time).toString());
                subtitle = ListShuffler.joinToString(parts, " \u00b7 ", null, null, null, 62);
            }
            LocalRef typography = TypographyLocals.LOCAL_TYPOGRAPHY;
            TypeStyle captionStyle = ((TypeScale) composer.consume(typography)).caption;
            Texts.text(subtitle, null, ColorPalette.TEXT_SECONDARY, 0L, 0L, 0L, 0, false, 0, 0, captionStyle, composer, 384, 0,
                    65530);
            composer.endGroup(true);
            boolean settingsChanged2 = composer.changedInstance(settings);
            Object settingsButtonSlot = composer.rememberedValue();
            MutableStateRef showSettingsRef;
            MutableStateRef settingsPromptRef;
            if (!settingsChanged2 && settingsButtonSlot != empty) {
                showSettingsRef = showSettings;
                settingsPromptRef = settingsPrompt;
            } else {
                settingsButtonSlot = new SettingsClickLambda(settings, settingsPromptRef = settingsPrompt,
                        showSettingsRef = showSettings);
                composer.updateRememberedValue(settingsButtonSlot);
            }
            // The settings lambda receives both settingsPrompt and showSettings; which one it sets
            // is decided inside it.
            PathPool.iconButton((FloatProvider) settingsButtonSlot, null, false, null, null, null, CoreUtils.SETTINGS_ICON,
                    composer, 805306368);
            composer.endGroup(true);
            String errorText = (String) errorState.getValue();
            ModifierRoot root = ModifierRoot.INSTANCE;
            // Each banner uses different group keys for its shown and hidden cases, so the
            // composer treats them as different structures and does not reuse slots between them.
            if (errorText == null) {
                composer.startReplaceGroup(930718401);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(930718402);
                String message = "Can't reach Proxmox: ".concat(errorText);
                TypeStyle style = ((TypeScale) composer.consume(typography)).caption;
                Texts.text(message,
                        androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.BackgroundKt.background(CoreUtils.clip(androidx.compose.foundation.layout.PaddingKt.padding(root,
                        16.0F, 8.0F).then(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth), Shapes.rounded(18.0F)),
                        ColorPalette.ERROR_BACKGROUND, rectangle), 16.0F), primaryText,
                        0L, 0L, 0L, 0, false, 0, 0, style, composer, 384, 0, 65528);
                composer.endGroup(false);
            }
            String noticeText = (String) notice.getValue();
            if (noticeText == null) {
                composer.startReplaceGroup(931254019);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(931254020);
                TypeStyle style = ((TypeScale) composer.consume(typography)).caption;
                UiModifier banner = androidx.compose.foundation.BackgroundKt.background(CoreUtils.clip(androidx.compose.foundation.layout.PaddingKt.padding(root, 16.0F, 8.0F)
                        .then(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth), Shapes.rounded(18.0F)), ColorPalette.INFO_BACKGROUND,
                        rectangle);
                Object dismissSlot = composer.rememberedValue();
                MutableStateRef noticeRef;
                if (dismissSlot == empty) {
                    dismissSlot = new DismissLambda(noticeRef = notice, (byte) 5);
                    composer.updateRememberedValue(dismissSlot);
                } else {
                    noticeRef = notice;
                }
                // Clicking the notice banner runs DismissLambda on the notice state. That lambda
                // is remembered once.
                UiModifier clickableBanner = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.ClickableKt.clickable(banner, false,
                        null, (FloatProvider) dismissSlot, 7), 16.0F);
                notice = noticeRef;
                Texts.text(noticeText, clickableBanner, primaryText, 0L, 0L, 0L, 0, false, 0, 0, style, composer, 384, 0, 65528);
                composer.endGroup(false);
            }
            // Shown when data loaded without an error, the screen is not in demo mode and the
            // world list is empty; the hint explains the missing permission. The else branch opens
            // a different group key, and both branches share the endGroup that follows.
            if ((String) errorState.getValue() == null && !((Dashboard) dashboard.getValue()).demo
                    && ((Dashboard) dashboard.getValue()).worlds.isEmpty()) {
                composer.startReplaceGroup(931877771);
                TypeStyle style = ((TypeScale) composer.consume(typography)).caption;
                Texts.text("Proxmox answered, but the token isn't allowed to see anything. In Proxmox open Datacenter \u2192 Permissions \u2192 Add \u2192 API Token Permission, and give this token the PVEAuditor role on path /.",
                        androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.BackgroundKt.background(CoreUtils.clip(androidx.compose.foundation.layout.PaddingKt.padding(root,
                        16.0F, 8.0F).then(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth), Shapes.rounded(18.0F)),
                        ColorPalette.INFO_BACKGROUND, rectangle), 16.0F), primaryText,
                        0L, 0L, 0L, 0, false, 0, 0, style, composer, 384, 0, 65528);
            } else {
                composer.startReplaceGroup(923086791);
            }
            composer.endGroup(false);
            AdaptiveCells cells = new AdaptiveCells();
            InsetValues gridPadding = new InsetValues(16.0F, 16.0F, 16.0F, 16.0F);
            Spacing rowSpacing = new Spacing(8.0F);
            Spacing columnSpacing = new Spacing(16.0F);
            LayoutWeightElement gridWeight = new LayoutWeightElement(1.0F, true);
            boolean spinChanged2 = composer.changed(spin);
            Object gridSlot = composer.rememberedValue();
            // The grid content is rebuilt only when spin changes. The other objects it captures
            // are remembered once, so the same instances are passed every time.
            if (spinChanged2 || gridSlot == empty) {
                TransitionValue spinRef;
                MutableStateRef selectedWorldRef;
                StateMap worldNotesRef;
                MutableStateRef selectedStorageRef;
                StateMap storageNotesRef;
                MutableStateRef dashboardRef;
                GridContent gridContent = new GridContent(dashboardRef = dashboard, worldNotesRef = worldNotes,
                        spinRef = spin, selectedWorldRef = selectedWorld, storageNotesRef = storageNotes,
                        selectedStorageRef = selectedStorage);
                selectedWorld = selectedWorldRef;
                selectedStorage = selectedStorageRef;
                spin = spinRef;
                worldNotes = worldNotesRef;
                storageNotes = storageNotesRef;
                dashboard = dashboardRef;
                composer.updateRememberedValue(gridContent);
                gridSlot = gridContent;
            }
            MiscUtils.lazyGrid(cells, gridWeight, null, gridPadding, columnSpacing, rowSpacing, null, false,
                    (FunctionOne) gridSlot, composer, 1772544);
            composer.endGroup(true);
            FillElement overlayFill = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize;
            // The overlay canvas is emitted after the column, so it draws over the grid. It shares
            // spin with the background but uses painter variant 1.
            boolean spinChanged3 = composer.changed(spin);
            Object overlaySlot = composer.rememberedValue();
            if (spinChanged3 || overlaySlot == empty) {
                overlaySlot = new BackgroundPainter(spin, (byte) 1);
                composer.updateRememberedValue(overlaySlot);
            }
            Widgets.canvas(overlayFill, (FunctionOne) overlaySlot, composer, 6);
            composer.endGroup(true);
            // Finds the world whose id equals the selected id. While the selection is null, no
            // world matches, the loop runs to the end and match stays null. Example: for worlds
            // with ids 3, 8 and 11 and selection 8, the loop stops at the second world.
            Iterator worldIterator = ((Dashboard) dashboard.getValue()).worlds.iterator();
            Object match;
            int worldId;
            Integer selectedId;
            do {
                if (!worldIterator.hasNext()) {
                    match = null;
                    break;
                }
                match = worldIterator.next();
                worldId = ((World) match).id;
                selectedId = (Integer) selectedWorld.getValue();
            } while (selectedId == null || worldId != selectedId.intValue());
            World world = (World) match;
            MutableStateRef pendingWorldRef;
            if (world == null) {
                composer.startReplaceGroup(591128864);
                composer.endGroup(false);
                pendingWorldRef = pendingWorldAction;
            } else {
                composer.startReplaceGroup(591128865);
                String note = (String) worldNotes.get(world.id);
                // canAct and needsPin are both false in demo mode. Otherwise exactly one is true,
                // depending on whether an action PIN has been set.
                boolean canAct = !((Dashboard) dashboard.getValue()).demo && settings.isActionPinSet();
                boolean needsPin = !((Dashboard) dashboard.getValue()).demo && !settings.isActionPinSet();
                boolean hasActions = !((Dashboard) dashboard.getValue()).actions.isEmpty();
                boolean worldChanged = composer.changed(world);
                Object actionSlot = composer.rememberedValue();
                if (!worldChanged && actionSlot != empty) {
                    pendingWorldRef = pendingWorldAction;
                } else {
                    actionSlot = new SelectLambda(world, pendingWorldRef = pendingWorldAction, (byte) 0);
                    composer.updateRememberedValue(actionSlot);
                }
                FunctionOne onAction = (FunctionOne) actionSlot;
                Object closeSlot = composer.rememberedValue();
                if (closeSlot == empty) {
                    closeSlot = new DismissLambda(selectedWorld, (byte) 0);
                    composer.updateRememberedValue(closeSlot);
                }
                WorldSheet(world, note, canAct, needsPin, hasActions, onAction, (FloatProvider) closeSlot, composer, 1572864);
                composer.endGroup(false);
            }
            // Finds the storage whose name equals the selected name; storageMatch stays null when
            // none does.
            Iterator storageIterator = ((Dashboard) dashboard.getValue()).storages.iterator();
            Object storageMatch;
            do {
                if (!storageIterator.hasNext()) {
                    storageMatch = null;
                    break;
                }
                storageMatch = storageIterator.next();
            } while (!Collections.areEqual(((Storage) storageMatch).name, (String) selectedStorage.getValue()));
            Storage storage = (Storage) storageMatch;
            MutableStateRef dashboardRef;
            MutableStateRef selectedStorageRef;
            if (storage == null) {
                composer.startReplaceGroup(591583696);
                composer.endGroup(false);
                selectedStorageRef = selectedStorage;
                dashboardRef = dashboard;
            } else {
                composer.startReplaceGroup(591583697);
                String note = (String) storageNotes.get(storage.name);
                boolean canAct = !((Dashboard) dashboard.getValue()).demo && settings.isActionPinSet();
                boolean needsPin = !((Dashboard) dashboard.getValue()).demo && !settings.isActionPinSet();
                // The prune lambda is rebuilt when the settings instance or the storage changes.
                // It receives the dashboard state along with settings and storage.
                boolean pruneChanged = composer.changedInstance(settings) | composer.changed(storage);
                Object pruneSlot = composer.rememberedValue();
                if (!pruneChanged && pruneSlot != empty) {
                    dashboardRef = dashboard;
                } else {
                    pruneSlot = new PruneLambda(dashboardRef = dashboard, settings, storage, null);
                    composer.updateRememberedValue(pruneSlot);
                }
                FunctionTwo onPrune = (FunctionTwo) pruneSlot;
                boolean storageChanged = composer.changed(storage);
                Object ventActionSlot = composer.rememberedValue();
                MutableStateRef ventRef;
                if (!storageChanged && ventActionSlot != empty) {
                    ventRef = pendingVent;
                } else {
                    // The vent lambda is given pendingVent. The confirmation further down opens
                    // whenever pendingVent holds a pair.
                    ventActionSlot = new SelectLambda(storage, ventRef = pendingVent, (byte) 1);
                    composer.updateRememberedValue(ventActionSlot);
                }
                FunctionOne onVent = (FunctionOne) ventActionSlot;
                Object closeSlot = composer.rememberedValue();
                if (closeSlot == empty) {
                    closeSlot = new DismissLambda(selectedStorageRef = selectedStorage, (byte) 1);
                    composer.updateRememberedValue(closeSlot);
                } else {
                    selectedStorageRef = selectedStorage;
                }
                FloatProvider onClose = (FloatProvider) closeSlot;
                pendingVent = ventRef;
                StorageSheet(storage, note, canAct, needsPin, onPrune, onVent, onClose, composer, 1572864);
                composer.endGroup(false);
            }
            BrushStop ventRequest = (BrushStop) pendingVent.getValue();
            SettingsStore settingsRef;
            IntState pollRef;
            if (ventRequest == null) {
                composer.startReplaceGroup(592131063);
                composer.endGroup(false);
                settingsRef = settings;
                pollRef = pollCounter;
            } else {
                composer.startReplaceGroup(592131064);
                Storage ventStorage = (Storage) ventRequest.first;
                BackupPlan plan = (BackupPlan) ventRequest.second;
                // Example: a plan with count 3 on storage "local" asks "Remove 3 old backups from
                // local?".
                String question = "Remove " + plan.count + " old backups from " + ventStorage.name + "?";
                boolean settingsChanged3 = composer.changedInstance(settings);
                Object pinSlot = composer.rememberedValue();
                if (!settingsChanged3 && pinSlot != empty) {
                    settingsRef = settings;
                } else {
                    // Wraps settings.checkActionPin as a one-argument function, so the dialog
                    // receives a PIN checker rather than the store itself.
                    MethodRef pinCheck = new MethodRef(1, settingsRef = settings, SettingsStore.class, "checkActionPin",
                            "checkActionPin(Ljava/lang/String;)Z", 0, (byte) 2);
                    composer.updateRememberedValue(pinCheck);
                    pinSlot = pinCheck;
                }
                FunctionOne checkPin = (FunctionOne) (CallableRef) pinSlot;
                // The confirm lambda is rebuilt when the scope, settings, storage or plan changes.
                // It captures the states it may update, including the storage notes, notice and
                // poll counter.
                boolean confirmChanged = composer.changedInstance(scope) | composer.changedInstance(settingsRef)
                        | composer.changed(ventStorage) | composer.changed(plan);
                Object confirmSlot = composer.rememberedValue();
                MutableStateRef ventRef;
                if (!confirmChanged && confirmSlot != empty) {
                    pollRef = pollCounter;
                    ventRef = pendingVent;
                } else {
                    SettingsStore settingsCopy;
                    VentConfirmLambda confirm = new VentConfirmLambda(ventStorage, plan, ventRef = pendingVent,
                            selectedStorageRef, storageNotes, scope, notice, settingsCopy = settingsRef, pollRef = pollCounter);
                    settingsRef = settingsCopy;
                    composer.updateRememberedValue(confirm);
                    confirmSlot = confirm;
                }
                FloatProvider onConfirm = (FloatProvider) confirmSlot;
                Object cancelSlot = composer.rememberedValue();
                if (cancelSlot == empty) {
                    cancelSlot = new DismissLambda(ventRef, (byte) 2);
                    composer.updateRememberedValue(cancelSlot);
                }
                ActionButton(question, "Vent", checkPin, onConfirm, (FloatProvider) cancelSlot, composer, 24624);
                composer.endGroup(false);
            }
            BrushStop worldRequest = (BrushStop) pendingWorldRef.getValue();
            if (worldRequest == null) {
                composer.startReplaceGroup(592481487);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(592481488);
                World targetWorld = (World) worldRequest.first;
                WorldAction action = (WorldAction) worldRequest.second;
                String actionLabel = action.label;
                String worldName = targetWorld.name;
                // Example: action label "Stop" on world "alpha" asks "Stop alpha?", and the
                // confirm button uses the same label.
                String question = new StringBuilder(actionLabel).append(" ").append(worldName).append("?").toString();
                String confirmLabel = action.label;
                boolean settingsChanged3 = composer.changedInstance(settingsRef);
                Object pinSlot = composer.rememberedValue();
                if (settingsChanged3 || pinSlot == empty) {
                    MethodRef pinCheck = new MethodRef(1, settingsRef, SettingsStore.class, "checkActionPin",
                            "checkActionPin(Ljava/lang/String;)Z", 0, (byte) 3);
                    composer.updateRememberedValue(pinCheck);
                    pinSlot = pinCheck;
                }
                FunctionOne checkPin = (FunctionOne) (CallableRef) pinSlot;
                // The action is compared by ordinal, so two action instances with the same ordinal
                // count as unchanged.
                boolean confirmChanged = composer.changedInstance(scope) | composer.changedInstance(settingsRef)
                        | composer.changed(targetWorld) | composer.changedInt(action.ordinal());
                Object confirmSlot = composer.rememberedValue();
                MutableStateRef worldActionRef;
                if (!confirmChanged && confirmSlot != empty) {
                    worldActionRef = pendingWorldRef;
                } else {
                    SettingsStore settingsCopy;
                    WorldActionLambda confirm = new WorldActionLambda(targetWorld, action, worldActionRef = pendingWorldRef,
                            selectedWorld, worldNotes, scope, dashboardRef, notice, settingsCopy = settingsRef, pollRef);
                    settingsRef = settingsCopy;
                    composer.updateRememberedValue(confirm);
                    confirmSlot = confirm;
                }
                FloatProvider onConfirm = (FloatProvider) confirmSlot;
                Object cancelSlot = composer.rememberedValue();
                if (cancelSlot == empty) {
                    cancelSlot = new DismissLambda(worldActionRef, (byte) 3);
                    composer.updateRememberedValue(cancelSlot);
                }
                ActionButton(question, confirmLabel, checkPin, onConfirm, (FloatProvider) cancelSlot, composer, 24576);
                composer.endGroup(false);
            }
            MutableStateRef showSettingsFinal;
            // While settingsPrompt is true, a PIN dialog titled "Open Settings" is shown, and its
            // confirm action is SettingsOpenLambda built from the prompt and show states.
            if ((Boolean) settingsPromptRef.getValue()) {
                composer.startReplaceGroup(592818303);
                boolean settingsChanged3 = composer.changedInstance(settingsRef);
                Object pinSlot = composer.rememberedValue();
                if (settingsChanged3 || pinSlot == empty) {
                    MethodRef pinCheck = new MethodRef(1, settingsRef, SettingsStore.class, "checkActionPin",
                            "checkActionPin(Ljava/lang/String;)Z", 0, (byte) 4);
                    composer.updateRememberedValue(pinCheck);
                    pinSlot = pinCheck;
                }
                FunctionOne checkPin = (FunctionOne) (CallableRef) pinSlot;
                Object openSlot = composer.rememberedValue();
                MutableStateRef settingsPromptFinal;
                if (openSlot == empty) {
                    openSlot = new SettingsOpenLambda(settingsPromptFinal = settingsPromptRef,
                            showSettingsFinal = showSettingsRef, (byte) 1);
                    composer.updateRememberedValue(openSlot);
                } else {
                    settingsPromptFinal = settingsPromptRef;
                    showSettingsFinal = showSettingsRef;
                }
                FloatProvider onOpen = (FloatProvider) openSlot;
                Object cancelSlot = composer.rememberedValue();
                if (cancelSlot == empty) {
                    cancelSlot = new DismissLambda(settingsPromptFinal, (byte) 4);
                    composer.updateRememberedValue(cancelSlot);
                }
                ActionButton("Open Settings", "Open", checkPin, onOpen, (FloatProvider) cancelSlot, composer, 27702);
            } else {
                showSettingsFinal = showSettingsRef;
                // The hidden branches here and at the settings dialog both open group key
                // 580084619.
                composer.startReplaceGroup(580084619);
            }
            composer.endGroup(false);
            if ((Boolean) showSettingsFinal.getValue()) {
                composer.startReplaceGroup(593104278);
                Object closeSlot = composer.rememberedValue();
                if (closeSlot == empty) {
                    // Closing the dialog goes through SelectLambda, built from showSettings and
                    // refreshCounter.
                    closeSlot = new SelectLambda(showSettingsFinal, refreshCounter);
                    composer.updateRememberedValue(closeSlot);
                }
                SettingsDialog(settingsRef, (FunctionOne) closeSlot, composer, 48);
            } else {
                composer.startReplaceGroup(580084619);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ContentLambda(changed, (byte) 12);
        }
    }

    /**
     * Inverts a 3x3 column-major matrix by cofactors. a0, a1 and a2 form the first column of the
     * adjugate, the determinant expands along them, and every entry is divided by it. A zero
     * determinant is not checked, so a singular matrix yields infinities or NaN. Example: diagonal
     * (2, 4, 5) has determinant 40 and inverse diagonal (0.5, 0.25, 0.2). The result has the
     * input's length, so any entries past index 8 stay zero.
     */
    public static final float[] invertMatrix3(float[] m) {
        float m0 = m[0];
        float m3 = m[3];
        float m6 = m[6];
        float m1 = m[1];
        float m4 = m[4];
        float m7 = m[7];
        float m2 = m[2];
        float m5 = m[5];
        float m8 = m[8];
        float a0 = m4 * m8 - m7 * m5;
        float a1 = m7 * m2 - m1 * m8;
        float a2 = m1 * m5 - m4 * m2;
        float det = m6 * a2 + (m3 * a1 + m0 * a0);
        float[] inverse = new float[m.length];
        inverse[0] = a0 / det;
        inverse[1] = a1 / det;
        inverse[2] = a2 / det;
        inverse[3] = (m6 * m5 - m3 * m8) / det;
        inverse[4] = (m8 * m0 - m6 * m2) / det;
        inverse[5] = (m2 * m3 - m5 * m0) / det;
        inverse[6] = (m3 * m7 - m6 * m4) / det;
        inverse[7] = (m6 * m1 - m7 * m0) / det;
        inverse[8] = (m0 * m4 - m3 * m1) / det;
        return inverse;
    }

    /**
     * A vertical lazy list. It remembers an item provider, a semantics state, a coroutine scope
     * and a measure policy, each rebuilt only when the parameters it depends on change, and passes
     * them to lazyLayout with a scrollable modifier. dirty packs three bits per parameter,
     * starting at bit 1 for modifier. In each field the upper flag means changed and the lower
     * flag means unchanged. Positions five and six are checked against the constants false and
     * true rather than against parameters.
     */
    public static final void LazyColumnLayout(UiModifier modifier, ListState state, ScrollFling fling,
            InsetValues contentPadding, Overscroll overscroll, boolean userScrollEnabled, ItemArrangement arrangement,
            ItemAlignment alignment, FunctionOne content, UiComposer composer, int changed, int changed1) {
        composer.startRestartGroup(-649686062);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(fling) : composer.changedInstance(fling)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(contentPadding) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(false) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedBoolean(true) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(overscroll) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedBoolean(userScrollEnabled) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(arrangement) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(alignment) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(content) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // 0x12492493 keeps bit 0 and the unchanged flag of every field. The test passes only when
        // all ten fields report unchanged, bit 0 is clear, content also reports unchanged and
        // skipping is allowed.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // stateBits moves state's field from bits 4-6 down to bits 1-3, and providerBits adds
            // content's field from dirty1 at bits 4-6. Example: a state change sets 32 in dirty,
            // which becomes 4 in stateBits.
            int shifted = dirty >> 3;
            int stateBits = shifted & 0xe;
            int providerBits = stateBits | dirty1 << 3 & 0x70;
            // content is held in an updated state, so the remembered providers read the latest
            // content without being rebuilt when only content changes.
            MutableStateRef latestContent = States.rememberUpdatedState(content, composer);
            // A field value of 0 means nothing is known, and only then is the composer asked:
            // among 0, 2, 4 and 6, (x ^ 6) > 4 holds for 0 alone. A field of 4, already known as
            // changed, counts without asking. Example: x = 2 gives 4 > 4, which is false, so it is
            // taken as unchanged.
            int providerChanged = (providerBits & 0xe ^ 6) > 4 && composer.changed(state) || (providerBits & 6) == 4 ? 1 : 0;
            Object providerSlot = composer.rememberedValue();
            ArrangementStrategy empty = ComposerConstants.EMPTY;
            if (providerChanged != 0 || providerSlot == empty) {
                UiDefaults derivedPolicy = UiDefaults.SNAPSHOT_POLICY;
                ItemProviderLambda contentLambda = new ItemProviderLambda(latestContent, (byte) 1);
                CanvasState snapshotDefault = SnapshotDefaults.DEFAULT;
                DerivedState contentState = new DerivedState(contentLambda, derivedPolicy);
                ItemProviderFactory factory = new ItemProviderFactory(contentState, state, (byte) 11);
                // Two derived states: one tracks the latest content, and the other builds the item
                // provider from it and the list state. The property reference exposes the second
                // one's value as the items source.
                DerivedState providerState = new DerivedState(factory, derivedPolicy);
                providerSlot = new PropertyRef(providerState, StateRef.class, "value", "getValue()Ljava/lang/Object;", 0,
                        (byte) 0);
                composer.updateRememberedValue(providerSlot);
            }
            ItemsSource itemsSource = (ItemsSource) providerSlot;
            int shifted9 = dirty >> 9;
            int semanticsBits = stateBits | shifted9 & 0x70;
            int semanticsChanged = ((semanticsBits & 0xe ^ 6) > 4 && composer.changed(state) || (semanticsBits & 6) == 4 ? 1 : 0)
                    | ((semanticsBits & 0x70 ^ 0x30) > 32 && composer.changedBoolean(false) || (semanticsBits & 0x30) == 32 ? 1 : 0);
            Object semanticsSlot = composer.rememberedValue();
            if (semanticsChanged != 0 || semanticsSlot == empty) {
                semanticsSlot = new LayoutSemanticsState(state);
                composer.updateRememberedValue(semanticsSlot);
            }
            LayoutSemanticsState semanticsState = (LayoutSemanticsState) semanticsSlot;
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == empty) {
                ScopeRef compositionScope = Collections.createCompositionScope(composer);
                ScopeHolder holder = new ScopeHolder(compositionScope);
                composer.updateRememberedValue(holder);
                scopeSlot = holder;
            }
            ScopeRef coroutineScope = ((ScopeHolder) scopeSlot).scope;
            GraphicsContextRef graphicsContext = (GraphicsContextRef) composer.consume(UiLocals.LOCAL_GRAPHICS);
            // measureBits rearranges the fields so that each 3-bit group tested below belongs to
            // one parameter. dirty & 0x7fff0 keeps state, fling, padding and the two constants in
            // place; alignment moves down 9 bits into 0x380000, and arrangement moves down 3 bits
            // into 0x1c00000.
            int measureBits = dirty & 0x7fff0 | shifted9 & 0x380000 | shifted & 0x1c00000;
            boolean measureChanged = ((measureBits & 0x70 ^ 0x30) > 32 && composer.changed(state) || (measureBits & 0x30) == 32)
                    | ((measureBits & 0x380 ^ 0x180) > 256 && composer.changed(fling) || (measureBits & 0x180) == 256)
                    | ((measureBits & 0x1c00 ^ 0xc00) > 2048 && composer.changed(contentPadding) || (measureBits & 0xc00) == 2048)
                    | ((0xe000 & measureBits ^ 0x6000) > 16384 && composer.changedBoolean(false) || (measureBits & 0x6000) == 16384)
                    | ((0x70000 & measureBits ^ 0x30000) > 131072 && composer.changedBoolean(true) || (measureBits & 0x30000) == 131072)
                    | ((measureBits & 0x380000 ^ 0x180000) > 1048576 && composer.changed(alignment) || (measureBits & 0x180000) == 1048576)
                    | ((measureBits & 0x1c00000 ^ 0xc00000) > 8388608 && composer.changed(arrangement) || (measureBits & 0xc00000) == 8388608)
                    | composer.changed(graphicsContext);
            Object measureSlot = composer.rememberedValue();
            boolean always;
            if (!measureChanged && measureSlot != empty) {
                always = true;
            } else {
                always = true;
                ItemsSource itemsSourceRef;
                MeasureLambda measure = new MeasureLambda(state, contentPadding, itemsSourceRef = itemsSource, fling,
                        arrangement, alignment, coroutineScope, graphicsContext);
                itemsSource = itemsSourceRef;
                composer.updateRememberedValue(measure);
                measureSlot = measure;
            }
            FunctionTwo measurePolicy = (FunctionTwo) measureSlot;
            // The list state's measure and await modifiers are chained after the caller's
            // modifier, so they apply to this layout.
            UiModifier layoutModifier = modifier.then(state.measureModifier).then(state.awaitModifier);
            ScrollAxis axis = ScrollAxis.Vertical;
            UiModifier semanticsModifier = androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsKt.lazyLayoutSemantics(layoutModifier, itemsSource,
                    semanticsState, axis, userScrollEnabled);
            int boundsChanged = (stateBits ^ 6) > 4 && composer.changed(state) || (shifted & 6) == 4 ? 1 : 0;
            Object boundsSlot = composer.rememberedValue();
            if (boundsChanged != 0 || boundsSlot == empty) {
                boundsSlot = new BeyondBoundsState(state);
                composer.updateRememberedValue(boundsSlot);
            }
            BeyondBoundsState boundsState = (BeyondBoundsState) boundsSlot;
            BoundsInfo boundsInfo = state.boundsInfo;
            LayoutDir direction = (LayoutDir) composer.consume(UiLocals.LOCAL_DIRECTION);
            int boundsBits = 0x200 | shifted & 0x1c00 | shifted & 0x380000;
            // The beyond-bounds modifier is added only when user scrolling is enabled. The two
            // cases use different group keys.
            if (!userScrollEnabled) {
                composer.startReplaceGroup(-1890658823);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1890632411);
                boolean modifierChanged = composer.changed(boundsState) | composer.changed(boundsInfo)
                        | (((boundsBits & 0x1c00 ^ 0xc00) <= 2048 || !composer.changedBoolean(false))
                                && (boundsBits & 0xc00) != 2048 ? false : always)
                        | composer.changed(direction) | composer.changed(axis);
                Object modifierSlot = composer.rememberedValue();
                if (modifierChanged || modifierSlot == empty) {
                    modifierSlot = new BeyondBoundsModifier(boundsState, boundsInfo, direction, axis);
                    composer.updateRememberedValue(modifierSlot);
                }
                semanticsModifier = semanticsModifier.then((BeyondBoundsModifier) modifierSlot);
                composer.endGroup(false);
            }
            OffsetFactory.lazyLayout(itemsSource,
                    Starters.scrollableModifier(semanticsModifier.then(state.pinned.modifier), state, axis,
                            userScrollEnabled, overscroll, state.interaction, composer),
                    state.prefetch, measurePolicy, composer, 0);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new LazyColumnRestart(modifier, state, fling, contentPadding, overscroll,
                    userScrollEnabled, arrangement, alignment, content, changed, changed1);
        }
    }

    /**
     * True when the node has a coordinator whose layout node is both placed and attached. A node
     * without a coordinator is never focusable here.
     */
    public static final boolean isFocusableNode(LayoutNode layoutNode) {
        NodeCoordinator coordinator = layoutNode.coordinator;
        if (coordinator != null && coordinator.layoutNode.isPlaced()) {
            NodeCoordinator current = layoutNode.coordinator;
            if (current != null && current.layoutNode.isAttached()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives content its own save registry. A holder is remembered through rememberSaveable, keyed
     * by the parent registry and saved through a saver built from SAVE_STATE and a
     * RegistryFactory. It is then provided through LOCAL_REGISTRY, so saveable state inside
     * content registers with the holder. The init lambda is rebuilt whenever the parent registry
     * instance changes.
     */
    public static final void StateRestorationHost(FunctionFive content, UiComposer composer, int changed) {
        composer.startRestartGroup(674185128);
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object[] inputs = new Object[1];
            LocalRef registryLocal = SaveableLocals.LOCAL_REGISTRY;
            SaveRegistry registry = (SaveRegistry) composer.consume(registryLocal);
            inputs[0] = registry;
            StaticLambda save = StaticLambda.SAVE_STATE;
            RegistryFactory restore = new RegistryFactory(registry, (byte) 1);
            SaverImpl defaultSaver = Savers.DEFAULT;
            SaverImpl saver = new SaverImpl(save, restore, (byte) 21);
            boolean registryChanged = composer.changedInstance(registry);
            Object initSlot = composer.rememberedValue();
            if (registryChanged || initSlot == ComposerConstants.EMPTY) {
                initSlot = new RegistryInit(registry, (byte) 15);
                composer.updateRememberedValue(initSlot);
            }
            SaveableHolder holder = (SaveableHolder) Saveables.rememberSaveable(inputs, saver, (FloatProvider) initSlot,
                    composer, 0, 4);
            MiscUtils.provide(registryLocal.provides(holder),
                    CoreUtils.composableLambda(1863926504, new HostContent(holder, content, (byte) 10), composer), composer, 56);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new HostRestart(content, changed, (byte) 3);
        }
    }

    /**
     * A value that is not a FunctionType never matches. A FunctionBase reports its own arity. For
     * any other value, the first matching interface decides: FloatProvider means 0, FunctionOne 1,
     * and so on up to FunctionFive as 5; anything else gives -1. Example: a FunctionTwo that is
     * not a FunctionBase matches arity 2 only.
     */
    public static boolean isFunctionOfArity(int arity, Object value) {
        return value instanceof FunctionType && (value instanceof FunctionBase ? ((FunctionBase) value).getArity()
                : value instanceof FloatProvider ? 0
                : value instanceof FunctionOne ? 1
                : value instanceof FunctionTwo ? 2
                : value instanceof FunctionThree ? 3
                : value instanceof FunctionFour ? 4
                : value instanceof FunctionFive ? 5
                : value instanceof FunctionFive ? 6
                : value instanceof FunctionFive ? 7
                : value instanceof FunctionFive ? 8
                : value instanceof FunctionFive ? 9
                : value instanceof FunctionFive ? 10
                : value instanceof FunctionFive ? 11
                : value instanceof FunctionFive ? 13
                : value instanceof FunctionFive ? 14
                : value instanceof FunctionFive ? 15
                : value instanceof FunctionFive ? 16
                : value instanceof FunctionFive ? 17
                : value instanceof FunctionFive ? 18 : value instanceof FunctionFive ? 19
                : value instanceof FunctionFive ? 20 : value instanceof FunctionFive ? 21 : -1) == arity;
    }

    public static final PaintWrapper createPaint() {
        // Paint flags 7 combine the platform's anti-alias, bitmap-filter and dither flags.
        return new PaintWrapper(new Paint(7));
    }

    /**
     * size packs the width in its high 32 bits and the height in its low 32 bits. Points on the
     * edges count as inside: with size 100 x 50, (100, 50) is inside and (100.5, 0) is outside.
     */
    public static final boolean isOutsideBounds(PointerChange change, long size) {
        long position = change.position;
        float x = Offset.getX(position);
        float y = Offset.getY(position);
        return x < 0.0F || x > (int) (size >> 32) || y < 0.0F || y > (int) (size & 0xffffffffL);
    }

    /**
     * A confirmation dialog with a PIN field, built around onConfirm. The typed PIN and a
     * wrong-PIN flag are remembered while this call stays in composition, starting as "" and
     * false. message, confirmLabel, checkPin and onConfirm feed the skip test, with checkPin
     * always compared by instance. onDismiss enters the test only through the caller's changed
     * bits.
     */
    public static final void ActionButton(String message, String confirmLabel, FunctionOne checkPin, FloatProvider onConfirm,
            FloatProvider onDismiss, UiComposer composer, int changed) {
        UiDefaults policy = UiDefaults.STRUCTURAL_POLICY;
        composer.startRestartGroup(-699416763);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(message) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirtyWithPin = ((changed & 0x30) == 0 ? dirty | (composer.changed(confirmLabel) ? 32 : 16) : dirty)
                | (composer.changedInstance(checkPin) ? 256 : 128);
        if ((((changed & 0xc00) == 0 ? dirtyWithPin | (composer.changedInstance(onConfirm) ? 2048 : 1024) : dirtyWithPin)
                & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object pinSlot = composer.rememberedValue();
            ArrangementStrategy empty = ComposerConstants.EMPTY;
            if (pinSlot == empty) {
                pinSlot = States.mutableStateOf("", policy);
                composer.updateRememberedValue(pinSlot);
            }
            MutableStateRef pin = (MutableStateRef) pinSlot;
            Object wrongPinSlot = composer.rememberedValue();
            if (wrongPinSlot == empty) {
                wrongPinSlot = States.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(wrongPinSlot);
            }
            MutableStateRef wrongPin = (MutableStateRef) wrongPinSlot;
            long containerColor = ColorPalette.SURFACE;
            // The confirm button, dismiss text, message body and PIN field are passed as separate
            // composable lambdas. The confirm lambda receives checkPin, onConfirm and both
            // remembered states.
            Widgets.alertDialog(onDismiss,
                    CoreUtils.composableLambda(-2059582467, new ConfirmButtonLambda(checkPin, onConfirm, pin, wrongPin, confirmLabel), composer),
                    null, CoreUtils.composableLambda(-1112544581, new TextLambda(onDismiss, (byte) 0), composer),
                    CoreUtils.composableLambda(-165506695, new TextLambda(message, (byte) 1), composer),
                    CoreUtils.composableLambda(308012248, new DialogLambda(pin, wrongPin), composer), null, containerColor, 0L,
                    0L, 0L, null, composer, 102435894);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ActionDialogRestart(message, confirmLabel, checkPin, onConfirm, onDismiss, changed);
        }
    }

    /**
     * For changes of type 1, the hit box grows by the touch padding on every side; other types use
     * the plain bounds. Example: size 100 x 50 with padding 10 x 10 accepts x from -10 to 110 and
     * y from -10 to 60.
     */
    public static final boolean isOutsideRounded(PointerChange change, long size, long extendedTouchPadding) {
        if (change.type == 1) {
            long position = change.position;
            float x = Offset.getX(position);
            float y = Offset.getY(position);
            float minX = -GeometryUtils.width(extendedTouchPadding);
            float maxX = GeometryUtils.width(extendedTouchPadding) + (int) (size >> 32);
            float minY = -GeometryUtils.height(extendedTouchPadding);
            float maxY = GeometryUtils.height(extendedTouchPadding) + (int) (size & 0xffffffffL);
            return x < minX || x > maxX || y < minY || y > maxY;
        }
        return isOutsideBounds(change, size);
    }

    /**
     * A clickable tile with a canvas icon from WorldIconDrawer above the world name and a status
     * line. Change bits are computed here for all four parameters, and the tile is skipped only
     * when all four read unchanged. The icon drawer is rebuilt when world, drawIcon or note
     * changes; onClick does not affect it.
     */
    public static final void WorldTile(World world, String note, FloatProvider drawIcon, FloatProvider onClick,
            UiComposer composer, int changed) {
        composer.startRestartGroup(1840185792);
        int dirty = changed | (composer.changed(world) ? 4 : 2) | (composer.changed(note) ? 32 : 16)
                | (composer.changedInstance(drawIcon) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RoundedShape shape = Shapes.rounded(18.0F);
            UiModifier clipped = CoreUtils.clip(ModifierRoot.INSTANCE, shape);
            int noChange = 0;
            UiModifier tileModifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.ClickableKt.clickable(clipped, false,
                    null, onClick, 7), 4.0F);
            HorizontalAlignment centerHorizontally = UiDefaults.CENTER_HORIZONTALLY;
            ColumnPolicy columnPolicy = Columns.measurePolicy(OffsetFactory.COLUMN_TOP, centerHorizontally, composer, 48);
            int hash = composer.compoundKeyHash;
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Collections.materializeModifier(composer, tileModifier);
            NodeConstructor constructor = NodeOps.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, NodeOps.SET_MEASURE_POLICY, columnPolicy);
            Updaters.set(composer, NodeOps.SET_LOCAL_MAP, localMap);
            StaticLambda setHash = NodeOps.SET_COMPOSITE_HASH;
            if (composer.inserting || !Collections.areEqual(composer.rememberedValue(), hash)) {
                CanvasRestorer.updateCompositeHash(hash, composer, hash, setHash);
            }
            Updaters.set(composer, NodeOps.SET_MODIFIER, materialized);
            UiModifier iconModifier = androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth);
            int iconChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0)
                    | ((dirty & 0x70) == 32 ? 1 : noChange);
            Object iconSlot = composer.rememberedValue();
            if (iconChanged != 0 || iconSlot == ComposerConstants.EMPTY) {
                iconSlot = new WorldIconDrawer(world, drawIcon, note);
                composer.updateRememberedValue(iconSlot);
            }
            Widgets.canvas(iconModifier, (FunctionOne) iconSlot, composer, 6);
            String name = world.name;
            LocalRef typography = TypographyLocals.LOCAL_TYPOGRAPHY;
            TypeStyle labelStyle = ((TypeScale) composer.consume(typography)).label;
            Texts.text(name, null, ColorPalette.TEXT_PRIMARY, 0L, 0L, 0L, 2, false, 1, 0, labelStyle, composer, 384, 3120, 55290);
            // A note replaces the status text and shows in ACCENT. Otherwise an offline world, or
            // one with headroom below 0.6, shows in WARNING; a busy healthy world shows in ACCENT;
            // any other world shows in the secondary text color. Example: online with headroom 0.8
            // and not busy gives the secondary color, while headroom 0.5 gives WARNING.
            String status = note == null ? world.statusText() : note;
            TypeStyle smallStyle = ((TypeScale) composer.consume(typography)).small;
            Texts.text(status, null, note != null ? ColorPalette.ACCENT
                    : world.online && !(world.headroom() < 0.6F) ? World.isBusy(world) ? ColorPalette.ACCENT
                    : ColorPalette.TEXT_SECONDARY : ColorPalette.WARNING, 0L, 0L,
                    0L, 0, false, 0, 0, smallStyle, composer, 0, 0, 65530);
            composer.endGroup(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TileRestart(world, note, drawIcon, onClick, changed, (byte) 1);
        }
    }

    /**
     * The union accepts characters that only one of the two tests catches. For example, the
     * non-breaking space is a space character but not Java whitespace.
     */
    public static boolean isWhitespaceChar(char value) {
        return Character.isWhitespace(value) || Character.isSpaceChar(value);
    }

    /**
     * Shows a world's details in a modal sheet on the surface color. The skip test compares the
     * six content parameters; onDismiss enters it only through the caller's changed bits.
     */
    public static final void WorldSheet(World world, String note, boolean canAct, boolean needsPin, boolean hasActions,
            FunctionOne onAction, FloatProvider onDismiss, UiComposer composer, int changed) {
        composer.startRestartGroup(1553090194);
        if (((changed | (composer.changed(world) ? 4 : 2) | (composer.changed(note) ? 32 : 16)
                | (composer.changedBoolean(canAct) ? 256 : 128) | (composer.changedBoolean(needsPin) ? 2048 : 1024)
                | (composer.changedBoolean(hasActions) ? 16384 : 8192)
                | (composer.changedInstance(onAction) ? 131072 : 65536)) & 0x92493) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Sheets.modalSheet(onDismiss, null, null, 0.0F, null, ColorPalette.SURFACE, 0L, 0L, null, null, null,
                    CoreUtils.composableLambda(54726191, new WorldSheetContent(world, note, canAct, needsPin, hasActions, onAction),
                            composer), composer, 196614);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new WorldSheetRestart(world, note, canAct, needsPin, hasActions, onAction, onDismiss, changed);
        }
    }

    /**
     * Launches block as a job in scope's context combined with the requested one. Mask bit 1
     * replaces the requested context with EmptyContext, and mask bit 2 picks start mode 1 instead
     * of 4. When the combined context has no interceptor and is not itself the default dispatcher,
     * the default dispatcher is added.
     */
    public static LaunchedJob createDetachedScope(TaskScope scope, BaseAnimation context, FunctionTwo block, int mask) {
        CoroutineContext requested = context;
        if ((mask & 1) != 0) {
            requested = EmptyContext.INSTANCE;
        }
        int start;
        if ((mask & 2) != 0) {
            start = 1;
        } else {
            start = 4;
        }
        CoroutineContext combined = PathPool.combineContexts(scope.getContext(), requested, true);
        DefaultDispatcher dispatcher = DispatcherDefaults.DEFAULT;
        if (combined != dispatcher && combined.get(UiDefaults.INTERCEPTOR_KEY) == null) {
            combined = combined.plus(dispatcher);
        }
        LaunchedJob job;
        if (start == 2) {
            job = new LazyJob(combined, block);
        } else {
            job = new LaunchedJob(combined, true);
        }
        job.start(start, job, block);
        return job;
    }

    /**
     * A clickable card, 96 units tall, with a canvas background from SelectLambda(storage,
     * drawIcon) under a padded column holding the name and status. The two endGroup(true) calls
     * close the column node and then the box node, the reverse of the order they were started.
     */
    public static final void StorageTile(Storage storage, String note, FloatProvider drawIcon, FloatProvider onClick,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-468401238);
        int dirty = changed | (composer.changed(storage) ? 4 : 2) | (composer.changed(note) ? 32 : 16)
                | (composer.changedInstance(drawIcon) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiModifier tileModifier = androidx.compose.foundation.ClickableKt.clickable(CoreUtils.clip(androidx.compose.foundation.layout.SizeKt.size(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth,
                    96.0F), Shapes.rounded(43.0F)), false, null, onClick, 7);
            BoxPolicy boxPolicy = Boxes.measurePolicy(UiDefaults.TOP_START, false);
            int boxHash = composer.compoundKeyHash;
            LocalMap boxLocals = composer.currentLocalMap();
            UiModifier boxMaterialized = Collections.materializeModifier(composer, tileModifier);
            NodeConstructor constructor = NodeOps.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            StaticLambda setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
            Updaters.set(composer, setMeasurePolicy, boxPolicy);
            StaticLambda setLocalMap = NodeOps.SET_LOCAL_MAP;
            Updaters.set(composer, setLocalMap, boxLocals);
            StaticLambda setHash = NodeOps.SET_COMPOSITE_HASH;
            if (composer.inserting || !Collections.areEqual(composer.rememberedValue(), boxHash)) {
                CanvasRestorer.updateCompositeHash(boxHash, composer, boxHash, setHash);
            }
            StaticLambda setModifier = NodeOps.SET_MODIFIER;
            Updaters.set(composer, setModifier, boxMaterialized);
            FillElement fillMax = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize;
            int iconChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object iconSlot = composer.rememberedValue();
            if (iconChanged != 0 || iconSlot == ComposerConstants.EMPTY) {
                iconSlot = new SelectLambda(storage, drawIcon, (byte) 2);
                composer.updateRememberedValue(iconSlot);
            }
            Widgets.canvas(fillMax, (FunctionOne) iconSlot, composer, 6);
            UiModifier textModifier = androidx.compose.foundation.layout.PaddingKt.padding(ModifierRoot.INSTANCE, 20.0F, 14.0F);
            ColumnPolicy columnPolicy = Columns.measurePolicy(OffsetFactory.COLUMN_TOP, UiDefaults.START, composer, 0);
            int columnHash = composer.compoundKeyHash;
            LocalMap columnLocals = composer.currentLocalMap();
            UiModifier columnMaterialized = Collections.materializeModifier(composer, textModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, columnPolicy);
            Updaters.set(composer, setLocalMap, columnLocals);
            if (composer.inserting || !Collections.areEqual(composer.rememberedValue(), columnHash)) {
                CanvasRestorer.updateCompositeHash(columnHash, composer, columnHash, setHash);
            }
            Updaters.set(composer, setModifier, columnMaterialized);
            String name = storage.name;
            LocalRef typography = TypographyLocals.LOCAL_TYPOGRAPHY;
            TypeStyle titleStyle = ((TypeScale) composer.consume(typography)).title;
            long primaryText = ColorPalette.TEXT_PRIMARY;
            Texts.text(name, null, primaryText, 0L, 0L, 0L, 2, false, 1, 0, titleStyle, composer, 384, 3120, 55290);
            String status;
            if (note == null) {
                // Without a note, the status reads prefix + percent + " full · " + used + " of " +
                // total, and the "Critical · " prefix appears only for critical storages. A note
                // replaces the whole line and switches its color to ACCENT.
                String prefix = storage.isCritical() ? "Critical \u00b7 " : "";
                String percent = MiscUtils.percentString(storage.usedFraction());
                String used = MiscUtils.byteString(storage.used);
                String total = MiscUtils.byteString(storage.total);
                status = new StringBuilder(prefix).append(percent).append(" full \u00b7 ").append(used).append(" of ").append(total)
                        .toString();
            } else {
                status = note;
            }
            TypeStyle captionStyle = ((TypeScale) composer.consume(typography)).caption;
            Texts.text(status, null, note != null ? ColorPalette.ACCENT : primaryText, 0L, 0L, 0L, 0, false, 0, 0, captionStyle,
                    composer, 0, 0, 65530);
            composer.endGroup(true);
            composer.endGroup(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TileRestart(storage, note, drawIcon, onClick, changed, (byte) 0);
        }
    }

    /**
     * Removing its own key from a single element leaves the empty context; any other key leaves
     * the element unchanged.
     */
    public static CoroutineContext minusKey(ContextElement element, Scope key) {
        return Collections.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
    }

    /**
     * Same arrangement as WorldSheet, for storages. The skip test compares six parameters;
     * onDismiss enters it only through the caller's changed bits.
     */
    public static final void StorageSheet(Storage storage, String note, boolean canAct, boolean needsPin, FunctionTwo onPrune,
            FunctionOne onVent, FloatProvider onDismiss, UiComposer composer, int changed) {
        composer.startRestartGroup(-1790673317);
        if (((changed | (composer.changed(storage) ? 4 : 2) | (composer.changed(note) ? 32 : 16)
                | (composer.changedBoolean(canAct) ? 256 : 128) | (composer.changedBoolean(needsPin) ? 2048 : 1024)
                | (composer.changedInstance(onPrune) ? 16384 : 8192)
                | (composer.changedInstance(onVent) ? 131072 : 65536)) & 0x92493) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Sheets.modalSheet(onDismiss, null, null, 0.0F, null, ColorPalette.SURFACE, 0L, 0L, null, null, null,
                    CoreUtils.composableLambda(-946971618, new StorageSheetContent(storage, onPrune, note, canAct, onVent, needsPin),
                            composer), composer, 196614);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new StorageSheetRestart(storage, note, canAct, needsPin, onPrune, onVent, onDismiss, changed);
        }
    }

    /**
     * Multiplies two column-major 3x3 matrices and returns lhs x rhs in a new array. Each entry is
     * the dot product of a lhs row (indices r, r + 3, r + 6) with a rhs column (indices 3c to 3c +
     * 2). Example: an identity lhs returns rhs's values.
     */
    public static final float[] multiplyMatrix3(float[] lhs, float[] rhs) {
        float l0 = lhs[0];
        float r0 = rhs[0];
        float l3 = lhs[3];
        float r1 = rhs[1];
        float l6 = lhs[6];
        float r2 = rhs[2];
        float c0 = l6 * r2 + (l3 * r1 + l0 * r0);
        float l1 = lhs[1];
        float l4 = lhs[4];
        float l7 = lhs[7];
        float l2 = lhs[2];
        float l5 = lhs[5];
        float l8 = lhs[8];
        float r3 = rhs[3];
        float r4 = rhs[4];
        float r5 = rhs[5];
        float r6 = rhs[6];
        float r7 = rhs[7];
        float r8 = rhs[8];
        return new float[]{c0, l7 * r2 + (l4 * r1 + l1 * r0), r2 * l8 + (r1 * l5 + r0 * l2),
                l6 * r5 + (l3 * r4 + l0 * r3), l7 * r5 + (l4 * r4 + l1 * r3), r5 * l8 + (r4 * l5 + r3 * l2),
                l6 * r8 + (l3 * r7 + l0 * r6), l7 * r8 + (l4 * r7 + l1 * r6), l8 * r8 + (l5 * r7 + l2 * r6)};
    }

    /**
     * A settings dialog with text fields for host, token id and secret. They are seeded from
     * shared preferences once, when their slots are first created, so later preference changes are
     * not read while the dialog stays composed. The PIN starts empty and saving starts false. Both
     * the dismiss handler and the dismiss-text lambda are built around onClose, and the confirm
     * and body lambdas share the same states, passed in different orders.
     */
    public static final void SettingsDialog(SettingsStore settings, FunctionOne onClose, UiComposer composer, int changed) {
        UiDefaults policy = UiDefaults.STRUCTURAL_POLICY;
        composer.startRestartGroup(-1497000308);
        if (((changed | (composer.changedInstance(settings) ? 4 : 2)) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object hostSlot = composer.rememberedValue();
            ArrangementStrategy empty = ComposerConstants.EMPTY;
            if (hostSlot == empty) {
                // A stored null becomes "", so every field state holds a non-null string.
                String stored = settings.prefs.getString("host", "");
                hostSlot = States.mutableStateOf(stored == null ? "" : stored, policy);
                composer.updateRememberedValue(hostSlot);
            }
            MutableStateRef host = (MutableStateRef) hostSlot;
            Object tokenIdSlot = composer.rememberedValue();
            if (tokenIdSlot == empty) {
                String stored = settings.prefs.getString("tokenId", "");
                tokenIdSlot = States.mutableStateOf(stored == null ? "" : stored, policy);
                composer.updateRememberedValue(tokenIdSlot);
            }
            MutableStateRef tokenId = (MutableStateRef) tokenIdSlot;
            Object secretSlot = composer.rememberedValue();
            if (secretSlot == empty) {
                String stored = settings.prefs.getString("secret", "");
                secretSlot = States.mutableStateOf(stored == null ? "" : stored, policy);
                composer.updateRememberedValue(secretSlot);
            }
            MutableStateRef secret = (MutableStateRef) secretSlot;
            Object pinSlot = composer.rememberedValue();
            if (pinSlot == empty) {
                pinSlot = States.mutableStateOf("", policy);
                composer.updateRememberedValue(pinSlot);
            }
            MutableStateRef pin = (MutableStateRef) pinSlot;
            Object savingSlot = composer.rememberedValue();
            if (savingSlot == empty) {
                savingSlot = States.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(savingSlot);
            }
            MutableStateRef saving = (MutableStateRef) savingSlot;
            long containerColor = ColorPalette.SURFACE;
            Object dismissSlot = composer.rememberedValue();
            if (dismissSlot == empty) {
                dismissSlot = new CloseLambda(onClose, (byte) 0);
                composer.updateRememberedValue(dismissSlot);
            }
            MutableStateRef hostRef;
            MutableStateRef pinRef;
            Widgets.alertDialog((FloatProvider) dismissSlot,
                    CoreUtils.composableLambda(1022011204, new SettingsContent(settings, onClose, pinRef = pin, saving,
                            hostRef = host, tokenId, secret, (byte) 0), composer), null,
                    CoreUtils.composableLambda(-1883662078, new TextLambda(onClose, (byte) 2), composer), CoreUtils.SETTINGS_TITLE,
                    CoreUtils.composableLambda(200278943, new SettingsContent(settings, onClose, hostRef, tokenId, secret, pinRef,
                            saving, (byte) 1), composer), null, containerColor, 0L, 0L, 0L,
                    null, composer, 102435888);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new DialogLambda(settings, onClose, changed);
        }
    }

    /**
     * Multiplies point in place by a column-major 3x3 matrix. All three coordinates are read
     * before any is written, because each output row needs the original x, y and z. Example:
     * matrix diagonal (2, 3, 4) turns point (1, 1, 1) into (2, 3, 4).
     */
    public static final void transformPoint(float[] matrix, float[] point) {
        float x = point[0];
        float y = point[1];
        float z = point[2];
        float xx = matrix[0] * x;
        float xy = matrix[3] * y + xx;
        point[0] = matrix[6] * z + xy;
        float yx = matrix[1] * x;
        float yy = matrix[4] * y + yx;
        point[1] = matrix[7] * z + yy;
        float zx = matrix[2] * x;
        float zy = matrix[5] * y + zx;
        point[2] = matrix[8] * z + zy;
    }

    /**
     * For an RGB space whose white point differs from D65 by 0.001 or more, returns a new RGB
     * space with the same primaries, transfer functions and range, adapted to D65. The new
     * transform applies the space's own transform first, then the adaptation computeTransform
     * builds from the matrix in MultiTypeWrapper.bradfordMatrix. Spaces already at D65, and spaces
     * whose model is not RGB, are returned unchanged.
     */
    public static ColorSpace toSrgbSpace(ColorSpace space) {
        WhitePoint d65 = GraphicsDefaults.D65;
        if (MiscUtils.packedEquals(space.model, 12884901888L)) {
            RgbColorSpace rgb = (RgbColorSpace) space;
            WhitePoint whitePoint = rgb.whitePoint;
            if (!isNearlyEqualOffset(whitePoint, d65)) {
                float[] targetXyz = d65.toXyz();
                float[] transform = multiplyMatrix3(computeTransform((float[]) MultiTypeWrapper.bradfordMatrix.payload,
                        whitePoint.toXyz(), targetXyz), rgb.transform);
                return new RgbColorSpace(rgb.name, rgb.primaries, d65, transform, rgb.oetf, rgb.eotf, rgb.minValue,
                        rgb.maxValue, rgb.transferParams, -1);
            }
        }
        return space;
    }

    /**
     * Draws ten soft sparkles in a box about size by 0.7 size around center. Each call seeds a new
     * random source with seed, so positions, radii and strengths repeat every frame and only the
     * time-based wobble and pulse change. Each sparkle takes four random draws in a fixed order.
     * Colors cycle through the list by sparkle index: with three colors, sparkles 0 to 9 use 0, 1,
     * 2, 0, 1, 2, 0, 1, 2, 0. An empty list fails on the remainder by zero.
     */
    public static final void drawSparkles(DrawScope scope, float time, long center, float size, List colors, int seed) {
        RandomSource random = TransformFactory.seeded(seed);
        for (int sparkle = 0; sparkle < 10; sparkle++) {
            float centerX = Offset.getX(center);
            float baseX = (random.nextFloat() - 0.5F) * size + centerX;
            ColorValue[] stops = new ColorValue[2];
            float phase = sparkle;
            float x = (float) Math.sin(time + phase) * size * 0.015F + baseX;
            float centerY = Offset.getY(center);
            float baseY = (random.nextFloat() - 0.5F) * size * 0.7F + centerY;
            long position = OffsetFactory.offset(x, (float) Math.cos(1.3F * phase + time) * size * 0.015F + baseY);
            // Radius ranges from 0.22 to 0.52 of size and strength from 0.07 to 0.17. The time
            // pulse scales alpha between 0.7 and 1.0 of strength.
            float sparkleRadius = (random.nextFloat() * 0.3F + 0.22F) * size;
            float strength = random.nextFloat() * 0.1F + 0.07F;
            long color = ColorValue.withAlpha(((float) Math.sin(phase * 0.9F + time) * 0.15F + 0.85F) * strength,
                    ((ColorValue) colors.get(sparkle % colors.size())).value);
            stops[0] = new ColorValue(color);
            long transparent = ColorValue.TRANSPARENT;
            stops[1] = new ColorValue(transparent);
            List stopList = Collections.listOf(stops);
            scope.drawBrushCircle(new GradientBrush(stopList, null, position, sparkleRadius), sparkleRadius, position);
        }
    }

    /**
     * Pushes the head modifier of each child layout node, last child first, so popping the stack
     * visits the children in order. Example: children A, B, C are pushed as C, B, A, and A pops
     * first. A node with no children pushes nothing.
     */
    public static final void collectChildren(NodeVector stack, ModifierNode node) {
        NodeVector children = getNodeCoordinator(node).getChildren();
        int index = children.size;
        if (index > 0) {
            index--;
            Object[] content = children.content;
            do {
                stack.add((ModifierNode) ((UiNode) content[index]).nodes.head);
            } while (--index >= 0);
        }
    }

    /**
     * Backward focus search over the children. It collects the nearest focus targets with the
     * shared walk, sorts them by FOCUS_ORDER, and tries the focusable ones from last to first with
     * searchFocusAmong, stopping at the first success. The result array starts at 16 slots and at
     * least doubles when full. An unattached node is an illegal state.
     */
    public static final boolean searchChildrenBackward(LayoutNode layoutNode, FocusVisitor visitor) {
        Object[] found = new LayoutNode[16];
        ModifierNode node = layoutNode.node;
        if (node.attached) {
            NodeVector stack = new NodeVector(new ModifierNode[16]);
            ModifierNode child = node.child;
            if (child == null) {
                collectChildren(stack, node);
            } else {
                stack.add(child);
            }
            int count = 0;
            while (stack.isNotEmpty()) {
                ModifierNode current = (ModifierNode) stack.removeAt(stack.size - 1);
                if ((current.aggregateChildKindSet & 0x400) == 0) {
                    collectChildren(stack, current);
                    continue;
                }
                for (; current != null; current = current.child) {
                    if ((current.kindSet & 0x400) != 0) {
                        NodeVector branches = null;
                        while (current != null) {
                            if (current instanceof LayoutNode) {
                                LayoutNode target = (LayoutNode) current;
                                int next = count + 1;
                                if (found.length < next) {
                                    found = Arrays.copyOf(found, Math.max(next, found.length << 1));
                                }
                                found[count] = target;
                                count = next;
                            } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                                ModifierNode delegate = ((DelegatingNode) current).delegate;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++matches == 1) {
                                            current = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new NodeVector(new ModifierNode[16]);
                                            }
                                            if (current != null) {
                                                branches.add(current);
                                                current = null;
                                            }
                                            branches.add(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            current = popOrNull(branches);
                        }
                        break;
                    }
                }
            }
            Arrays.sort(found, 0, count, RandomSeed.FOCUS_ORDER);
            if (count > 0) {
                int index = count - 1;
                do {
                    LayoutNode candidate = (LayoutNode) found[index];
                    if (isFocusableNode(candidate) && searchFocusAmong(candidate, visitor)) {
                        return true;
                    }
                } while (--index >= 0);
            }
            return false;
        }
        ErrorReporter.throwIllegalState("visitChildren called on an unattached node");
        return false;
    }

    /**
     * Returns the first layout modifier reachable from node when node carries kind bit 2. That is
     * node itself, or else a delegate found by descending into nested delegating nodes that also
     * carry bit 2, and otherwise moving along each delegate's child link. A node without bit 2
     * gives null at once.
     */
    public static final LayoutModifier findModifierNode(ModifierNode node) {
        if ((node.kindSet & 2) != 0) {
            if (node instanceof LayoutModifier) {
                return (LayoutModifier) node;
            }
            if (node instanceof DelegatingNode) {
                ModifierNode delegate = ((DelegatingNode) node).delegate;
                while (delegate != null) {
                    if (delegate instanceof LayoutModifier) {
                        return (LayoutModifier) delegate;
                    }
                    if (delegate instanceof DelegatingNode && (delegate.kindSet & 2) != 0) {
                        delegate = ((DelegatingNode) delegate).delegate;
                        continue;
                    }
                    delegate = delegate.child;
                }
            }
        }
        return null;
    }

    /**
     * The forward twin of searchChildrenBackward. Collection and sorting are the same, but
     * candidates are tried from first to last with searchFocus.
     */
    public static final boolean searchChildrenForward(LayoutNode layoutNode, FocusVisitor visitor) {
        Object[] found = new LayoutNode[16];
        ModifierNode node = layoutNode.node;
        if (node.attached) {
            NodeVector stack = new NodeVector(new ModifierNode[16]);
            ModifierNode child = node.child;
            if (child == null) {
                collectChildren(stack, node);
            } else {
                stack.add(child);
            }
            int count = 0;
            while (stack.isNotEmpty()) {
                ModifierNode current = (ModifierNode) stack.removeAt(stack.size - 1);
                if ((current.aggregateChildKindSet & 0x400) == 0) {
                    collectChildren(stack, current);
                    continue;
                }
                for (; current != null; current = current.child) {
                    if ((current.kindSet & 0x400) != 0) {
                        NodeVector branches = null;
                        while (current != null) {
                            if (current instanceof LayoutNode) {
                                LayoutNode target = (LayoutNode) current;
                                int next = count + 1;
                                if (found.length < next) {
                                    found = Arrays.copyOf(found, Math.max(next, found.length << 1));
                                }
                                found[count] = target;
                                count = next;
                            } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                                ModifierNode delegate = ((DelegatingNode) current).delegate;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++matches == 1) {
                                            current = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new NodeVector(new ModifierNode[16]);
                                            }
                                            if (current != null) {
                                                branches.add(current);
                                                current = null;
                                            }
                                            branches.add(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            current = popOrNull(branches);
                        }
                        break;
                    }
                }
            }
            Arrays.sort(found, 0, count, RandomSeed.FOCUS_ORDER);
            if (count > 0) {
                int index = 0;
                do {
                    LayoutNode candidate = (LayoutNode) found[index];
                    if (isFocusableNode(candidate) && searchFocus(candidate, visitor)) {
                        return true;
                    }
                } while (++index < count);
            }
            return false;
        }
        ErrorReporter.throwIllegalState("visitChildren called on an unattached node");
        return false;
    }

    /**
     * Kotlin marks its read-only collection views with KMappedMarker. A set with that marker that
     * is not also a KMutableCollection is rejected with a ClassCastException; any other set is
     * returned unchanged.
     */
    public static Collection asMutableCollection(LinkedHashSet set) {
        if (set instanceof kotlin.jvm.internal.markers.KMappedMarker && !(set instanceof kotlin.jvm.internal.markers.KMutableCollection)) {
            throwClassCast(set, "kotlin.collections.MutableCollection");
            // throwClassCast never returns, so this throw only ends the branch under the
            // language's flow rules.
            throw null;
        }
        return set;
    }

    /**
     * Adding an element to the empty context yields the element alone. Otherwise context is folded
     * through ContentLambda((byte) 10), with the element as the starting value.
     */
    public static CoroutineContext plusElement(ContextElement element, CoroutineContext context) {
        if (context == EmptyContext.INSTANCE) {
            return element;
        }
        return (CoroutineContext) context.fold(element, new ContentLambda((byte) 10));
    }

    /**
     * Applies the same read-only check as asMutableCollection, then casts to List. A null value
     * passes through as null. On a failed cast, the exception and this class's name go to
     * Collections.sanitizeStackTrace before the exception is rethrown.
     */
    public static List asMutableList(Object value) {
        if (value instanceof kotlin.jvm.internal.markers.KMappedMarker && !(value instanceof kotlin.jvm.internal.markers.KMutableList)) {
            throwClassCast(value, "kotlin.collections.MutableList");
            throw null;
        }
        try {
            return (List) value;
        } catch (ClassCastException exception) {
            Collections.sanitizeStackTrace(exception, ComposeUtils.class.getName());
            throw exception;
        }
    }

    /**
     * Pops from the end, which gives LIFO order for parked delegate branches. A null or empty
     * vector gives null, which ends the caller's walk.
     */
    public static final ModifierNode popOrNull(NodeVector vector) {
        if (vector != null && !vector.isEmpty()) {
            return (ModifierNode) vector.removeAt(vector.size - 1);
        }
        return null;
    }

    public static Map asMutableMap(Object value) {
        if (value instanceof kotlin.jvm.internal.markers.KMappedMarker && !(value instanceof kotlin.jvm.internal.markers.KMutableMap)) {
            throwClassCast(value, "kotlin.collections.MutableMap");
            throw null;
        }
        try {
            return (Map) value;
        } catch (ClassCastException exception) {
            Collections.sanitizeStackTrace(exception, ComposeUtils.class.getName());
            throw exception;
        }
    }

    /**
     * Returns how far the pointer moved since the previous event, as a packed offset. A consumed
     * change reports 0L, which packs (0, 0), unless ignoreConsumed is set. Example: previous (10,
     * 10) and current (15, 12) give (5, 2).
     */
    public static final long positionChange(PointerChange change, boolean ignoreConsumed) {
        long previous = change.previousPosition;
        long delta = Offset.minus(change.position, previous);
        if (!ignoreConsumed && change.isConsumed()) {
            return 0L;
        }
        return delta;
    }

    /**
     * A backward one-dimensional focus search. Ordinals 0 and 2 search the children backward.
     * Ordinal 1 needs a focused child. If that child is also at ordinal 1, the search goes into
     * it, then to the earlier siblings, then to the child itself when it can take focus. If the
     * child is at ordinal 0 or 2, only the earlier siblings are tried, and a child at ordinal 3 is
     * an illegal state. Ordinal 3 searches the children backward first and visits the node itself
     * last, the reverse of searchFocus.
     */
    public static final boolean searchFocusAmong(LayoutNode layoutNode, FocusVisitor visitor) {
        int ordinal = layoutNode.getFocusState().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                LayoutNode focusedChild = findFocusedChild(layoutNode);
                if (focusedChild != null) {
                    int childOrdinal = focusedChild.getFocusState().ordinal();
                    if (childOrdinal != 0) {
                        if (childOrdinal == 1) {
                            return searchFocusAmong(focusedChild, visitor)
                                    || searchFocusBetween(layoutNode, focusedChild, 2, visitor)
                                    || focusedChild.getFocusProperties().canFocus && (Boolean) visitor.visit(focusedChild);
                        }
                        if (childOrdinal != 2) {
                            if (childOrdinal != 3) {
                                ErrorReporter.throwNoWhenBranch();
                                return false;
                            }
                            ErrorReporter.throwIllegalState("ActiveParent must have a focusedChild");
                            return false;
                        }
                    }
                    return searchFocusBetween(layoutNode, focusedChild, 2, visitor);
                }
                ErrorReporter.throwIllegalState("ActiveParent must have a focusedChild");
                return false;
            }
            if (ordinal != 2) {
                if (ordinal != 3) {
                    ErrorReporter.throwNoWhenBranch();
                    return false;
                }
                return searchChildrenBackward(layoutNode, visitor)
                        || (layoutNode.getFocusProperties().canFocus ? ((Boolean) visitor.visit(layoutNode)).booleanValue() : false);
            }
        }
        return searchChildrenBackward(layoutNode, visitor);
    }

    /**
     * Uses the map's holder for key, or the key's default holder when the map has none, and has
     * that holder read its value against the whole map.
     */
    public static final Object readLocal(LocalMap map, LocalKey key) {
        Object holder = map.get(key);
        return ((ValueHolder) (holder == null ? key.defaultHolder() : holder)).readValue(map);
    }

    /**
     * null passes. Any other value must be a function type of exactly the given arity; otherwise a
     * ClassCastException naming the expected kotlin.jvm.functions interface is thrown.
     */
    public static void checkArity(int arity, Object value) {
        if (value != null && !isFunctionOfArity(arity, value)) {
            throwClassCast(value, "kotlin.jvm.functions.Function" + arity);
            throw null;
        }
    }

    /**
     * When node is the last node of its coordinator and kind counts as a layout kind, the
     * coordinator it wraps is returned instead of its own.
     */
    public static final NodeCoordinator requireCoordinator(Delegatable node, int kind) {
        NodeCoordinator coordinator = ((ModifierNode) node).node.coordinator;
        if (coordinator.getTail() == node && NodeKindUtil.isLayoutKind(kind)) {
            NodeCoordinator wrapped = coordinator.wrapped;
            return wrapped;
        }
        return coordinator;
    }

    /**
     * Binary search over the first size entries of a sorted array. A hit returns its index. A miss
     * returns ~insertionPoint, which is negative, and the caller recovers the insertion point as
     * ~result. The unsigned shift keeps the midpoint correct even when low + high overflows.
     * Example: [2, 4, 8] with value 5 ends at low 2 and returns ~2 = -3. With duplicates, any
     * matching index may be returned.
     */
    public static final int binarySearch(int[] array, int size, int value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            high = mid - 1;
        }
        return ~low;
    }

    /**
     * Requires the modifier node and its coordinator's tail to both be attached; either failure
     * throws through throwLayoutError. requireCoordinator receives kind 2.
     */
    public static final NodeCoordinator requireLayoutCoordinates(Delegatable node) {
        if (!((ModifierNode) node).node.attached) {
            PathPool.throwLayoutError("Cannot get LayoutCoordinates, Modifier.Node is not attached.");
            throw null;
        }
        NodeCoordinator coordinator = requireCoordinator(node, 2);
        if (!coordinator.getTail().attached) {
            PathPool.throwLayoutError("LayoutCoordinates is not attached.");
            throw null;
        }
        return coordinator;
    }

    /**
     * Same search as the int overload, for long keys.
     */
    public static final int binarySearch(long[] array, int size, long value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            high = mid - 1;
        }
        return ~low;
    }

    /**
     * Despite its name, this returns the UiNode that owns the node's coordinator. A node with no
     * coordinator throws.
     */
    public static final UiNode getNodeCoordinator(Delegatable node) {
        NodeCoordinator coordinator = ((ModifierNode) node).node.coordinator;
        if (coordinator == null) {
            PathPool.throwNodeError("Cannot obtain node coordinator. Is the Modifier.Node attached?");
            throw null;
        }
        return coordinator.layoutNode;
    }

    /**
     * True when the pointer was pressed on the previous event and is up now, meaning a release.
     */
    public static final boolean isHiddenBounds(PointerChange change) {
        return !change.pressed && change.previousPressed;
    }

    /**
     * Throws when the node's UiNode has no owner, rather than returning null.
     */
    public static final NodeOwner requireOwner(Delegatable node) {
        NodeOwner owner = getNodeCoordinator(node).owner;
        if (owner == null) {
            PathPool.throwNodeError("This node does not have an owner.");
            throw null;
        }
        return owner;
    }

    /**
     * A fresh press that nothing has consumed yet. isVisibleBounds below applies the same test
     * without the consumption check.
     */
    public static final boolean isInvisible(PointerChange change) {
        return !change.isConsumed() && change.pressed && !change.previousPressed;
    }

    /**
     * Draws three concentric half ellipses for the rings, at scales 1, 0.89 and 0.79 of an ellipse
     * 3.24 radius wide and 0.8 radius tall, with strokes thinning from 0.09 to 0.068 to 0.046
     * radius. front starts the arcs at 0 degrees and back at 180, so two calls cover both halves.
     * Alpha is 0.85 in front and 0.55 behind, times a per-ring pulse from 0.44 to 1.0 when
     * animated, or a fixed 0.5 otherwise.
     */
    public static final void drawLeafCircles(DrawScope scope, DrawParams params, boolean front) {
        float radius = params.radius;
        long center = params.center;
        float ringWidth = 1.62F * radius;
        float ringHeight = 0.4F * radius;
        Iterator iterator = Collections.listOf(new Float[]{1.0F, 0.89F, 0.79F}).iterator();
        int ring = 0;
        while (iterator.hasNext()) {
            int nextRing = ring + 1;
            float scale = ((Number) iterator.next()).floatValue();
            long color = params.tint((front ? 0.85F : 0.55F)
                    * (params.animated ? (float) Math.sin(ring * 2.0F + params.time * 3.0F) * 0.28F + 0.72F : 0.5F),
                    ColorPalette.RING);
            float startAngle = front ? 0.0F : 180.0F;
            float centerX = Offset.getX(center);
            float halfWidth = ringWidth * scale;
            float centerY = Offset.getY(center);
            float halfHeight = scale * ringHeight;
            scope.drawArc(color, startAngle, OffsetFactory.offset(centerX - halfWidth, centerY - halfHeight),
                    SizeHelper.size(halfWidth * 2.0F, halfHeight * 2.0F), new StrokeStyle((0.09F - ring * 0.022F) * radius, 30));
            ring = nextRing;
        }
    }

    /**
     * Any fresh press, whether consumed or not.
     */
    public static final boolean isVisibleBounds(PointerChange change) {
        return change.pressed && !change.previousPressed;
    }

    /**
     * Searches the siblings of focusedChild in one direction, under a parent that must be in the
     * ActiveParent state. Children are collected and sorted as in searchChildrenForward, then
     * walked in order for direction 1 or in reverse for direction 2; only nodes after focusedChild
     * are tried. Example: with children A, B, C, D and B focused, a forward search tries C then D,
     * and a backward search tries A. If a backward search finds nothing and the parent can take
     * focus, the parent itself is visited, but only when a focus target exists above it.
     */
    public static final boolean searchFocusInSiblings(LayoutNode layoutNode, LayoutNode focusedChild, int direction,
            FocusVisitor visitor) {
        if (layoutNode.getFocusState() == FocusStateKind.ActiveParent) {
            Object[] found = new LayoutNode[16];
            ModifierNode node = layoutNode.node;
            if (node.attached) {
                NodeVector stack = new NodeVector(new ModifierNode[16]);
                ModifierNode child = node.child;
                if (child == null) {
                    collectChildren(stack, node);
                } else {
                    stack.add(child);
                }
                int count = 0;
                ModifierNode ancestorFound;
                while (true) {
                    boolean hasMore = stack.isNotEmpty();
                    ancestorFound = null;
                    if (!hasMore) {
                        break;
                    }
                    ModifierNode current = (ModifierNode) stack.removeAt(stack.size - 1);
                    if ((current.aggregateChildKindSet & 0x400) == 0) {
                        collectChildren(stack, current);
                        continue;
                    }
                    for (; current != null; current = current.child) {
                        if ((current.kindSet & 0x400) != 0) {
                            NodeVector branches = null;
                            while (current != null) {
                                if (current instanceof LayoutNode) {
                                    LayoutNode target = (LayoutNode) current;
                                    int next = count + 1;
                                    if (found.length < next) {
                                        found = Arrays.copyOf(found, Math.max(next, found.length << 1));
                                    }
                                    found[count] = target;
                                    count = next;
                                } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                                    ModifierNode delegate = ((DelegatingNode) current).delegate;
                                    int matches = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 0x400) != 0) {
                                            if (++matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (branches == null) {
                                                    branches = new NodeVector(new ModifierNode[16]);
                                                }
                                                if (current != null) {
                                                    branches.add(current);
                                                    current = null;
                                                }
                                                branches.add(delegate);
                                            }
                                        }
                                    }
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                current = popOrNull(branches);
                            }
                            break;
                        }
                    }
                }
                Arrays.sort(found, 0, count, RandomSeed.FOCUS_ORDER);
                if (direction != 1) {
                    if (direction != 2) {
                        ErrorReporter.throwIllegalState("This function should only be used for 1-D focus search");
                        return false;
                    }
                    // last is count - 1, so an empty list gives -1 and the walk is skipped.
                    int index = new IntSpan(0, count - 1, 1).last;
                    if (index >= 0) {
                        int passedChild = 0;
                        while (true) {
                            if (passedChild != 0) {
                                LayoutNode candidate = (LayoutNode) found[index];
                                if (isFocusableNode(candidate) && searchFocusAmong(candidate, visitor)) {
                                    return true;
                                }
                            }
                            // The flag is set after the check, so focusedChild itself is never
                            // offered again.
                            if (Collections.areEqual(found[index], focusedChild)) {
                                passedChild = 1;
                            }
                            if (index == 0) {
                                break;
                            }
                            index--;
                        }
                    }
                } else {
                    int last = new IntSpan(0, count - 1, 1).last;
                    if (last >= 0) {
                        int passedChild = 0;
                        int index = 0;
                        while (true) {
                            if (passedChild != 0) {
                                LayoutNode candidate = (LayoutNode) found[index];
                                if (isFocusableNode(candidate) && searchFocus(candidate, visitor)) {
                                    return true;
                                }
                            }
                            if (Collections.areEqual(found[index], focusedChild)) {
                                passedChild = 1;
                            }
                            if (index == last) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                // Climbs from this node's parent modifier, then from the tail of each ancestor
                // layout node's chain, to the first focus-target LayoutNode above it. Only whether
                // such an ancestor exists matters; the visit itself goes to layoutNode.
                if (direction != 1 && layoutNode.getFocusProperties().canFocus) {
                    ModifierNode self = layoutNode.node;
                    if (self.attached) {
                        ModifierNode ancestor = self.parent;
                        UiNode owner = getNodeCoordinator(layoutNode);
                        ancestors: while (owner != null) {
                            if ((((ModifierNode) owner.nodes.head).aggregateChildKindSet & 0x400) != 0) {
                                for (; ancestor != null; ancestor = ancestor.parent) {
                                    if ((ancestor.kindSet & 0x400) != 0) {
                                        ModifierNode current = ancestor;
                                        NodeVector branches = null;
                                        while (current != null) {
                                            if (current instanceof LayoutNode) {
                                                ancestorFound = current;
                                                break ancestors;
                                            }
                                            if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                                                ModifierNode delegate = ((DelegatingNode) current).delegate;
                                                int matches = 0;
                                                for (; delegate != null; delegate = delegate.child) {
                                                    if ((delegate.kindSet & 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            current = delegate;
                                                        } else {
                                                            if (branches == null) {
                                                                branches = new NodeVector(new ModifierNode[16]);
                                                            }
                                                            if (current != null) {
                                                                branches.add(current);
                                                                current = null;
                                                            }
                                                            branches.add(delegate);
                                                        }
                                                    }
                                                }
                                                if (matches == 1) {
                                                    continue;
                                                }
                                            }
                                            current = popOrNull(branches);
                                        }
                                    }
                                }
                            }
                            owner = owner.getParent();
                            if (owner != null) {
                                NodeChain chain = owner.nodes;
                                if (chain != null) {
                                    ancestor = (TailNode) chain.tail;
                                    continue;
                                }
                            }
                            ancestor = null;
                        }
                        if (ancestorFound != null) {
                            return (Boolean) visitor.visit(layoutNode);
                        }
                        return false;
                    }
                    ErrorReporter.throwIllegalState("visitAncestors called on an unattached node");
                }
                return false;
            }
            ErrorReporter.throwIllegalState("visitChildren called on an unattached node");
            return false;
        }
        ErrorReporter.throwIllegalState("This function should only be used within a parent that has focus.");
        return false;
    }

    /**
     * Accepts radixes 2 through 36 inclusive. Both 1 and 37 throw an IllegalArgumentException
     * whose message names the radix and the valid range.
     */
    public static void checkRadix(int radix) {
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException(CanvasRestorer.builder(radix, "radix ", " was not in valid range ")
                    .append(new IntSpan(2, 36, 1)).toString());
        }
    }

    /**
     * Shades a circle of radius size like a lit sphere. A radial brush, centered 0.4 size up and
     * left of center with radius 2.05 size, runs from a faint white highlight, to transparent by
     * 0.3, to black at 0.12 of alpha at 0.62 and 0.72 of alpha at the rim. Example with size 10:
     * the brush center is about 5.66 from the circle center, so the circle's edge spans 0.21 to
     * 0.76 of the brush radius and never reaches the full-strength rim stop.
     */
    public static final void drawGlowHalo(DrawScope scope, long center, float size, float alpha) {
        BrushStop[] stops = new BrushStop[4];
        Float highlightStop = 0.0F;
        long highlight = ColorValue.withAlpha(0.2F * alpha, ColorValue.WHITE);
        ColorValue highlightColor = new ColorValue(highlight);
        stops[0] = new BrushStop(highlightStop, highlightColor);
        Float clearStop = 0.3F;
        long transparent = ColorValue.TRANSPARENT;
        ColorValue clearColor = new ColorValue(transparent);
        stops[1] = new BrushStop(clearStop, clearColor);
        Float shadeStop = 0.62F;
        long black = ColorValue.BLACK;
        long shade = ColorValue.withAlpha(0.12F * alpha, black);
        ColorValue shadeColor = new ColorValue(shade);
        stops[2] = new BrushStop(shadeStop, shadeColor);
        Float edgeStop = 1.0F;
        long edge = ColorValue.withAlpha(alpha * 0.72F, black);
        ColorValue edgeColor = new ColorValue(edge);
        stops[3] = new BrushStop(edgeStop, edgeColor);
        float centerX = Offset.getX(center);
        float offset = 0.4F * size;
        scope.drawBrushCircle(ArrangementStrategy.createGradientBrush(stops,
                OffsetFactory.offset(centerX - offset, Offset.getY(center) - offset), 2.05F * size), size, center);
    }

    /**
     * Reports every query as unsupported, so callers that check first never reach produce.
     */
    public boolean supports(Query query) {
        return false;
    }

    /**
     * Always throws IllegalStateException with an empty message.
     */
    public Object produce(Query query) {
        throw new IllegalStateException("");
    }

    /**
     * Throws thrown as it is, checked or not: the cast to the type variable is erased at run time,
     * so nothing is wrapped. The declared return type lets callers write throw
     * rethrowUnchecked(t), which marks the rest of the path as unreachable.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
