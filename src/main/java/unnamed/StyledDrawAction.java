/*
 * Draws one of eight animated figures into a draw scope, picked by the ordinal of the style's
 * kind. invoke reads the style's scale, inversion flag, variant and animation flag, samples the
 * progress provider once, and packs these with the canvas width and height into a DrawParams whose
 * center, radius, tint, time, phase, alpha and random source the branches draw from. Branches that
 * clip or rotate save the canvas first and restore it in a finally block. After the chosen branch,
 * an animated style gets one more overlay pass on top.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StyledDrawAction implements FunctionOne {
    /**
     * Supplies the kind that selects the branch, plus the scale, inversion, variant and animation
     * flag read on every call.
     */
    public final StyleSpec style;
    public final FloatProvider progress;
    /**
     * Only tested for null: a non-null label makes the pulse oscillate, null keeps it at 1.
     */
    public final String label;

    public StyledDrawAction(StyleSpec styleSpec, FloatProvider floatProvider, String str) {
        this.style = styleSpec;
        this.progress = floatProvider;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope draw = (DrawScope) obj;
        StyleKind styleKind = this.style.kind();
        float styleScale = this.style.scale();
        boolean styleInverted = this.style.inverted;
        boolean styleAnimated = StyleSpec.isAnimated(this.style);
        int styleVariant = this.style.variant;
        // Sampling once keeps every shape in this call on the same progress value; a provider
        // returning a non-Number fails the cast with ClassCastException.
        float progress = ((Number) this.progress.invoke()).floatValue();
        boolean hasLabel = this.label != null;
        // With a label, pulse swings between 0.2 and 1.0: progress 0 gives sin 0, so 0.6, and
        // progress π/8 gives sin(π/2) = 1, so 1.0. Without a label it stays 1.0, so pulse-scaled
        // alphas in this method stay at full value.
        float pulse = hasLabel ? (((float) Math.sin(progress * 4.0f)) * 0.4f) + 0.6f : 1.0f;
        // Width and height come from the current draw size, so the params are rebuilt on each call
        // and follow resizes.
        DrawParams params = new DrawParams(GeometryUtils.width(draw.size()), GeometryUtils.height(draw.size()), styleScale, styleInverted, styleVariant, progress, pulse);
        // Branches key on ordinal, so reordering the kind's constants changes which figure a style
        // draws.
        switch (styleKind.ordinal()) {
            case 0:
                ComposeUtils.drawRingSwirl(draw, params);
                break;
            case 1:
                ComposeUtils.drawOrbitIcon(draw, params);
                break;
            case 2:
                ComposeUtils.drawPlanetRings(draw, params);
                break;
            case 3: {
                // The anchor sits right of and above center: with radius 100 and center (200,200)
                // it lands at (250,160).
                long iconCenterOffset = OffsetFactory.offset((params.radius * 0.5f) + Offset.getX(params.center), Offset.getY(params.center) - (params.radius * 0.4f));
                // The non-inverted look is just a core disc of 0.32 radius and a halo; this break
                // leaves the switch, so the animation overlay below still runs.
                if (!styleInverted) {
                    long coreColor = params.tint(1.0f, ColorPalette.CORE);
                    float coreRadius = params.radius * 0.32f;
                    DrawScope.drawCircle(draw, coreColor, coreRadius, iconCenterOffset, null, 120);
                    ComposeUtils.drawGlowHalo(draw, iconCenterOffset, coreRadius, pulse);
                    break;
                }
                // (-0.8, 0.6) has length 1, since 0.64 + 0.36 = 1, so offsets scaled by it are
                // true distances.
                long arrowDirection = OffsetFactory.offset(-0.8f, 0.6f);
                // Turning the direction a quarter turn gives (-0.6, -0.8), a unit vector across
                // the arrow used for its width and sideways shifts.
                long directionVector = OffsetFactory.offset(-Offset.getY(arrowDirection), Offset.getX(arrowDirection));
                float arrowTip = params.radius * 2.2f;
                // The tip lies 2.2 radii along the direction: radius 100 from (250,160) reaches
                // (74,292).
                long arrowTipOffset = Offset.plus(iconCenterOffset, Offset.times(arrowTip, arrowDirection));
                // Each layer holds a width factor, a color and a sideways shift as a fraction of
                // arrow length; the wide core layer is unshifted and the narrow shaded one shifts
                // by 0.25.
                Triple[] layers = new Triple[]{
                        new Triple(Float.valueOf(0.75f), new ColorValue(ColorPalette.CORE), Float.valueOf(0.0f)),
                        new Triple(Float.valueOf(0.3f), new ColorValue(ColorPalette.ARROW_SHADE), Float.valueOf(0.25f))};
                for (Triple layerData : (List<Triple>) Collections.listOf(layers)) {
                    float shaftWidth = ((Number) layerData.first).floatValue();
                    long colorValue = ((ColorValue) layerData.second).value;
                    // For the second layer with radius 100 the end moves 0.25 × 220 = 55 units
                    // across the arrow.
                    long arrowLayerOffset = Offset.plus(arrowTipOffset, Offset.times(((Number) layerData.third).floatValue() * arrowTip, directionVector));
                    PathHolder helper = PathPool.create();
                    // The four points form a closed quad 0.28 radius wide at the anchor, spreading
                    // at the layer end by shaftWidth radii to one side and 0.4 of that to the
                    // other.
                    helper.path.moveTo((Offset.getX(directionVector) * params.radius * 0.14f) + Offset.getX(iconCenterOffset), (Offset.getY(directionVector) * params.radius * 0.14f) + Offset.getY(iconCenterOffset));
                    helper.path.lineTo((Offset.getX(directionVector) * params.radius * shaftWidth) + Offset.getX(arrowLayerOffset), (Offset.getY(directionVector) * params.radius * shaftWidth) + Offset.getY(arrowLayerOffset));
                    helper.path.lineTo(Offset.getX(arrowLayerOffset) - (Offset.getX(directionVector) * params.radius * shaftWidth * 0.4f), Offset.getY(arrowLayerOffset) - (Offset.getY(directionVector) * params.radius * shaftWidth * 0.4f));
                    helper.path.lineTo(Offset.getX(iconCenterOffset) - (Offset.getX(directionVector) * params.radius * 0.14f), Offset.getY(iconCenterOffset) - (Offset.getY(directionVector) * params.radius * 0.14f));
                    helper.path.close();
                    // The gradient runs from the tinted color at the anchor to transparent at the
                    // layer end, so each layer fades out toward its tip.
                    long layerColor = params.tint(0.6f, colorValue);
                    long edgeColor = ColorValue.TRANSPARENT;
                    List gradientColors = Collections.listOf(new ColorValue[]{new ColorValue(layerColor), new ColorValue(edgeColor)});
                    DrawScope.drawBrushPath(draw, helper, new LinearGradientBrush(gradientColors, iconCenterOffset, arrowLayerOffset), null, 60);
                }
                // Twelve dots spaced 1/12 apart advance together: each 2π of progress moves every
                // dot the full arrow length once, and the floor wraps it back to the base.
                for (int dotIndex = 0; dotIndex < 12; dotIndex++) {
                    float dotProgress = (dotIndex / 12.0f) + (progress / 6.2831855f);
                    // The fractional part stays in [0,1): dot 3 at progress 0 gives 0.25, a
                    // quarter of the arrow length out.
                    float dotOffset = dotProgress - ((float) Math.floor(dotProgress));
                    float dotDistance = dotOffset * arrowTip;
                    // Scaling by dotOffset makes the sideways scatter zero at the base and widest
                    // near the tip.
                    float dotSpread = (params.random.nextFloat() - 0.4f) * params.radius * 0.7f * dotOffset;
                    long dotColor = ColorPalette.SPARK;
                    // Fade falls as a dot travels: at offset 0.25 the fade 0.75 gives an alpha
                    // factor of 0.675 and a radius of 2.85.
                    float dotFade = 1.0f - dotOffset;
                    DrawScope.drawCircle(draw, params.tint(dotFade * 0.9f, dotColor), (dotFade * 2.2f) + 1.2f, Offset.plus(Offset.plus(iconCenterOffset, Offset.times(dotDistance, arrowDirection)), Offset.times(dotSpread, directionVector)), null, 120);
                }
                // The 0.6-radius radial glow and the 0.13-radius highlight come last so they sit
                // over the arrow layers and dots.
                List glowColors = Collections.listOf(new ColorValue[]{new ColorValue(params.tint(0.75f, ColorPalette.CORE)), new ColorValue(ColorValue.TRANSPARENT)});
                float glowRadius = params.radius * 0.6f;
                draw.drawBrushCircle(new GradientBrush(glowColors, null, iconCenterOffset, glowRadius), glowRadius, iconCenterOffset);
                DrawScope.drawCircle(draw, ColorValue.withAlpha(params.alpha, ColorValue.HIGHLIGHT), params.radius * 0.13f, iconCenterOffset, null, 120);
                break;
            }
            case 4: {
                long coreColor = ColorPalette.CORE;
                // The wave is painted first so the disc and the clipped details land on top of it.
                ComposeUtils.drawInnerWaveDefault(draw, params, coreColor, 0.6f, 8);
                DrawScope.drawCircle(draw, params.tint(1.0f, coreColor), params.radius, params.center, null, 120);
                PathHolder pathHolder = PathPool.create();
                // The clip is an oval on the disc's own bounds, so the shards and bubbles below
                // stay inside the disc.
                PathFiller.addOval(pathHolder, ScaleFactory.circleBounds(params.radius, params.center));
                CanvasState state = draw.getDrawContext();
                // The size read before save is handed to CanvasRestorer.restore in finally, which
                // runs even when a draw call throws, pairing with this save.
                long layerState = state.getSize();
                state.getCanvas().save();
                try {
                    state.transform.clipPath(pathHolder);
                    for (int innerIndex = 0; innerIndex < 5; innerIndex++) {
                        float innerAngle = params.random.nextFloat() * 6.2831855f;
                        // The start sits 1.1 radii out, past the edge; the end subtracts cos and
                        // sin of angle + 0.6, placing it near the opposite side, also 1.1 radii
                        // out, so the clip trims both ends at the rim.
                        long start = OffsetFactory.offset((((float) Math.cos(innerAngle)) * params.radius * 1.1f) + Offset.getX(params.center), (((float) Math.sin(innerAngle)) * params.radius * 1.1f) + Offset.getY(params.center));
                        // The control point is offset from center by (sample - 0.5) × radius on
                        // each axis, bending each shard differently.
                        long middle = OffsetFactory.offset(((params.random.nextFloat() - 0.5f) * params.radius) + Offset.getX(params.center), ((params.random.nextFloat() - 0.5f) * params.radius) + Offset.getY(params.center));
                        long end = OffsetFactory.offset(Offset.getX(params.center) - (((float) Math.cos(innerAngle + 0.6f)) * params.radius * 1.1f), Offset.getY(params.center) - (((float) Math.sin(innerAngle + 0.6f)) * params.radius * 1.1f));
                        PathHolder shard = PathPool.create();
                        shard.path.moveTo(Offset.getX(start), Offset.getY(start));
                        shard.path.quadTo(Offset.getX(middle), Offset.getY(middle), Offset.getX(end), Offset.getY(end));
                        DrawScope.drawPath(draw, shard, params.tint(0.75f, ColorPalette.LINE), new StrokeStyle(0.035f * params.radius, 26), 52);
                    }
                    for (int bubbleIndex = 0; bubbleIndex < 4; bubbleIndex++) {
                        long bubbleCenter = OffsetFactory.offset(((params.random.nextFloat() - 0.5f) * params.radius * 1.5f) + Offset.getX(params.center), ((params.random.nextFloat() - 0.5f) * params.radius * 1.5f) + Offset.getY(params.center));
                        float bubbleRadius = ((params.random.nextFloat() * 0.1f) + 0.07f) * params.radius;
                        long bubbleColor = params.tint(0.35f, ColorPalette.LINE);
                        // Each bubble is filled faintly, then outlined with a 1.5-unit stroke at
                        // the same center and radius.
                        DrawScope.drawCircle(draw, bubbleColor, bubbleRadius, bubbleCenter, null, 120);
                        DrawScope.drawCircle(draw, params.tint(0.5f, ColorValue.HIGHLIGHT), bubbleRadius, bubbleCenter, new StrokeStyle(1.5f, 30), 104);
                    }
                } finally {
                    CanvasRestorer.restore(state, layerState);
                }
                ComposeUtils.drawGlowHalo(draw, params.center, params.radius, pulse);
                if (styleInverted) {
                    for (int crystalIndex = 0; crystalIndex < 3; crystalIndex++) {
                        // Phases 2.1 radians apart stagger the three sparkles both in time and
                        // around the figure.
                        float phaseOffset = crystalIndex * 2.1f;
                        // Raising the clamped sine to the 4th power keeps each sparkle dark for
                        // half its cycle and makes it flash briefly: a sine of 0.5 yields only
                        // 0.0625.
                        float sparkle = (float) Math.pow(Math.max(0.0f, (float) Math.sin((progress * 2.0f) + phaseOffset)), 4.0d);
                        float sparkleAngle = phaseOffset + params.phase;
                        float inset = params.radius * 0.15f;
                        // Sparkles move on an ellipse of 0.55 by 0.5 radii shifted up and left by
                        // 0.15 radius, turned by params.phase.
                        long crystalOffset = OffsetFactory.offset((((float) Math.cos(sparkleAngle)) * params.radius * 0.55f) + Offset.getX(params.center) - inset, (((float) Math.sin(sparkleAngle)) * params.radius * 0.5f) + Offset.getY(params.center) - inset);
                        ComposeUtils.drawHalo(draw, crystalOffset, params.radius * 0.18f, ColorValue.withAlpha(sparkle * pulse, ColorValue.HIGHLIGHT));
                    }
                }
                break;
            }
            case 5: {
                ComposeUtils.drawInnerWaveDefault(draw, params, OffsetFactory.color(4285511935L), 0.9f, 8);
                long crystalCore = params.tint(1.0f, ColorPalette.CRYSTAL);
                DrawScope.drawCircle(draw, crystalCore, params.radius, params.center, null, 120);
                PathHolder crystalPath = PathPool.create();
                PathFiller.addOval(crystalPath, ScaleFactory.circleBounds(params.radius, params.center));
                CanvasState crystalState = draw.getDrawContext();
                long crystalLayer = crystalState.getSize();
                crystalState.getCanvas().save();
                try {
                    crystalState.transform.clipPath(crystalPath);
                    // Four facet groups of three arcs each: arcs in a group sit 0.25 radians apart
                    // around a random base angle, and adding params.time turns the whole set as
                    // time advances.
                    for (int facetIndex = 0; facetIndex < 4; facetIndex++) {
                        float facetAngle = params.random.nextFloat() * 6.2831855f;
                        float facetRadius = (params.random.nextFloat() - 0.5f) * 1.1f;
                        for (int facetLayer = 0; facetLayer < 3; facetLayer++) {
                            ComposeUtils.drawArcSegment(params, draw, ((facetLayer - 1) * 0.25f) + (facetAngle + params.time), ((params.random.nextFloat() - 0.5f) * 0.25f) + facetRadius, ((params.random.nextFloat() * 0.3f) + 0.35f) * params.radius, ((params.random.nextFloat() * 0.2f) + 0.2f) * params.radius, params.tint(1.0f, ColorPalette.FACET));
                        }
                    }
                    // Sheen arcs add twice the time, so they turn at double the facets' rate.
                    for (int sheenIndex = 0; sheenIndex < 4; sheenIndex++) {
                        ComposeUtils.drawArcSegment(params, draw, (params.random.nextFloat() * 6.2831855f) + (params.time * 2.0f), (params.random.nextFloat() - 0.5f) * 1.3f, params.radius * 0.7f, 0.09f * params.radius, params.tint(0.65f, ColorValue.HIGHLIGHT));
                    }
                    // A band 0.9 radius wide and 0.26 tall, starting 1.06 radii above center,
                    // straddles the top of the disc; the clip keeps only the part inside it.
                    DrawScope.drawRect(draw, params.tint(0.8f, ColorValue.HIGHLIGHT), OffsetFactory.offset(Offset.getX(params.center) - (params.radius * 0.45f), Offset.getY(params.center) - (1.06f * params.radius)), SizeHelper.size(params.radius * 0.9f, 0.26f * params.radius), 0.0f, 120);
                } finally {
                    CanvasRestorer.restore(crystalState, crystalLayer);
                }
                ComposeUtils.drawGlowHalo(draw, params.center, params.radius, pulse);
                if (styleInverted) {
                    long rimColor = params.tint(0.55f, OffsetFactory.color(4287615999L));
                    float rimRadius = params.radius;
                    // Inverted styles get a rim stroke 0.06 radius thick along the disc edge.
                    DrawScope.drawCircle(draw, rimColor, rimRadius, params.center, new StrokeStyle(rimRadius * 0.06f, 30), 104);
                }
                break;
            }
            case 6: {
                long ringColor = ColorPalette.PETAL;
                ComposeUtils.drawInnerWave(draw, params, ringColor, 0.4f, 1.6f);
                // Nine petals are generated afresh on every call from params.random.
                ArrayList petalList = new ArrayList<>(9);
                for (int petalIndex = 0; petalIndex < 9; petalIndex++) {
                    // Orbit distance is radius × (0.35 + 1.05 × sample), so a sample of 0.5 gives
                    // 0.875 radius.
                    float petalRadius = ((params.random.nextFloat() * 1.05f) + 0.35f) * params.radius;
                    float petalAngle = params.random.nextFloat() * 6.2831855f;
                    int ripplePairs = params.random.nextBits(1) + 1;
                    float petalSize = ((params.random.nextFloat() * 0.2f) + 0.13f) * params.radius;
                    ArrayList rippleFactors = new ArrayList<>(7);
                    for (int rippleSpoke = 0; rippleSpoke < 7; rippleSpoke++) {
                        // Seven outline factors of 0.68 + 0.32 × sample make each petal a lumpy
                        // polygon rather than a regular one.
                        rippleFactors.add(Float.valueOf(params.random.nextFloat() * 0.32f + 0.68f));
                    }
                    petalList.add(new Petal(petalRadius, petalAngle, ripplePairs, petalSize, rippleFactors));
                }
                ArrayList petalCenters = new ArrayList<>(petalList.size());
                for (Object petal : petalList) {
                    Petal spokeData = (Petal) petal;
                    // Each petal's angle advances from its start by speed × time, so a larger
                    // speed orbits faster.
                    float petalAngle = (spokeData.speed * params.time) + spokeData.angle;
                    // Depth is the sine of the orbit angle: 1 at the lowest point of the orbit and
                    // -1 at the top; it later sets size and shading.
                    float petalDepth = (float) Math.sin(petalAngle);
                    // The 0.42 factor flattens the circular orbit into a wide ellipse.
                    petalCenters.add(new Triple(spokeData, new Offset(OffsetFactory.offset((((float) Math.cos(petalAngle)) * spokeData.distance) + Offset.getX(params.center), (((float) Math.sin(petalAngle)) * spokeData.distance * 0.42f) + Offset.getY(params.center))), Float.valueOf(petalDepth)));
                }
                // Petals are drawn in depth order
                for (Triple spokeCenter : (List<Triple>) ListShuffler.sortedWith(petalCenters, new RandomSeed((byte) 7))) {
                    Petal data = (Petal) spokeCenter.first;
                    long petalOffset = ((Offset) spokeCenter.second).packed;
                    float depth = ((Number) spokeCenter.third).floatValue();
                    // Depth scales the petal from 0.7 of its size at depth -1 to its full size at
                    // depth 1.
                    float petalNormal = ((depth * 0.15f) + 0.85f) * data.size;
                    PathHolder spokePath = PathPool.create();
                    int spokeIndex = 0;
                    for (Object spokeRadius : data.outline) {
                        float spokeLength = ((Number) spokeRadius).floatValue();
                        // Vertices sit at equal angles: with seven factors each step is 2π/7,
                        // about 0.9 radians.
                        float spokeAngle = spokeIndex * 6.2831855f / data.outline.size();
                        float spokeX = (((float) Math.cos(spokeAngle)) * petalNormal * spokeLength) + Offset.getX(petalOffset);
                        float spokeY = (((float) Math.sin(spokeAngle)) * petalNormal * spokeLength) + Offset.getY(petalOffset);
                        // The first vertex starts the path and the rest are lines; close joins the
                        // last back to the first.
                        if (spokeIndex == 0) {
                            spokePath.path.moveTo(spokeX, spokeY);
                        } else {
                            spokePath.path.lineTo(spokeX, spokeY);
                        }
                        spokeIndex++;
                    }
                    spokePath.path.close();
                    float startDegrees = data.angle * 57.0f;
                    // The rotation grows by 57 × speed per unit of time: a start angle of 1 with
                    // speed 2 at time 0.5 gives 57 + 57 = 114.
                    float sweepDegrees = (params.time * 57.0f * data.speed) + startDegrees;
                    CanvasState petalState = draw.getDrawContext();
                    long savedSize = petalState.getSize();
                    petalState.getCanvas().save();
                    try {
                        // Rotating about the petal's own center spins it in place; the save before
                        // and the restore in finally keep that rotation off the next petal.
                        petalState.transform.rotate(sweepDegrees, petalOffset);
                        long petalColor = ColorPalette.PETAL;
                        float shade = 1.0f - depth;
                        // shade runs from 0 to 2, so the mix toward the shade color is 0 for front
                        // petals at depth 1 and 0.35 for back ones at depth -1.
                        DrawScope.drawPath(draw, spokePath, params.tint(1.0f, OffsetFactory.lerp(petalColor, ColorValue.SHADE, shade * 0.35f / 2.0f)), null, 60);
                        long highlightColor = params.tint(0.18f, ColorValue.HIGHLIGHT);
                        // The highlight sits up-left of the petal center and the pulse-scaled dark
                        // spot down-right, both sized from the scaled petal.
                        float highlightX = Offset.getX(petalOffset) - (petalNormal * 0.25f);
                        DrawScope.drawCircle(draw, highlightColor, petalNormal * 0.3f, OffsetFactory.offset(highlightX, Offset.getY(petalOffset) - (petalNormal * 0.25f)), null, 120);
                        DrawScope.drawCircle(draw, ColorValue.withAlpha(pulse * 0.25f, ColorValue.SHADE), petalNormal * 0.18f, OffsetFactory.offset((petalNormal * 0.2f) + Offset.getX(petalOffset), (petalNormal * 0.15f) + Offset.getY(petalOffset)), null, 120);
                    } finally {
                        CanvasRestorer.restore(petalState, savedSize);
                    }
                }
                break;
            }
            case 7: {
                float petalWidth = 1.3f * params.radius;
                float petalHeight = params.radius * 0.5f;
                float petalStroke = params.radius * 0.17f;
                // The ring bounds span 2.6 radii across and 1.0 radius high around the center.
                Bounds petalBounds = new Bounds(Offset.getX(params.center) - petalWidth, Offset.getY(params.center) - petalHeight, Offset.getX(params.center) + petalWidth, Offset.getY(params.center) + petalHeight);
                long burnerColor = params.tint(1.0f, ColorPalette.BODY);
                // bodyColor tints a mix 45% of the way from the body color toward the shade color;
                // burnerColor tints the body color unmixed.
                long burnerGlow = OffsetFactory.lerp(ColorPalette.BODY, ColorValue.SHADE, 0.45f);
                long bodyColor = params.tint(1.0f, burnerGlow);
                ComposeUtils.drawInnerWave(draw, params, ColorPalette.GLOW, 0.35f, 1.7f);
                // The spine runs from 1.05 radii above center to 1.0 below; its top end later gets
                // the plasma glow and the tip dot.
                long flameBackbone = OffsetFactory.offset(Offset.getX(params.center), Offset.getY(params.center) - (1.05f * params.radius));
                long flameBase = OffsetFactory.offset(Offset.getX(params.center), (params.radius * 1.0f) + Offset.getY(params.center));
                float lineWidth = 0.06f * params.radius;
                draw.drawLine(bodyColor, flameBackbone, flameBase, lineWidth);
                Float[] flareRows = new Float[]{Float.valueOf(Offset.getY(params.center) - (0.78f * params.radius)), Float.valueOf(Offset.getY(params.center) + (0.78f * params.radius))};
                for (Number flareY : (List<Number>) Collections.listOf(flareRows)) {
                    float flareYVal = flareY.floatValue();
                    for (Number flareSide : (List<Number>) Collections.listOf(new Float[]{Float.valueOf(-1.0f), Float.valueOf(1.0f)})) {
                        float flareMult = flareSide.floatValue();
                        // Left panels start 0.95 radius left of center and right ones 0.1 right;
                        // with length 0.85 the left panel ends 0.1 left of center, leaving a
                        // 0.2-radius gap around the spine.
                        float flareStartX = flareMult < 0.0f ? Offset.getX(params.center) - (0.95f * params.radius) : Offset.getX(params.center) + (params.radius * 0.1f);
                        long flareColor = params.tint(1.0f, ColorPalette.PANEL);
                        float flareHalfHeight = params.radius * 0.1f;
                        // Panels are 0.2 radius tall and centered on their row, since the top is
                        // the row minus half of that.
                        float flareTop = flareYVal - flareHalfHeight;
                        long flareStart = OffsetFactory.offset(flareStartX, flareTop);
                        float flareLength = params.radius * 0.85f;
                        DrawScope.drawRoundRect(draw, flareColor, flareStart, SizeHelper.size(flareLength, params.radius * 0.2f), 0.0f, 120);
                        // gridLine 1 to 3 draws three dividers at quarter lengths: with radius
                        // 100, a right panel starting at center + 10 gets lines at +31.25, +52.5
                        // and +73.75.
                        for (int gridLine = 1; gridLine < 4; gridLine++) {
                            float gridX = (flareLength * gridLine / 4.0f) + flareStartX;
                            draw.drawLine(params.tint(0.35f, ColorValue.SHADE), OffsetFactory.offset(gridX, flareTop), OffsetFactory.offset(gridX, flareHalfHeight + flareYVal), 1.2f);
                        }
                    }
                }
                // The ring, ticks and dots are drawn in two passes around the central disc: the
                // false passes and this arc before it, the true passes and the later arcs after,
                // so the later calls paint over the disc.
                draw.drawArc(bodyColor, 180.0f, OffsetFactory.offset(petalBounds.left, petalBounds.top), petalBounds.size(), new StrokeStyle(petalStroke, 30));
                ComposeUtils.drawRadialTicks(params, draw, petalWidth, petalHeight, false);
                ComposeUtils.drawRadialDots(params, draw, bodyColor, petalWidth, petalHeight, false);
                float burnerRadius = params.radius * 0.3f;
                DrawScope.drawCircle(draw, burnerColor, burnerRadius, params.center, null, 120);
                ComposeUtils.drawGlowHalo(draw, params.center, burnerRadius, pulse);
                ComposeUtils.drawRadialDots(params, draw, bodyColor, petalWidth, petalHeight, true);
                draw.drawArc(burnerColor, 0.0f, OffsetFactory.offset(petalBounds.left, petalBounds.top), petalBounds.size(), new StrokeStyle(petalStroke, 30));
                // A thin shade arc, a quarter of the ring's stroke width, is laid over the second
                // arc.
                draw.drawArc(params.tint(0.25f, ColorValue.SHADE), 0.0f, OffsetFactory.offset(petalBounds.left, petalBounds.top), petalBounds.size(), new StrokeStyle(petalStroke * 0.25f, 30));
                ComposeUtils.drawRadialTicks(params, draw, petalWidth, petalHeight, true);
                // Only inverted styles get energy, ((sin 4p + 1) / 2)^4 in [0,1]; at a sine of 0
                // it is 0.0625.
                float plasmaEnergy = styleInverted ? (float) Math.pow((((float) Math.sin(progress * 4.0f)) + 1.0f) / 2.0f, 4.0d) : 0.0f;
                // The threshold skips the glow when energy is near zero, which includes every
                // non-inverted draw.
                if (plasmaEnergy > 0.01f) {
                    List glowColors = Collections.listOf(new ColorValue[]{new ColorValue(ColorValue.withAlpha(plasmaEnergy * 0.8f * pulse, ColorPalette.GLOW)), new ColorValue(ColorValue.TRANSPARENT)});
                    float glowRadius = params.radius * 0.35f;
                    draw.drawBrushCircle(new GradientBrush(glowColors, null, flameBackbone, glowRadius), glowRadius, flameBackbone);
                }
                // The tip dot's color moves from dim to glow with energy, so non-inverted styles
                // always show the dim end.
                DrawScope.drawCircle(draw, ColorValue.withAlpha(params.alpha, OffsetFactory.lerp(ColorPalette.DIM, ColorPalette.GLOW, plasmaEnergy)), lineWidth, flameBackbone, null, 120);
                break;
            }
            default:
                // Any other ordinal goes to the error reporter; the null return is reached only if
                // that call returns.
                ErrorReporter.throwNoWhenBranch();
                return null;
        }
        // The overlay is drawn after the branch, so it covers the figure, and branches that break
        // early still reach it.
        if (styleAnimated) {
            ComposeUtils.drawAnimationOverlay(draw, params);
        }
        return UnitValue.INSTANCE;
    }
}
