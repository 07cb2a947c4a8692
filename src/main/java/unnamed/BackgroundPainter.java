package unnamed;

import java.util.List;

/**
 * Draw callback whose type selects the scene. Type 0 paints the gradient backdrop, sparkles, the
 * ellipse, seeded dots and the moon with arcs. Other types paint twenty drifting glows and a
 * periodic streak.
 */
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
                // This progress value drives every time-dependent term below.
                float floatValue = ((Number) palette.progress.getValue()).floatValue();
                float width = GeometryUtils.width(drawScope.size());
                float height = GeometryUtils.height(drawScope.size());
                // Flags 10 has bit 2 set, so the gradient runs from (0, 0) down to (0, height).
                DrawScope.drawRectWithBrush(drawScope, ArrangementStrategy.createLinearGradient(Collections.listOf(new ColorValue[]{new ColorValue(ColorPalette.GRADIENT_TOP), new ColorValue(ColorPalette.GRADIENT_BOTTOM)}), 0.0f, height, 10), 0L, 0L, 0.0f, null, 126);
                // Positions are fractions of the size, so the scene scales with the canvas.
                long of = OffsetFactory.offset(width * 0.15f, height * 0.2f);
                float f = width * 0.7f;
                ComposeUtils.drawSparkles(drawScope, floatValue, of, f, Collections.listOf(new ColorValue[]{new ColorValue(ColorPalette.GLOW_PRIMARY), new ColorValue(ColorPalette.GLOW_SECONDARY)}), 1);
                ComposeUtils.drawSparkles(drawScope, floatValue, OffsetFactory.offset(0.92f * width, 0.52f * height), width * 0.6f, Collections.listOf(new ColorValue[]{new ColorValue(ColorPalette.GLOW_SECONDARY), new ColorValue(ColorPalette.GLOW_PRIMARY)}), 2);
                ComposeUtils.drawSparkles(drawScope, floatValue, OffsetFactory.offset(width * 0.25f, 0.84f * height), f, Collections.listOf(new ColorValue[]{new ColorValue(ColorPalette.GLOW_TERTIARY), new ColorValue(ColorPalette.GLOW_PRIMARY)}), 3);
                long of2 = OffsetFactory.offset(width * 0.8f, height * 0.9f);
                CanvasState state = drawScope.getDrawContext();
                long savedSize = state.getSize();
                // On an exception the saved state is restored before rethrowing. On success the
                // canvas and size are restored after the try.
                state.getCanvas().save();
                try {
                    MultiTypeWrapper transformer = (MultiTypeWrapper) state.transform;
                    // Rotating and then squashing y to 0.32 around the same point turns the circle
                    // into a tilted ellipse. Example: width 1000 gives radius 160, so 320 across
                    // and about 102 tall before the tilt.
                    transformer.rotate(-28.0f, of2);
                    transformer.scale(1.0f, 0.32f, of2);
                    float f2 = 0.16f * width;
                    drawScope.drawBrushCircle(ArrangementStrategy.createBrushStyle(Collections.listOf(new ColorValue[]{new ColorValue(ColorValue.withAlpha(0.35f, OffsetFactory.color(4292660223L))), new ColorValue(ColorValue.withAlpha(0.12f, ColorPalette.GLOW_PRIMARY)), new ColorValue(ColorValue.TRANSPARENT)}), of2, f2), f2, of2);
                    DrawScope.drawCircle(drawScope, ColorValue.withAlpha(0.6f, ColorValue.WHITE), width * 0.008f, of2, null, 120);
                } catch (Throwable e) {
                    CanvasRestorer.restore(state, savedSize);
                    throw e;
                }
                state.getCanvas().restore();
                state.setSize(savedSize);
                // A new source with seed 11 is made on every draw, fixed for the loop of 170 dots.
                RandomSource seeded = TransformFactory.seeded(11);
                for (int i = 0; i < 170; i++) {
                    long of3 = OffsetFactory.offset(seeded.nextFloat() * width, seeded.nextFloat() * height);
                    // Raising to the 4th power skews sizes small. Example: 0.5 gives 0.0625 and a
                    // radius of density * 0.293. A halo needs pow above 0.55, which a draw of
                    // about 0.861 or more gives.
                    float pow = (float) Math.pow(seeded.nextFloat(), 4.0d);
                    float radius = drawScope.getDensity() * (1.1f * pow + 0.35f) * 0.7f;
                    // Index mod 9 of 0 gives the highlight color, 4 gives the accent, and the rest
                    // use the base color.
                    int colorIndex = i % 9;
                    long j2;
                    if (colorIndex != 0) {
                        if (colorIndex != 4) {
                            j2 = ColorPalette.STAR_BASE;
                        } else {
                            j2 = ColorPalette.STAR_ACCENT;
                        }
                    } else {
                        j2 = ColorPalette.STAR_HIGHLIGHT;
                    }
                    int phaseIndex = i % 3;
                    float f3;
                    // Only every third dot twinkles; the increment sets its frequency to 1 *
                    // progress. The factor ranges from 0.35 to 1.0, while the other dots stay at
                    // 0.8.
                    if (phaseIndex == 0) {
                        phaseIndex++;
                        f3 = ((float) Math.sin(phaseIndex * floatValue + i) * 0.5f + 0.5f) * 0.65f + 0.35f;
                    } else {
                        f3 = 0.8f;
                    }
                    DrawScope.drawCircle(drawScope, ColorValue.withAlpha((pow * 0.6f + 0.35f) * f3, j2), radius, of3, null, 120);
                    if (pow > 0.55f) {
                        ComposeUtils.drawHalo(drawScope, of3, radius * 4.0f, ColorValue.withAlpha(f3 * 0.35f, j2));
                    }
                }
                long of4 = OffsetFactory.offset(width * 0.71f, 0.035f * height);
                // Moon radius is 4.5% of the shorter side, and its glow reaches 5 times that.
                float min = Math.min(width, height) * 0.045f;
                long moonColor = OffsetFactory.color(4288449760L);
                List glowColors = Collections.listOf(new ColorValue[]{new ColorValue(ColorValue.withAlpha(0.2f, moonColor)), new ColorValue(ColorValue.TRANSPARENT)});
                float glowRadius = min * 5.0f;
                drawScope.drawBrushCircle(new GradientBrush(glowColors, null, of4, glowRadius), glowRadius, of4);
                CanvasState state2 = drawScope.getDrawContext();
                long savedSize2 = state2.getSize();
                state2.getCanvas().save();
                float offsetX;
                float offsetY;
                float strokeWidth;
                long arcColor;
                float arcWidth;
                float arcHeight;
                // The arc starting at 180 is drawn before the moon at 0.35 alpha, so the moon
                // covers it. The arc starting at 0 is drawn after at 0.7 alpha, so it lies on top.
                try {
                    ((MultiTypeWrapper) state2.transform).rotate(-20.0f, of4);
                    arcColor = ColorPalette.ARC_TINT;
                    long withAlpha = ColorValue.withAlpha(0.35f, arcColor);
                    float x = Offset.getX(of4);
                    offsetX = 1.8f * min;
                    float y = Offset.getY(of4);
                    offsetY = 0.45f * min;
                    // The arc box is 3.6 x 0.9 radii, centred on the moon by subtracting half of
                    // each.
                    long topLeft = OffsetFactory.offset(x - offsetX, y - offsetY);
                    arcWidth = min * 3.6f;
                    arcHeight = min * 0.9f;
                    drawScope.drawArc(withAlpha, 180.0f, topLeft, SizeHelper.size(arcWidth, arcHeight), new StrokeStyle(strokeWidth = min * 0.12f, 30));
                } finally {
                    // finally restores the canvas even if drawing throws.
                    CanvasRestorer.restore(state2, savedSize2);
                }
                DrawScope.drawCircle(drawScope, moonColor, min, of4, null, 120);
                ComposeUtils.drawGlowHalo(drawScope, of4, min, 1.0f);
                CanvasState state3 = drawScope.getDrawContext();
                long savedSize3 = state3.getSize();
                state3.getCanvas().save();
                try {
                    ((MultiTypeWrapper) state3.transform).rotate(-20.0f, of4);
                    drawScope.drawArc(ColorValue.withAlpha(0.7f, arcColor), 0.0f, OffsetFactory.offset(Offset.getX(of4) - offsetX, Offset.getY(of4) - offsetY), SizeHelper.size(arcWidth, arcHeight), new StrokeStyle(strokeWidth, 30));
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
                // Seed 5 feeds twenty lights, and three draws per light come from it.
                RandomSource seededProvider = TransformFactory.seeded(5);
                for (int i2 = 0; i2 < 20; i2++) {
                    float next = seededProvider.nextFloat();
                    // Keeps y between 0.15 and 0.98 of the height for draws in 0..1.
                    float next2 = seededProvider.nextFloat() * 0.83f + 0.15f;
                    int nextInt = seededProvider.nextInt(2);
                    float phase = (nextInt + 1) * floatValue2;
                    float index = i2;
                    // A wobble of up to 2.5% of the width and 1.5% of the height around the seeded
                    // spot.
                    long of7 = OffsetFactory.offset(((float) Math.sin(1.3f * index + phase) * 0.025f + next) * width2,
                            ((float) Math.cos(index * 2.1f + phase * 0.7f) * 0.015f + next2) * height2);
                    // Squaring the 0..1 sine keeps brightness near zero for longer before each
                    // pulse.
                    float pow2 = (float) Math.pow((float) Math.sin(index * 2.4f + (nextInt + 2) * floatValue2) * 0.5f + 0.5f, 2.0d);
                    long tint = i2 % 3 == 0 ? ColorPalette.GLOW_SECONDARY : ColorPalette.TWINKLE_ALTERNATE;
                    // Glow radius ranges from 7 to 12.
                    float next3 = seededProvider.nextFloat() * 5.0f + 7.0f;
                    List colors = Collections.listOf(new ColorValue[]{new ColorValue(ColorValue.withAlpha(pow2 * 0.35f, tint)), new ColorValue(ColorValue.TRANSPARENT)});
                    GradientBrush gradientBrush = new GradientBrush(colors, null, of7, next3);
                    drawScope.drawBrushCircle(gradientBrush, next3, of7);
                    long withAlpha = ColorValue.withAlpha(pow2 * 0.8f, ColorValue.WHITE);
                    DrawScope.drawCircle(drawScope, withAlpha, 1.6f, of7, null, 120);
                }
                // 6.2831855 is 2π. The streak shows only while progress / 2π lies between 0.55 and
                // 0.67, and f7 maps that window onto 0..1. Example: progress = 2π * 0.61 gives f7
                // = 0.5.
                float f7 = (floatValue2 / 6.2831855f - 0.55f) / 0.12f;
                if (0.0f <= f7 && f7 <= 1.0f) {
                    long of8 = OffsetFactory.offset(0.98f * width2, 0.06f * height2);
                    long of9 = OffsetFactory.offset(0.38f * width2, 0.3f * height2);
                    // The head moves from (0.98w, 0.06h) to (0.38w, 0.3h). The tail trails by up
                    // to 25% of that path and reaches full length once f7 is 1/3.
                    long plus = Offset.plus(of8, Offset.times(f7, Offset.minus(of9, of8)));
                    long minus = Offset.minus(of9, of8);
                    long minus2 = Offset.minus(plus, Offset.times(Math.min(3.0f * f7, 1.0f) * 0.25f, minus));
                    // sin(π * f7) is 0 at both ends and 1 midway, so the streak fades in and then
                    // out.
                    float sin = (float) Math.sin(f7 * 3.1415927f);
                    List colors = Collections.listOf(new ColorValue[]{new ColorValue(ColorValue.TRANSPARENT), new ColorValue(ColorValue.withAlpha(sin * 0.9f, ColorPalette.STAR_BASE))});
                    DrawScope.drawBrushLine(drawScope, new LinearGradientBrush(colors, minus2, plus), minus2, plus, drawScope.getDensity() * 2.2f * 0.6f, 0.0f, 480);
                    DrawScope.drawCircle(drawScope, ColorValue.withAlpha(sin, ColorValue.WHITE), drawScope.getDensity() * 2.2f * 0.6f, plus, null, 120);
                }
                return unit;
            }
        }
    }
}
