package unnamed;

public final class DrawLayerAction extends LambdaBase implements FunctionOne {
    public final ShapeData shape;
    public final long topLeft;
    public final long size;
    public final Paint2 brush;

    public DrawLayerAction(ShapeData shapeData, long topLeft, long size, Paint2 paint) {
        super(1);
        this.shape = shapeData;
        this.topLeft = topLeft;
        this.size = size;
        this.brush = paint;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentScope draw = (ContentScope) obj;
        // Content is drawn first, so the shape is painted over it rather than under it.
        draw.drawContent();
        Paint2 brush = this.brush;
        DrawingScope.drawShape(draw, this.shape, this.topLeft, this.size, 0.0f, brush, 104);
        return UnitValue.INSTANCE;
    }
}
