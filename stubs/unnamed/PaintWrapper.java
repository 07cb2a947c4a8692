package unnamed;

import android.graphics.BlendMode;
import android.graphics.ColorFilter;
import android.graphics.Paint;

// Stand-in for Compose's Paint over the platform Paint (alpha, blend mode, colour filter).
public final class PaintWrapper {
    public final Paint nativePaint;

    public PaintWrapper(Paint nativePaint) {
        this.nativePaint = nativePaint;
    }

    public void setAlpha(float alpha) {
        nativePaint.setAlpha(Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F));
    }

    // Compose's blend mode numbers follow the platform's enum order (3 is SrcOver).
    public void setBlendMode(int mode) {
        nativePaint.setBlendMode(BlendMode.values()[mode]);
    }

    public void setColorFilter(ColorFilter filter) {
        nativePaint.setColorFilter(filter);
    }
}
