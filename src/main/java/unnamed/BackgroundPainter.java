/*
 * Draws one of two animated backdrops into a DrawScope, chosen by type. Type 0 paints a vertical
 * gradient, three sparkle layers, a tilted elliptical glow, 170 stars, and a disc with a halo and
 * two arcs. Other types paint 20 wobbling soft lights and, during one window of the cycle, a
 * moving streak. Every animated term derives from the float read from palette.progress at the
 * start of each call. Canvas transforms sit between save and restore so they reach only the shapes
 * drawn inside.
 */
package unnamed;

import java.util.List;

public final class BackgroundPainter implements FunctionOne {
    public final byte type;
    public final AnimatedState palette;

    public BackgroundPainter(AnimatedState palette, byte type) {
        this.type = type;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object obj) {
        byte type = this.type;
        VoidResult unit = VoidResult.INSTANCE;
        AnimatedState palette = this.palette;
        switch (type) {
            case 0: {
                DrawScope drawScope = (DrawScope) obj;
                // progress goes into sin as an angle, so each star's twinkle repeats every 2π of
                // progress.
                float floatValue = ((Number) palette.progress.getValue()).floatValue();
                float width = GeometryUtils.width(drawScope.size());
                float height = GeometryUtils.height(drawScope.size());
                // flags 10 has bit 2 set, so the gradient runs from (0, 0) to (0, height),
                // GRADIENT_TOP to GRADIENT_BOTTOM across the whole height.
                DrawScope.drawRectWithBrush(drawScope, ArrangementStrategy.createLinearGradient(Collections.listOf(new ColorValue[]{new ColorValue(ColorPalette.GRADIENT_TOP), new ColorValue(ColorPalette.GRADIENT_BOTTOM)}), 0.0f, height, 10), 0L, 0L, 0.0f, null, 126);
                long sparkleCenter = OffsetFactory.offset(width * 0.15f, height * 0.2f);
                // sparkleRadius of 0.7w is shared by the first and third layers; the second layer
                // uses 0.6w.
                float sparkleRadius = width * 0.7f;
                ComposeUtils.drawSparkles(drawScope, floatValue, sparkleCenter, sparkleRadius, Collections.listOf(new ColorValue[]{new ColorValue(ColorPalette.GLOW_PRIMARY), new ColorValue(ColorPalette.GLOW_SECONDARY)}), 1);
                ComposeUtils.drawSparkles(drawScope, floatValue, OffsetFactory.offset(0.92f * width, 0.52f * height), width * 0.6f, Collections.listOf(new ColorValue[]{new ColorValue(ColorPalette.GLOW_SECONDARY), new ColorValue(ColorPalette.GLOW_PRIMARY)}), 2);
                ComposeUtils.drawSparkles(drawScope, floatValue, OffsetFactory.offset(width * 0.25f, 0.84f * height), sparkleRadius, Collections.listOf(new ColorValue[]{new ColorValue(ColorPalette.GLOW_TERTIARY), new ColorValue(ColorPalette.GLOW_PRIMARY)}), 3);
                long ellipseCenter = OffsetFactory.offset(width * 0.8f, height * 0.9f);
                CanvasState state = drawScope.getDrawContext();
                long savedSize = state.getSize();
                // Saving before the rotate and scale confines them to the ellipse and its center
                // dot. If drawing throws, CanvasRestorer restores the state and the error is
                // rethrown. Otherwise the canvas is restored and the saved size is put back, so
                // the stars after it are drawn without the transform.
                state.getCanvas().save();
                try {
                    MultiTypeWrapper transformer = state.transform;
                    transformer.rotate(-28.0f, ellipseCenter);
                    // Rotating by -28° and squashing y to 0.32, both about ellipseCenter, turns
                    // the circular gradient into a tilted flat ellipse.
                    transformer.scale(1.0f, 0.32f, ellipseCenter);
                    float ellipseRadius = 0.16f * width;
                    drawScope.drawBrushCircle(ArrangementStrategy.createBrushStyle(Collections.listOf(new ColorValue[]{new ColorValue(ColorValue.withAlpha(0.35f, OffsetFactory.color(4292660223L))), new ColorValue(ColorValue.withAlpha(0.12f, ColorPalette.GLOW_PRIMARY)), new ColorValue(ColorValue.TRANSPARENT)}), ellipseCenter, ellipseRadius), ellipseRadius, ellipseCenter);
                    DrawScope.drawCircle(drawScope, ColorValue.withAlpha(0.6f, ColorValue.WHITE), width * 0.008f, ellipseCenter, null, 120);
                } catch (Throwable e) {
                    CanvasRestorer.restore(state, savedSize);
                    throw e;
                }
                state.getCanvas().restore();
                state.setSize(savedSize);
                // A new source from the fixed seed 11 is made on every call. Each star takes three
                // floats in order (x, y, size), so adding or reordering a draw changes every later
                // star.
                RandomSource seeded = TransformFactory.seeded(11);
                for (int i = 0; i < 170; i++) {
                    long starCenter = OffsetFactory.offset(seeded.nextFloat() * width, seeded.nextFloat() * height);
                    // The 4th power skews stars toward small sizes. u = 0.5 gives pow 0.0625 and
                    // radius density × (1.1 × 0.0625 + 0.35) × 0.7 ≈ 0.293 × density. Radii range
                    // from 0.245 to 1.015 times density.
                    float pow = (float) Math.pow(seeded.nextFloat(), 4.0d);
                    float radius = drawScope.getDensity() * (1.1f * pow + 0.35f) * 0.7f;
                    // Of the 170 stars, indices 0, 9, … 162 (19 stars) use STAR_HIGHLIGHT, indices
                    // 4, 13, … 166 (19 stars) use STAR_ACCENT, and the other 132 use STAR_BASE.
                    int colorIndex = i % 9;
                    long starColor;
                    if (colorIndex != 0) {
                        if (colorIndex != 4) {
                            starColor = ColorPalette.STAR_BASE;
                        } else {
                            starColor = ColorPalette.STAR_ACCENT;
                        }
                    } else {
                        starColor = ColorPalette.STAR_HIGHLIGHT;
                    }
                    // Only every third star twinkles. phaseIndex becomes 1, so twinkle =
                    // (sin(progress + i) × 0.5 + 0.5) × 0.65 + 0.35, which runs from 0.35 to 1.0.
                    // The other stars hold a constant 0.8.
                    int phaseIndex = i % 3;
                    float twinkle;
                    if (phaseIndex == 0) {
                        phaseIndex++;
                        twinkle = ((float) Math.sin(phaseIndex * floatValue + i) * 0.5f + 0.5f) * 0.65f + 0.35f;
                    } else {
                        twinkle = 0.8f;
                    }
                    DrawScope.drawCircle(drawScope, ColorValue.withAlpha((pow * 0.6f + 0.35f) * twinkle, starColor), radius, starCenter, null, 120);
                    // Only the largest stars get a halo: pow > 0.55 needs the drawn float above
                    // about 0.861.
                    if (pow > 0.55f) {
                        ComposeUtils.drawHalo(drawScope, starCenter, radius * 4.0f, ColorValue.withAlpha(twinkle * 0.35f, starColor));
                    }
                }
                // The disc sits near the top at (0.71w, 0.035h), with a radius of 4.5% of the
                // shorter side. Its glow fades from 20% alpha to transparent over five radii.
                long moonCenter = OffsetFactory.offset(width * 0.71f, 0.035f * height);
                float moonRadius = Math.min(width, height) * 0.045f;
                long moonColor = OffsetFactory.color(4288449760L);
                List glowColors = Collections.listOf(new ColorValue[]{new ColorValue(ColorValue.withAlpha(0.2f, moonColor)), new ColorValue(ColorValue.TRANSPARENT)});
                float glowRadius = moonRadius * 5.0f;
                drawScope.drawBrushCircle(new GradientBrush(glowColors, null, moonCenter, glowRadius), glowRadius, moonCenter);
                CanvasState state2 = drawScope.getDrawContext();
                long savedSize2 = state2.getSize();
                state2.getCanvas().save();
                // Declared outside the try so that the second arc, drawn after the disc, reuses
                // the same box, color and stroke width.
                float offsetX;
                float offsetY;
                float strokeWidth;
                long arcColor;
                float arcWidth;
                float arcHeight;
                try {
                    state2.transform.rotate(-20.0f, moonCenter);
                    arcColor = ColorPalette.ARC_TINT;
                    long withAlpha = ColorValue.withAlpha(0.35f, arcColor);
                    float x = Offset.getX(moonCenter);
                    offsetX = 1.8f * moonRadius;
                    float y = Offset.getY(moonCenter);
                    offsetY = 0.45f * moonRadius;
                    // topLeft is the center minus half of arcWidth and of arcHeight (1.8r = 3.6r /
                    // 2 and 0.45r = 0.9r / 2), so the oval box is centered on the disc. Example: r
                    // = 10 gives a 36 × 9 box.
                    long topLeft = OffsetFactory.offset(x - offsetX, y - offsetY);
                    arcWidth = moonRadius * 3.6f;
                    arcHeight = moonRadius * 0.9f;
                    drawScope.drawArc(withAlpha, 180.0f, topLeft, SizeHelper.size(arcWidth, arcHeight), new StrokeStyle(strokeWidth = moonRadius * 0.12f, 30));
                } finally {
                    CanvasRestorer.restore(state2, savedSize2);
                }
                // Draw order matters here. The arc passed 180 is painted before the disc, so the
                // disc covers it where they overlap. The arc passed 0 is painted after it at 0.7
                // alpha, so it lies on top.
                DrawScope.drawCircle(drawScope, moonColor, moonRadius, moonCenter, null, 120);
                ComposeUtils.drawGlowHalo(drawScope, moonCenter, moonRadius, 1.0f);
                CanvasState state3 = drawScope.getDrawContext();
                long savedSize3 = state3.getSize();
                state3.getCanvas().save();
                try {
                    state3.transform.rotate(-20.0f, moonCenter);
                    drawScope.drawArc(ColorValue.withAlpha(0.7f, arcColor), 0.0f, OffsetFactory.offset(Offset.getX(moonCenter) - offsetX, Offset.getY(moonCenter) - offsetY), SizeHelper.size(arcWidth, arcHeight), new StrokeStyle(strokeWidth, 30));
                } finally {
                    CanvasRestorer.restore(state3, savedSize3);
                }
                return unit;
            }
            default: {
                DrawScope drawScope = (DrawScope) obj;
                float floatValue2 = ((Number) palette.progress.getValue()).floatValue();
                float width2 = GeometryUtils.width(drawScope.size());
                float height2 = GeometryUtils.height(drawScope.size());
                // A fresh source from seed 5 is made per call. Each light takes four draws in
                // order (x, y, speed, radius), so inserting a draw shifts every later light.
                RandomSource seededProvider = TransformFactory.seeded(5);
                for (int i = 0; i < 20; i++) {
                    float next = seededProvider.nextFloat();
                    // y starts between 0.15 and 0.98 of the height. nextInt(2) gives 0 or 1, so
                    // phase advances at 1× or 2× progress.
                    float next2 = seededProvider.nextFloat() * 0.83f + 0.15f;
                    int nextInt = seededProvider.nextInt(2);
                    float phase = (nextInt + 1) * floatValue2;
                    float index = i;
                    // The base point (next·w, next2·h) wobbles by at most ±2.5% of the width and
                    // ±1.5% of the height.
                    long lightCenter = OffsetFactory.offset(((float) Math.sin(1.3f * index + phase) * 0.025f + next) * width2,
                            ((float) Math.cos(index * 2.1f + phase * 0.7f) * 0.015f + next2) * height2);
                    // ((sin + 1) / 2)² keeps brightness in 0..1 and lingers near zero longer than
                    // a plain sine. It scales the glow alpha up to 0.35 and the white core alpha
                    // up to 0.8.
                    float pow2 = (float) Math.pow((float) Math.sin(index * 2.4f + (nextInt + 2) * floatValue2) * 0.5f + 0.5f, 2.0d);
                    long tint = i % 3 == 0 ? ColorPalette.GLOW_SECONDARY : ColorPalette.TWINKLE_ALTERNATE;
                    // The glow radius falls between 7 and 12, while the white core stays at 1.6.
                    float lightRadius = seededProvider.nextFloat() * 5.0f + 7.0f;
                    List colors = Collections.listOf(new ColorValue[]{new ColorValue(ColorValue.withAlpha(pow2 * 0.35f, tint)), new ColorValue(ColorValue.TRANSPARENT)});
                    GradientBrush gradientBrush = new GradientBrush(colors, null, lightCenter, lightRadius);
                    drawScope.drawBrushCircle(gradientBrush, lightRadius, lightCenter);
                    long withAlpha = ColorValue.withAlpha(pow2 * 0.8f, ColorValue.WHITE);
                    DrawScope.drawCircle(drawScope, withAlpha, 1.6f, lightCenter, null, 120);
                }
                // 6.2831855 is 2π. The streak shows only while progress / 2π lies between 0.55 and
                // 0.67, and streak maps that window onto 0..1. Example: progress = 2π * 0.61 gives streak
                // = 0.5.
                float streak = (floatValue2 / 6.2831855f - 0.55f) / 0.12f;
                if (0.0f <= streak && streak <= 1.0f) {
                    long streakStart = OffsetFactory.offset(0.98f * width2, 0.06f * height2);
                    long streakEnd = OffsetFactory.offset(0.38f * width2, 0.3f * height2);
                    // The head moves from (0.98w, 0.06h) to (0.38w, 0.3h). The tail trails by up
                    // to 25% of that path and reaches full length once streak is 1/3.
                    long plus = Offset.plus(streakStart, Offset.times(streak, Offset.minus(streakEnd, streakStart)));
                    long minus = Offset.minus(streakEnd, streakStart);
                    // With streak = 0.5 the head is at (0.68w, 0.18h). The tail factor is min(1.5,
                    // 1) × 0.25 = 0.25, which puts the tail at (0.83w, 0.12h).
                    long minus2 = Offset.minus(plus, Offset.times(Math.min(3.0f * streak, 1.0f) * 0.25f, minus));
                    // sin(π * streak) is 0 at both ends and 1 midway, so the streak fades in and then
                    // out.
                    float sin = (float) Math.sin(streak * 3.1415927f);
                    List colors = Collections.listOf(new ColorValue[]{new ColorValue(ColorValue.TRANSPARENT), new ColorValue(ColorValue.withAlpha(sin * 0.9f, ColorPalette.STAR_BASE))});
                    // The gradient runs from transparent at the tail to STAR_BASE at the head. The
                    // line width and the head dot's radius are both 1.32 × density.
                    DrawScope.drawBrushLine(drawScope, new LinearGradientBrush(colors, minus2, plus), minus2, plus, drawScope.getDensity() * 2.2f * 0.6f, 0.0f, 480);
                    DrawScope.drawCircle(drawScope, ColorValue.withAlpha(sin, ColorValue.WHITE), drawScope.getDensity() * 2.2f * 0.6f, plus, null, 120);
                }
                return unit;
            }
        }
    }
}
