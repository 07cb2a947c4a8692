/*
 * Extends TextPaint with cached copies of the last brush, shader, draw style, shadow, decoration
 * and alpha. Each setter skips the platform calls when handed a value equal to the current one. A
 * PaintDelegate wrapping this paint is created on first use and reused for shader, alpha, stroke
 * and style changes. Solid brushes set the color directly, while shader brushes build their Shader
 * once a size is known.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;

public final class ComposeTextPaint extends TextPaint {
    public PaintDelegate nativePaint;
    public DecorationFlags textDecoration;

    // A new paint is opaque, so the cache starts at 255.
    public byte alpha = (byte) 255;
    public ShaderState shaderState;
    public PaintBrush brush;
    public GeometryUtils brushSize;
    public TextShadow shadow;
    public TextDrawStyle drawStyle;

    public ComposeTextPaint(int flags) {
        super(flags);
    }

    public final PaintDelegate getPaintDelegate() {
        PaintDelegate current = nativePaint;
        if (current != null) {
            return current;
        }
        PaintDelegate androidPaint = new PaintDelegate(this);
        nativePaint = androidPaint;
        return androidPaint;
    }

    public final void setColorAlpha(int value) {
        // alpha is a signed byte, so & 0xFF turns the stored -1 back into 255 before comparing.
        if (value == (alpha & 0xFF)) {
            return;
        }
        getPaintDelegate().setAlpha(value);
        alpha = (byte) value;
    }

    public final void setBrush(PaintBrush brush, long size, float alpha) {
        if (brush == null) {
            shaderState = null;
            this.brush = null;
            brushSize = null;
            setShader(null);
            return;
        }
        if (brush instanceof SolidColorBrush) {
            applyColor(TransformFactory.withAlpha(alpha, ((SolidColorBrush) brush).color));
            return;
        }
        if (brush instanceof ShaderPaintBrush) {
            // The shader is rebuilt only when the brush or size differs from the cache. An
            // unspecified size leaves the cached brush and shaderState as they were.
            if (!CommonHelpers.equal(this.brush, brush) || brushSize == null || !GeometryUtils.equalSize(brushSize.value, size)) {
                // 9205357640488583168L marks an unspecified size
                if (size != 9205357640488583168L) {
                    this.brush = brush;
                    brushSize = new GeometryUtils(size);
                    shaderState = LazyFactory.lazy(new ShaderSupplier(brush, size, (byte) 0));
                }
            }
            getPaintDelegate().setShader(shaderState != null ? (Shader) shaderState.getValue() : null);
            PaintHelpers.applyAlpha(this, alpha);
        }
    }

    public final void applyColor(long color) {
        // 16 marks an unspecified color
        if (color != 16) {
            setColor(OffsetFactory.toArgb(color));
            // A color replaces any shader brush, so the brush cache is cleared. The next shader
            // brush is then rebuilt even if it equals the old one.
            shaderState = null;
            brush = null;
            brushSize = null;
            setShader(null);
        }
    }

    public final void setDrawStyle(TextDrawStyle style) {
        if (style == null || CommonHelpers.equal(drawStyle, style)) {
            return;
        }
        drawStyle = style;
        // Other TextDrawStyle types are stored but change nothing on the paint.
        if (style.equals(FillStyle.instance)) {
            setStyle(Style.FILL);
            return;
        }
        if (style instanceof StrokeStyle) {
            getPaintDelegate().setStyle(1);
            StrokeStyle stroke = (StrokeStyle) style;
            getPaintDelegate().setStrokeWidth(stroke.width);
            // Stroke setup resets the miter to 4 and clears any path effect, so values from an
            // earlier style don't carry over.
            getPaintDelegate().nativePaint.setStrokeMiter(4.0F);
            getPaintDelegate().resetStroke();
            getPaintDelegate().setStrokeCap(stroke.cap);
            getPaintDelegate().nativePaint.setPathEffect(null);
        }
    }

    public final void setShadow(TextShadow value) {
        if (value == null || CommonHelpers.equal(shadow, value)) {
            return;
        }
        shadow = value;
        if (value.equals(TextShadow.none)) {
            clearShadowLayer();
            return;
        }
        float radius = shadow.radius;
        // setShadowLayer treats a radius of 0 as removing the shadow, so 0 is replaced with
        // Float.MIN_VALUE to keep a sharp shadow.
        setShadowLayer(radius == 0.0F ? Float.MIN_VALUE : radius, Offset.getX(shadow.offset), Offset.getY(shadow.offset), OffsetFactory.toArgb(shadow.color));
    }

    public final void setTextDecoration(DecorationFlags value) {
        if (value == null || CommonHelpers.equal(textDecoration, value)) {
            return;
        }
        textDecoration = value;
        int mask = value.mask;
        // Bit 1 is underline and bit 2 is strike-through; (mask | 1) == mask holds when the bit is set.
        // For example, mask 3 turns on both.
        setUnderlineText((mask | 1) == mask);
        setStrikeThruText((mask | 2) == mask);
    }
}
