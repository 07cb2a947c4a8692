/*
 * One-argument draw callback that renders the scope's existing content, then paints a rectangle at
 * the stored position and size using the stored brush and style, returning the unit value.
 */
package unnamed;

public final class DrawLayerAction extends LambdaBase implements FunctionOne {
    public final PaintBrush shape;
    public final long topLeft;
    public final long size;
    public final TextDrawStyle brush;

    public DrawLayerAction(PaintBrush shapeData, long topLeft, long size, TextDrawStyle paint) {
        super(1);
        this.shape = shapeData;
        this.topLeft = topLeft;
        this.size = size;
        this.brush = paint;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope draw = (DrawScope) obj;
        // Content goes first so the rectangle lands on top of it.
        draw.drawContent();
        TextDrawStyle brush = this.brush;
        DrawScope.drawRectWithBrush(draw, this.shape, this.topLeft, this.size, 0.0f, brush, 104);
        return UnitValue.INSTANCE;
    }
}
