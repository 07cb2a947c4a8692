package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;

// Stand-in for Compose's GraphicsLayerImpl: the recorded display list (a Picture) and the layer's properties.
// On a hardware canvas it applies position, matrix and alpha itself, as a render node would.
public final class LayerImpl {
    public final Picture picture = new Picture();
    public final Matrix matrix = new Matrix();
    public boolean recorded;
    public float alpha = 1.0F;
    public float elevation;
    // Compose's blend mode number (3 is SrcOver) and compositing strategy (1 is offscreen).
    public int blendMode = 3;
    public int compositingStrategy;
    public long topLeft;

    public boolean hasDisplayList() {
        return recorded;
    }

    public float getElevation() {
        return elevation;
    }

    public float getAlpha() {
        return alpha;
    }

    public int getBlendMode() {
        return blendMode;
    }

    public int getCompositingStrategy() {
        return compositingStrategy;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void draw(DrawCanvas canvas) {
        Canvas nativeCanvas = canvas.nativeCanvas;
        if (!nativeCanvas.isHardwareAccelerated()) {
            nativeCanvas.drawPicture(picture);
            return;
        }
        int count = nativeCanvas.save();
        nativeCanvas.translate((int) (topLeft >> 32), (int) topLeft);
        nativeCanvas.concat(matrix);
        if (alpha < 1.0F) {
            nativeCanvas.saveLayerAlpha(0, 0, picture.getWidth(), picture.getHeight(), Math.round(alpha * 255.0F));
        }
        nativeCanvas.drawPicture(picture);
        nativeCanvas.restoreToCount(count);
    }
}
