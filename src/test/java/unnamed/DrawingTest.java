/*
 * Draws into bitmaps under Robolectric's native graphics mode and checks drawing code by its
 * pixels: the styled planet action, rings and bolts, each drawing helper, the sky backdrop and
 * streak overlay, the layer action, render-node drawing, and a canvas state's transform. scope
 * makes a fresh bitmap, canvas and DrawScope and keeps the first two in fields, so painted and
 * getSaveCount always look at the most recent scope. Most checks also expect a save count of 1,
 * meaning each draw restores every save it makes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {
    private Bitmap bitmap;
    private Canvas canvas;

    /**
     * Replaces the bitmap and canvas fields, so any earlier scope's pixels are no longer checked.
     */
    private DrawScope scope(int width, int height, float density) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        return new DrawScope(canvas, width, height, density);
    }

    /**
     * Counts pixels with any alpha, so drawing of any color counts.
     */
    private int painted() {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                count += Color.alpha(bitmap.getPixel(x, y)) > 0 ? 1 : 0;
            }
        }
        return count;
    }

    /**
     * Fills the whole scope; masking with 0xFFFFFFFFL keeps an int ARGB's bits as an unsigned
     * long, so opaque, negative ints don't sign-extend.
     */
    private static FunctionOne fill(int argb) {
        return arg -> {
            DrawScope.drawRect((DrawScope) arg, OffsetFactory.color(argb & 0xFFFFFFFFL), 0L, ((DrawScope) arg).size(), 1.0F, 0);
            return null;
        };
    }

    @Test
    public void styledDrawActionDrawsEveryKindBalanced() {
        for (StyleKind kind : StyleKind.values()) {
            // Three flag bits pick the StyleSpec's two booleans and whether a busy label is
            // passed, giving 8 combinations per kind.
            for (int flags = 0; flags < 8; flags++) {
                DrawScope scope = scope(120, 120, 2.0F);
                StyleSpec style = new StyleSpec(kind, 1.0F, (flags & 1) != 0, 3, (flags & 2) != 0);
                new StyledDrawAction(style, () -> 1.3F, (flags & 4) != 0 ? "busy" : null).invoke(scope);
                assertEquals(kind + " " + flags, 1, canvas.getSaveCount());
                // Over 300 painted pixels shows each combination draws something visible.
                assertTrue(kind + " " + flags, painted() > 300);
            }
        }
        // Planets fill their centre; the overlay puts its ring at 1.3 radius (36 * 1.3 = 46.8 from the centre).
        DrawScope scope = scope(120, 120, 2.0F);
        new StyledDrawAction(new StyleSpec(StyleKind.OCEAN, 1.0F, false, 3, false), () -> 0.0F, null).invoke(scope);
        // The centre pixel is well painted by the planet's fill.
        assertTrue(Color.alpha(bitmap.getPixel(60, 60)) > 100);
        // (60, 13) is 47 px above the centre, past the planet and on the overlay's ring, so it
        // stays empty until the last StyleSpec flag is set below.
        assertEquals(0, Color.alpha(bitmap.getPixel(60, 13)));
        scope = scope(120, 120, 2.0F);
        new StyledDrawAction(new StyleSpec(StyleKind.OCEAN, 1.0F, false, 3, true), () -> 0.0F, null).invoke(scope);
        assertTrue(Color.alpha(bitmap.getPixel(60, 13)) > 0);
    }

    @Test
    public void boltsStayInsideTheirPlanet() {
        DrawScope scope = scope(200, 200, 1.0F);
        DrawParams params = new DrawParams(200, 200, 1.0F, false, 5, 0.0F, 1.0F);
        ComposeUtils.drawPlanetRings(scope, params);
        assertEquals(1, canvas.getSaveCount());
        // Radius 60 at (100, 100); the moon (radius 9.6) sits cos(5) * 90, sin(5) * 30 from the centre.
        // The still planet draws no wave, so outside both nothing is drawn: the faint bolts are clipped.
        float moonX = 100 + (float) Math.cos(5) * 90;
        float moonY = 100 + (float) Math.sin(5) * 30;
        int inside = 0;
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // The 62 and 12 limits leave 2 and 2.4 px beyond the radii 60 and 9.6 for
                // antialiased edges.
                boolean planet = Math.hypot(x + 0.5 - 100, y + 0.5 - 100) < 62;
                boolean moon = Math.hypot(x + 0.5 - moonX, y + 0.5 - moonY) < 12;
                int alpha = Color.alpha(bitmap.getPixel(x, y));
                if (!planet && !moon) {
                    // Anything outside both discs must be fully transparent.
                    assertEquals(x + "," + y, 0, alpha);
                } else if (planet && alpha > 0) {
                    inside++;
                }
            }
        }
        // Over 10000 painted pixels inside a disc of about π × 60² ≈ 11310 means the planet is
        // mostly filled.
        assertTrue(inside > 10000);
    }

    @Test
    public void everyDrawingFunctionDrawsBalanced() {
        DrawParams still = new DrawParams(160, 160, 1.0F, false, 1, 2.0F, 1.0F);
        DrawParams moving = new DrawParams(160, 160, 1.0F, true, -2, 2.0F, 0.8F);
        for (DrawParams params : new DrawParams[]{still, moving}) {
            // The two inner-wave jobs use moving in both passes, because the still wave draws
            // nothing and would fail painted() > 20; that case is checked after the loop.
            FunctionOne[] jobs = {
                    s -> { ComposeUtils.drawOrbitIcon((DrawScope) s, params); return null; },
                    s -> { ComposeUtils.drawPlanetRings((DrawScope) s, params); return null; },
                    s -> { ComposeUtils.drawGlow((DrawScope) s, params, params.center); return null; },
                    s -> { ComposeUtils.drawArcSegment(params, (DrawScope) s, 0.3F, 0.2F, 30F, 10F, ColorValue.WHITE); return null; },
                    s -> { ComposeUtils.drawRingSwirl((DrawScope) s, params); return null; },
                    s -> { ComposeUtils.drawBounceBall((DrawScope) s, params); return null; },
                    s -> { ComposeUtils.drawRadialDots(params, (DrawScope) s, ColorValue.WHITE, 50F, 20F, true); return null; },
                    s -> { ComposeUtils.drawRadialTicks(params, (DrawScope) s, 50F, 20F, false); return null; },
                    s -> { ComposeUtils.drawHalo((DrawScope) s, params.center, 40F, ColorValue.WHITE); return null; },
                    s -> { ComposeUtils.drawInnerWave((DrawScope) s, moving, ColorPalette.GLOW, 1.0F, 1.5F); return null; },
                    s -> { ComposeUtils.drawInnerWaveDefault((DrawScope) s, moving, ColorPalette.GLOW, 0.0F, 12); return null; },
                    s -> { ComposeUtils.drawSparkles((DrawScope) s, 1.0F, params.center, 120F,
                            Collections.listOf(new ColorValue[]{new ColorValue(ColorValue.WHITE)}), 4); return null; },
                    s -> { ComposeUtils.drawLeafCircles((DrawScope) s, params, true); return null; },
                    s -> { ComposeUtils.drawGlowHalo((DrawScope) s, params.center, 40F, 1.0F); return null; },
                    s -> { ComposeUtils.drawAnimationOverlay((DrawScope) s, params); return null; }};
            for (int i = 0; i < jobs.length; i++) {
                // A fresh 160×160 scope per job means the pixel count covers only that job's
                // drawing.
                jobs[i].invoke(scope(160, 160, 1.0F));
                assertEquals("job " + i, 1, canvas.getSaveCount());
                assertTrue("job " + i, painted() > 20);
            }
        }
        // The still inner wave draws nothing.
        ComposeUtils.drawInnerWave(scope(50, 50, 1.0F), still, ColorPalette.GLOW, 1.0F, 1.5F);
        assertEquals(0, painted());
    }

    @Test
    public void backdropPaintsSkyAndMoon() {
        DrawScope scope = scope(400, 800, 2.0F);
        new BackgroundPainter(new AnimatedState(1.0F), (byte) 0).invoke(scope);
        assertEquals(1, canvas.getSaveCount());
        int top = bitmap.getPixel(200, 2);
        // The top row is opaque, and blue grows toward the bottom of the sky.
        assertEquals(255, Color.alpha(top));
        assertTrue(Color.blue(bitmap.getPixel(200, 798)) > Color.blue(top));
        // The moon: radius 18 at (284, 28), much brighter than the sky beside it.
        int moon = bitmap.getPixel(287, 31);
        int sky = bitmap.getPixel(150, 28);
        // Red plus green at the moon must exceed twice the sky's beside it plus 100.
        assertTrue(Color.red(moon) + Color.green(moon) > 2 * (Color.red(sky) + Color.green(sky)) + 100);
    }

    @Test
    public void overlayStreakShowsOnlyInItsWindow() {
        // 0.61 of a full 2π turn lies inside the streak's window; 0.3 below lies outside it, where
        // the head pixel stays mostly transparent though the painter still paints over 100 pixels.
        float inWindow = 6.2831855F * 0.61F;
        DrawScope scope = scope(400, 400, 3.0F);
        new BackgroundPainter(new AnimatedState(inWindow), (byte) 1).invoke(scope);
        assertEquals(1, canvas.getSaveCount());
        // f7 = 0.5 puts the head halfway, at (0.68w, 0.18h), drawn white.
        assertTrue(Color.alpha(bitmap.getPixel(272, 72)) > 200);
        scope = scope(400, 400, 3.0F);
        new BackgroundPainter(new AnimatedState(6.2831855F * 0.3F), (byte) 1).invoke(scope);
        assertTrue(Color.alpha(bitmap.getPixel(272, 72)) < 100);
        assertTrue(painted() > 100);
    }

    @Test
    public void drawLayerActionDrawsContentThenShape() {
        DrawScope scope = scope(60, 60, 1.0F);
        scope.content = fill(Color.RED);
        // The content fill runs first, then the blue shape over the edges: the centre stays red
        // and a pixel 2 px in from the left is blue.
        new DrawLayerAction(new SolidColorBrush(OffsetFactory.color(0xFF0000FFL)), 0L, SizeHelper.size(60, 60),
                new StrokeStyle(10, 30)).invoke(scope);
        assertEquals(Color.RED, bitmap.getPixel(30, 30));
        assertEquals(Color.BLUE, bitmap.getPixel(2, 30));
        assertEquals(1, canvas.getSaveCount());
    }

    @Test
    public void renderNodeDrawsLayerClippedAndTracksChildren() {
        // Going by the assertions, the parent sits at (10, 20) with a 30×30 size and the child 12
        // px inside it, so the child's green lands at (23, 33).
        RenderLayer child = new RenderLayer(fill(Color.GREEN), (12L << 32) | 12, (4L << 32) | 4, 1.0F);
        boolean[] drawChild = {true};
        RenderLayer parent = new RenderLayer(arg -> {
            fill(Color.BLUE).invoke(arg);
            if (drawChild[0]) {
                ComposeUtils.drawRenderNode((DrawScope) arg, child);
            }
            return null;
        }, (10L << 32) | 20, (30L << 32) | 30, 1.0F);
        // With clip on and 8 px rounded corners, the corner pixel (11, 49) is cut away and nothing
        // outside the layer, such as (5, 5), is drawn.
        parent.clip = true;
        parent.outline = new RoundRectOutline(new Bounds(0, 0, 30, 30, 8, 8));
        DrawScope scope = scope(60, 60, 1.0F);
        ComposeUtils.drawRenderNode(scope, parent);
        assertEquals(1, canvas.getSaveCount());
        assertEquals(Color.GREEN, bitmap.getPixel(23, 33));
        assertEquals(Color.BLUE, bitmap.getPixel(20, 30));
        assertEquals(0, Color.alpha(bitmap.getPixel(11, 21 + 28)));
        assertEquals(0, Color.alpha(bitmap.getPixel(5, 5)));
        // Drawing the child in the parent's recording counts one use; re-recording without it
        // drops the count to 0.
        assertEquals(1, child.usageCount);
        drawChild[0] = false;
        parent.record();
        assertEquals(0, child.usageCount);

        // Half alpha goes through a paint-backed layer; a hardware canvas leaves position and alpha to the node.
        parent.impl.alpha = 0.5F;
        parent.impl.elevation = 2.0F;
        parent.outline = new RectBackground(new Rect(0, 0, 30, 30));
        scope = scope(60, 60, 1.0F);
        ComposeUtils.drawRenderNode(scope, parent);
        // Half alpha gives about 127 of 255, within 2.
        assertEquals(127, Color.alpha(bitmap.getPixel(20, 30)), 2);
        RenderNode node = new RenderNode("layer");
        node.setPosition(0, 0, 60, 60);
        RecordingCanvas hardware = node.beginRecording();
        int saves = hardware.getSaveCount();
        // On a hardware recording canvas the call must leave the save count as it found it.
        assertTrue(hardware.isHardwareAccelerated());
        ComposeUtils.drawRenderNode(new DrawScope(hardware, 60, 60, 1.0F), parent);
        assertEquals(saves, hardware.getSaveCount());
        node.endRecording();
    }

    @Test
    public void canvasState2ResolvesItsTransform() {
        CanvasState2 state = new CanvasState2(new DensityConverter(2.0F), new UnitConverter(1.5F), null, null);
        // The factor is 2.0 × 1.5 = 3.0, the density and the unit converter multiplied; the pivot
        // x starts as NaN.
        assertEquals(3.0F, state.transform.factor, 0.0F);
        assertTrue(Float.isNaN(state.pivotX));
    }
}
