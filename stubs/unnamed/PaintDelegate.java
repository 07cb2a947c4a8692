package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

// Stand-in for Compose's Android paint wrapper (AndroidPaint): Compose-side setters on a platform Paint.
public final class PaintDelegate {
    public final Paint nativePaint;

    public PaintDelegate(Paint nativePaint) {
        this.nativePaint = nativePaint;
    }

    public void setAlpha(int alpha) {
        nativePaint.setAlpha(alpha);
    }

    public void setShader(Shader shader) {
        nativePaint.setShader(shader);
    }

    // 0 is fill, 1 is stroke.
    public void setStyle(int style) {
        nativePaint.setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    public void setStrokeWidth(float width) {
        nativePaint.setStrokeWidth(width);
    }

    // Joins go back to the default miter.
    public void resetStroke() {
        nativePaint.setStrokeJoin(Paint.Join.MITER);
    }

    // 0 butt, 1 round, 2 square.
    public void setStrokeCap(int cap) {
        nativePaint.setStrokeCap(cap == 1 ? Paint.Cap.ROUND : cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
    }
}
