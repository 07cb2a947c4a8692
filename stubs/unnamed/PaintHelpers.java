package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;

// Stand-in for Compose's text paint helpers.
public final class PaintHelpers {
    // NaN leaves the alpha alone; otherwise 0..1 becomes 0..255.
    public static void applyAlpha(Paint paint, float alpha) {
        if (!Float.isNaN(alpha)) {
            paint.setAlpha(Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F));
        }
    }

    // Weights from 600 up are bold; style 1 is italic.
    public static int toTypefaceStyle(FontWeightSpec w, int style) {
        boolean bold = w.weight >= 600;
        boolean italic = style == 1;
        return bold && italic ? Typeface.BOLD_ITALIC : bold ? Typeface.BOLD : italic ? Typeface.ITALIC : Typeface.NORMAL;
    }
}
