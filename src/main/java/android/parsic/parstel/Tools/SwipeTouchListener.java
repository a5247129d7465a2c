package android.parsic.parstel.Tools;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns a horizontal fling into onSwipeRight / onSwipeLeft, which the screens
 * override. The view still gets every event itself, so a grid keeps scrolling and clicking and a
 * TouchImageView keeps zooming; onTouch then claims the gesture, so a plain layout that would
 * ignore the first touch still receives the rest of the fling.
 */
public class SwipeTouchListener implements View.OnTouchListener {
    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;
    private final GestureDetector gestureDetector;

    public SwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The detector can report a fling without its down event, and then the start point
                // is unknown.
                if (e1 == null)
                    return false;
                float dx = e2.getX() - e1.getX();
                // The fling must be mostly horizontal and pass over 100 px and 100 px/s. Vertical
                // flings stay with the view.
                if (Math.abs(dx) <= Math.abs(e2.getY() - e1.getY()) || Math.abs(dx) <= SWIPE_DISTANCE || Math.abs(velocityX) <= SWIPE_VELOCITY)
                    return false;
                // dx > 0 means the finger moved right.
                if (dx > 0)
                    onSwipeRight();
                else
                    onSwipeLeft();
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        v.onTouchEvent(event);
        return true;
    }

    /**
     * Empty by default, so a screen overrides only the directions it uses.
     */
    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }
}
