package tech.cybevel.ixdavan.views.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.drawing.DrawingState;
import brush.Brush;
import drawing.AeroDrawingContext;
import entries.UndoEntry;

/**
 * The draw screen's canvas: shows its drawing context's background image with the drawing layer
 * over it, fitted and centred in the view, and paints finger strokes onto the layer with the
 * context's brush (its colour, or erasing; its size a fraction of the image's shorter side). Each
 * stroke and each clear goes onto the context's undo history as the layer it replaced.
 */
public class AeroDrawingView extends View {
    private final AeroDrawingContext aeroDrawingContext = new AeroDrawingContext();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix toView = new Matrix();
    private final Matrix toLayer = new Matrix();
    private final float[] point = new float[2];
    private float lastX;
    private float lastY;
    private boolean stroking;

    public AeroDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public AeroDrawingContext getAeroDrawingContext() {
        return aeroDrawingContext;
    }

    /** Erases the drawing layer, as one undoable change. */
    public void clear() {
        Bitmap layer = aeroDrawingContext.getLayer();
        if (layer == null) {
            return;
        }
        aeroDrawingContext.setPendingState(layer.copy(Bitmap.Config.ARGB_8888, true));
        layer.eraseColor(Color.TRANSPARENT);
        commitChange();
    }

    private void commitChange() {
        DrawingState state = aeroDrawingContext.getDrawingState();
        UndoEntry entry = new UndoEntry(aeroDrawingContext.getPendingState());
        DrawingState.Stacks stacks = state.getStacks();
        stacks.getRedoStack().clear();
        stacks.push(stacks.getUndoStack(), entry);
        aeroDrawingContext.setPendingState(-1);
        state.notifyChanged();
        invalidate();
    }

    private Bitmap background() {
        AeroDrawingContext.Layers layers = aeroDrawingContext.getTagRepository();
        return layers != null && layers.database instanceof Bitmap ? (Bitmap) layers.database : null;
    }

    private void updateMatrix() {
        toView.reset();
        int w = aeroDrawingContext.getRasmWidth();
        int h = aeroDrawingContext.getRasmHeight();
        if (w <= 0 || h <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            toLayer.reset();
            return;
        }
        float scale = Math.min(getWidth() / (float) w, getHeight() / (float) h);
        toView.postScale(scale, scale);
        toView.postTranslate((getWidth() - w * scale) / 2f, (getHeight() - h * scale) / 2f);
        toView.invert(toLayer);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateMatrix();
        Bitmap background = background();
        Bitmap layer = aeroDrawingContext.getLayer();
        if (background == null && layer == null) {
            return;
        }
        canvas.save();
        canvas.concat(toView);
        canvas.drawColor(aeroDrawingContext.getKind());
        if (background != null) {
            canvas.drawBitmap(background, 0f, 0f, bitmapPaint);
        }
        if (layer != null) {
            canvas.drawBitmap(layer, 0f, 0f, bitmapPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Bitmap layer = aeroDrawingContext.getLayer();
        if (layer == null || !isEnabled()) {
            return false;
        }
        updateMatrix();
        point[0] = event.getX();
        point[1] = event.getY();
        toLayer.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                aeroDrawingContext.setPendingState(layer.copy(Bitmap.Config.ARGB_8888, true));
                stroking = true;
                lastX = point[0];
                lastY = point[1];
                drawSegment(layer, lastX, lastY, point[0], point[1]);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (stroking) {
                    drawSegment(layer, lastX, lastY, point[0], point[1]);
                    lastX = point[0];
                    lastY = point[1];
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (stroking) {
                    stroking = false;
                    drawSegment(layer, lastX, lastY, point[0], point[1]);
                    commitChange();
                }
                return true;
            default:
                return true;
        }
    }

    private void drawSegment(Bitmap layer, float fromX, float fromY, float toX, float toY) {
        Brush brush = aeroDrawingContext.getBrush();
        float side = Math.min(layer.getWidth(), layer.getHeight());
        paint.setStrokeWidth(Math.max(1f, brush.getSize() * side / 2f));
        if (brush.getEraser()) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setColor(Color.TRANSPARENT);
        } else {
            paint.setXfermode(null);
            paint.setColor(brush.getColor());
        }
        new Canvas(layer).drawLine(fromX, fromY, toX, toY, paint);
        invalidate();
    }
}
