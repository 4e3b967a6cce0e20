/*
 * A view exactly the size of its bitmap, dragged around by changing its translation. setBitmap
 * must be called before the view is measured or drawn. The edit-mode flag only controls whether
 * the border is drawn; dragging works in either mode.
 */
package raldevia.rainphotoeditor.rainphotoframe.TextDemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One bitmap over the photo, moved by a drag. In edit mode it draws a border around the bitmap.
 */
public class StickerView extends View {
    /**
     * Must be set before the first layout; onMeasure and onDraw read it without a null check.
     */
    private Bitmap bitmap;
    private boolean inEdit;
    /**
     * The last raw, screen-based pointer position, used as the base for the next move's delta.
     */
    private float lastX, lastY;
    private final Paint borderPaint = new Paint();

    public StickerView(Context context) {
        super(context);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A 4-pixel stroke is centred on the rectangle's edge, which is why onDraw insets the
        // rectangle by 2.
        borderPaint.setStrokeWidth(4);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // The size follows the bitmap, so a new layout pass is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always takes the bitmap's own pixel size.
        setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
        if (inEdit) {
            // The inset of 2 is half the stroke width. For example, in a 100×100 view the
            // rectangle runs from 2 to 98, and the stroke covers 0 to 100, staying inside the
            // view.
            canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Uses raw screen coordinates because translation moves the view under the finger;
            // view-local coordinates would shift with every move.
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        // Recorded for every event, including the down event, so the first move measures from the
        // touch-down point.
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Returning true claims the whole gesture, so the later move events keep arriving here.
        return true;
    }
}
