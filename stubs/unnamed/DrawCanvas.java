package unnamed;

import android.graphics.Canvas;

// Stand-in for Compose's Canvas (AndroidCanvas) over the platform canvas.
public final class DrawCanvas {
    public final Canvas nativeCanvas;

    public DrawCanvas(Canvas nativeCanvas) {
        this.nativeCanvas = nativeCanvas;
    }

    public void save() {
        nativeCanvas.save();
    }

    public void restore() {
        nativeCanvas.restore();
    }

    public void translate(float x, float y) {
        nativeCanvas.translate(x, y);
    }

    public void rotate(float degrees) {
        nativeCanvas.rotate(degrees);
    }

    public void scale(float x, float y) {
        nativeCanvas.scale(x, y);
    }

    public void clipPath(PathHolder path) {
        nativeCanvas.clipPath(path.path);
    }

    public static void clipRect(DrawCanvas canvas, Rect rect) {
        canvas.nativeCanvas.clipRect(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * This calls the platform method, which is public only from API 29, while Compose's canvas
     * reaches older releases through reflection.
     */
    public void enableZ() {
        nativeCanvas.enableZ();
    }

    public void disableZ() {
        nativeCanvas.disableZ();
    }
}
