/*
 * Wraps a GestureDetector. A touch handler forwards raw events through handleTouch and gets back
 * only qualifying horizontal flings, as onSlide calls to the listener.
 */
package helper;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns horizontal swipes on the video view into onSlide: 1 for a swipe to the left, 2 for a
 * swipe to the right.
 */
public class PermissionHelper {
    private static final int MIN_DISTANCE = 100;

    public interface PermissionListener {
        void onSlide(int direction);
    }

    private final GestureDetector detector;

    public PermissionHelper(Activity activity, PermissionListener listener) {
        detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true makes handleTouch report the down event as consumed, so the view
                // keeps receiving the move and up events that a fling needs.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                if (start == null) {
                    // Without a start event there is no distance to measure, so the fling is not
                    // claimed.
                    return false;
                }
                float dx = end.getX() - start.getX();
                // A fling needs at least 100 px of horizontal travel and no less horizontal than
                // vertical travel. For example, dx -150 with dy 40 passes and gives 1, while dx 90
                // is ignored.
                if (Math.abs(dx) < MIN_DISTANCE || Math.abs(dx) < Math.abs(end.getY() - start.getY())) {
                    return false;
                }
                listener.onSlide(dx < 0 ? 1 : 2);
                return true;
            }
        });
    }

    public boolean handleTouch(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
