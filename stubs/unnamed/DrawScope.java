package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

// Stand-in for Compose's DrawScope (and ContentDrawScope) over the platform canvas. A canvas View
// builds one per onDraw, new DrawScope(canvas, width, height, density), and hands it to the draw lambda.
// Colours are packed ColorValue longs, points and sizes packed floats (OffsetFactory.offset, SizeHelper.size).
// The int mask of the static calls marks defaulted arguments, as Compose's $default calls do.
public final class DrawScope {
    public final CanvasState drawContext;
    public final float density;
    // What drawContent draws (the content under a drawWithContent lambda); null draws nothing.
    public FunctionOne content;
    // One paint per scope, reset for each draw call (the canvas takes what it needs at the call).
    private final PaintDelegate shared = new PaintDelegate(new Paint());

    public DrawScope(Canvas canvas, float width, float height, float density) {
        this.drawContext = new CanvasState(new DrawCanvas(canvas), SizeHelper.size(width, height));
        this.density = density;
    }

    public CanvasState getDrawContext() {
        return drawContext;
    }

    public float getDensity() {
        return density;
    }

    public long size() {
        return drawContext.getSize();
    }

    public void drawContent() {
        if (content != null) {
            content.invoke(this);
        }
    }

    private Canvas canvas() {
        return drawContext.getCanvas().nativeCanvas;
    }

    // A colour (or a brush) in a draw style, null filling, with its alpha times alpha.
    private Paint paint(long color, PaintBrush brush, TextDrawStyle style, float alpha) {
        Paint paint = shared.nativePaint;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        if (brush instanceof ShaderPaintBrush) {
            paint.setShader(((ShaderPaintBrush) brush).createShader(size()));
        } else {
            paint.setColor(OffsetFactory.toArgb(brush instanceof SolidColorBrush ? ((SolidColorBrush) brush).color : color));
        }
        paint.setAlpha(Math.round(paint.getAlpha() * Math.max(0.0F, Math.min(1.0F, alpha))));
        if (style instanceof StrokeStyle) {
            shared.setStyle(1);
            shared.setStrokeWidth(((StrokeStyle) style).width);
            shared.setStrokeCap(((StrokeStyle) style).cap);
        }
        return paint;
    }

    private static RectF rect(long topLeft, long size) {
        float x = Offset.getX(topLeft);
        float y = Offset.getY(topLeft);
        return new RectF(x, y, x + GeometryUtils.width(size), y + GeometryUtils.height(size));
    }

    public static void drawCircle(DrawScope scope, long color, float radius, long center, StrokeStyle style, int mask) {
        scope.canvas().drawCircle(Offset.getX(center), Offset.getY(center), radius, scope.paint(color, null, style, 1.0F));
    }

    public void drawBrushCircle(PaintBrush brush, float radius, long center) {
        if (radius > 0.0F) {
            canvas().drawCircle(Offset.getX(center), Offset.getY(center), radius, paint(0L, brush, null, 1.0F));
        }
    }

    public static void drawOval(DrawScope scope, long color, long topLeft, long size, StrokeStyle style, int mask) {
        scope.canvas().drawOval(rect(topLeft, size), scope.paint(color, null, style, 1.0F));
    }

    // The half ellipse from startAngle (degrees, clockwise from 3 o'clock) over 180 degrees.
    public void drawArc(long color, float startAngle, long topLeft, long size, StrokeStyle style) {
        canvas().drawArc(rect(topLeft, size), startAngle, 180.0F, false, paint(color, null, style, 1.0F));
    }

    public void drawLine(long color, long start, long end, float width) {
        drawBrushLine(this, new SolidColorBrush(color), start, end, width, 1.0F, 112);
    }

    // Mask bit 16 keeps the default butt cap (clear: round caps); bit 64 keeps the default alpha 1.
    public static void drawBrushLine(DrawScope scope, PaintBrush brush, long start, long end, float width, float alpha, int mask) {
        Paint paint = scope.paint(0L, brush, null, (mask & 64) != 0 ? 1.0F : alpha);
        paint.setStrokeWidth(width);
        paint.setStrokeCap((mask & 16) != 0 ? Paint.Cap.BUTT : Paint.Cap.ROUND);
        scope.canvas().drawLine(Offset.getX(start), Offset.getY(start), Offset.getX(end), Offset.getY(end), paint);
    }

    public static void drawPath(DrawScope scope, PathHolder path, long color, StrokeStyle style, int mask) {
        scope.canvas().drawPath(path.path, scope.paint(color, null, style, 1.0F));
    }

    public static void drawBrushPath(DrawScope scope, PathHolder path, PaintBrush brush, StrokeStyle style, int mask) {
        scope.canvas().drawPath(path.path, scope.paint(0L, brush, style, 1.0F));
    }

    // Mask bit 8 keeps the default alpha 1.
    public static void drawRect(DrawScope scope, long color, long topLeft, long size, float alpha, int mask) {
        scope.canvas().drawRect(rect(topLeft, size), scope.paint(color, null, null, (mask & 8) != 0 ? 1.0F : alpha));
    }

    // Mask bits 2, 4 and 8 keep the defaults: top left at 0, the rest of the scope's size, alpha 1.
    public static void drawRectWithBrush(DrawScope scope, PaintBrush brush, long topLeft, long size, float alpha,
            TextDrawStyle style, int mask) {
        long origin = (mask & 2) != 0 ? 0L : topLeft;
        long area = (mask & 4) != 0 ? Offset.minus(scope.size(), origin) : size;
        scope.canvas().drawRect(rect(origin, area), scope.paint(0L, brush, style, (mask & 8) != 0 ? 1.0F : alpha));
    }

    // Mask bit 8 keeps the default square corners.
    public static void drawRoundRect(DrawScope scope, long color, long topLeft, long size, float cornerRadius, int mask) {
        float radius = (mask & 8) != 0 ? 0.0F : cornerRadius;
        scope.canvas().drawRoundRect(rect(topLeft, size), radius, radius, scope.paint(color, null, null, 1.0F));
    }
}
