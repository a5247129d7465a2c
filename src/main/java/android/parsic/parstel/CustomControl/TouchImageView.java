package android.parsic.parstel.CustomControl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view that zooms with two fingers (from 1x up to the max zoom) and pans with one finger
 * while zoomed. The zoom and pan are a matrix applied over the normally fitted image, kept so the
 * image always covers the view. A new bitmap starts unzoomed. The handling is in onTouchEvent, so
 * an OnTouchListener set by a screen (such as a SwipeTouchListener) still sees every event.
 */
public class TouchImageView extends ImageView {

    /** Told whenever the zoom or the pan changes. */
    public interface OnTouchImageViewListener {
        void onMove();
    }

    /**
     * Holds scale and pan only. onDraw applies it on top of the ImageView's own fitting.
     */
    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private float zoom = 1f, maxZoom = 3f, transX, transY;
    private final ScaleGestureDetector scaleDetector;
    private OnTouchImageViewListener touchImageViewListener;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zoom stays in [1, maxZoom]. Math.max returns exactly 1f, so isZoomed can compare
                // with !=.
                float newZoom = Math.max(1f, Math.min(maxZoom, zoom * detector.getScaleFactor()));
                // Keeps the point under the fingers' focus in place.
                transX = detector.getFocusX() - (detector.getFocusX() - transX) * newZoom / zoom;
                transY = detector.getFocusY() - (detector.getFocusY() - transY) * newZoom / zoom;
                zoom = newZoom;
                moved();
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Resets before moved() so the new image is drawn unzoomed and the listener sees the
        // reset.
        zoom = 1f;
        transX = transY = 0f;
        moved();
    }

    /**
     * A lower max is applied at the next pinch; the current zoom is not reduced now.
     */
    public void setMaxZoom(float max) {
        maxZoom = max;
    }

    public float getCurrentZoom() {
        return zoom;
    }

    public boolean isZoomed() {
        return zoom != 1f;
    }

    /** The centre of the visible part, as fractions (0 to 1) of the view's width and height. */
    public PointF getScrollPosition() {
        RectF r = getZoomedRect();
        return new PointF(r.centerX(), r.centerY());
    }

    /** The visible part, as fractions (0 to 1) of the view's width and height. */
    public RectF getZoomedRect() {
        // Example: transX -400, zoom 2, width 400 gives left 0.5, right 1.0. A view not yet laid
        // out gives 0.
        float left = getWidth() == 0 ? 0 : -transX / (zoom * getWidth());
        float top = getHeight() == 0 ? 0 : -transY / (zoom * getHeight());
        return new RectF(left, top, left + 1 / zoom, top + 1 / zoom);
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        touchImageViewListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Pans only with one finger, outside a pinch, and only while zoomed.
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress() && zoom > 1f) {
            transX += event.getX() - last.x;
            transY += event.getY() - last.y;
            moved();
        }
        // When the first finger of two lifts, the pan continues from the other one.
        int i = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        // Recorded on every event, including DOWN, so the first MOVE's delta starts from the touch
        // point.
        last.set(event.getX(i), event.getY(i));
        // Claims every event; otherwise later MOVE events of the gesture would not arrive.
        return true;
    }

    /** Clamps the pan so the zoomed image covers the view, then redraws and tells the listener. */
    private void moved() {
        // Pan stays within [size * (1 - zoom), 0]. Example: width 400, zoom 2 gives [-400, 0]. At
        // zoom 1 both bounds are 0.
        transX = Math.min(0f, Math.max(getWidth() * (1 - zoom), transX));
        transY = Math.min(0f, Math.max(getHeight() * (1 - zoom), transY));
        matrix.setScale(zoom, zoom);
        matrix.postTranslate(transX, transY);
        invalidate();
        if (touchImageViewListener != null)
            touchImageViewListener.onMove();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Save and restore keep the matrix from affecting anything drawn after the image.
        canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restore();
    }
}
