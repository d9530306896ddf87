/*
 * Holds exactly two children, a menu laid out left of the origin and a content view filling the
 * viewport, and switches between them by horizontal scrolling. onInterceptTouchEvent decides when
 * a horizontal drag starts; onTouchEvent follows the finger within the menu's width and on release
 * picks a screen by fling speed or nearest position. snapToScreen starts a Scroller animation and
 * records the target in pendingScreen, and computeScroll drives the scroll each frame and commits
 * currentScreen once the animation ends. lock makes both touch handlers return false and turns
 * scrollToMenu and scrollToContent into no-ops.
 */
package com.welvorix.digides.schneider.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class SlideMenu extends ViewGroup {
    /**
     * When set, touch events are ignored and scrollToMenu and scrollToContent do nothing;
     * snapToScreen itself still runs.
     */
    public boolean locked;
    public MenuStateListener listener;

    public interface MenuStateListener {
        void onMenuVisibilityChanged(boolean menuShown);
    }

    public VelocityTracker velocityTracker;
    public float downX;
    public Scroller scroller;
    /**
     * Index of the shown child, 0 for the menu and 1 for the content; it starts at 1.
     */
    public int currentScreen;
    /**
     * 0 means idle, 1 means a horizontal drag or a running animation owns the touch stream.
     */
    public int touchState;
    public int touchSlop;
    public boolean longPressPending;
    public float downY;
    /**
     * Target of an in-flight snap, or -1 when none is pending.
     */
    public int pendingScreen;

    public SlideMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pendingScreen = -1;
        scroller = new Scroller(getContext());
        currentScreen = 1;
        touchState = 0;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public void disableChildrenDrawingCache() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).setDrawingCacheEnabled(false);
        }
    }

    public void measureChildrenPair(int widthMeasureSpec, int heightMeasureSpec) {
        View childAt = getChildAt(0);
        // The menu's width comes from its own layout width, resolved against the parent spec; the
        // content gets the parent's spec unchanged.
        childAt.measure(getChildMeasureSpec(widthMeasureSpec, 0, childAt.getLayoutParams().width), heightMeasureSpec);
        childAt = getChildAt(1);
        childAt.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
        } else if (pendingScreen != -1) {
            // Runs once after the scroller finishes: the target is clamped to a child index, the
            // pending marker cleared and drawing caches turned back off.
            currentScreen = Math.max(0, Math.min(pendingScreen, getChildCount() - 1));
            pendingScreen = -1;
            disableChildrenDrawingCache();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int scrollX = getScrollX();
        super.dispatchDraw(canvas);
        canvas.translate((float) scrollX, 0.0f);
    }

    @Override
    public boolean dispatchUnhandledMove(View view, int direction) {
        // 17 and 66 are View.FOCUS_LEFT and View.FOCUS_RIGHT; arrow focus moves that find no
        // target switch screens instead.
        if (direction == 17) {
            if (getCurrentScreen() > 0) {
                snapToScreen(getCurrentScreen() - 1);
                return true;
            }
        } else if (direction == '\u0042' && getCurrentScreen() < getChildCount() - 1) {
            snapToScreen(getCurrentScreen() + 1);
            return true;
        }
        return super.dispatchUnhandledMove(view, direction);
    }

    public int getCurrentScreen() {
        return currentScreen;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            childAt.setFocusable(true);
            childAt.setClickable(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (locked) {
            return false;
        }
        int action = motionEvent.getAction();
        // Action 2 is MotionEvent.ACTION_MOVE; once a drag is under way every move is taken
        // without rechecking.
        if (action == 2 && touchState != 0) {
            return true;
        }
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        boolean moved;
        switch (action) {
            case 0:
                downX = x;
                downY = y;
                longPressPending = true;
                // A touch landing during a snap animation is captured at once so the finger can
                // take over the scroll.
                touchState = scroller.isFinished() ? 0 : 1;
                break;
            case 1:
            case 3:
                disableChildrenDrawingCache();
                touchState = 0;
                longPressPending = false;
                break;
            case 2:
                int dx = (int) Math.abs(x - downX);
                int dy = (int) Math.abs(y - downY);
                // Only horizontal movement past the touch slop starts a drag, but movement past it
                // in either direction cancels the current child's pending long press.
                boolean movedHorizontally = dx > touchSlop;
                if (movedHorizontally || dy > touchSlop) {
                    moved = true;
                } else {
                    moved = false;
                }
                if (moved) {
                    if (movedHorizontally) {
                        touchState = 1;
                        enableChildrenDrawingCache();
                    }
                    if (longPressPending) {
                        longPressPending = false;
                        getChildAt(currentScreen).cancelLongPress();
                        break;
                    }
                }
                break;
        }
        if (touchState != 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() != 2) {
            throw new IllegalStateException("The childCount of SlidingMenu must be 2");
        }
        // The menu sits left of the origin, the content fills the view
        View childAt = getChildAt(0);
        // The menu occupies [-menuWidth, 0], so it is only visible at negative scrollX.
        childAt.layout(-childAt.getMeasuredWidth(), 0, 0, childAt.getMeasuredHeight());
        childAt = getChildAt(1);
        childAt.layout(0, 0, childAt.getMeasuredWidth(), childAt.getMeasuredHeight());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildrenPair(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (locked) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(motionEvent);
        int action = motionEvent.getAction();
        float x = motionEvent.getX();
        switch (action) {
            case 0:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = x;
                break;
            case 1:
                if (touchState == 1) {
                    VelocityTracker tracker = this.velocityTracker;
                    // Velocity is in pixels per second; a rightward fling over 1000 from the
                    // content opens the menu, a leftward one over 1000 from the menu closes it,
                    // and anything else snaps by position.
                    tracker.computeCurrentVelocity(1000);
                    int xVelocity = (int) tracker.getXVelocity();
                    if (xVelocity > 1000 && currentScreen == 1) {
                        snapToScreen(0);
                    } else if (xVelocity < -1000 && currentScreen == 0) {
                        snapToScreen(1);
                    } else {
                        snapToNearestScreen();
                    }
                    if (this.velocityTracker != null) {
                        this.velocityTracker.recycle();
                        this.velocityTracker = null;
                    }
                }
                touchState = 0;
                break;
            case 2:
                if (touchState == 1) {
                    // A positive deltaX means the finger moved left. Scrolling toward the menu is
                    // applied only if it stays within -menuWidth, so a step that would overshoot
                    // is dropped rather than clamped: with a 300 px menu at scrollX -280, a delta
                    // of -30 is ignored.
                    int deltaX = (int) (downX - x);
                    downX = x;
                    if (deltaX < 0) {
                        if (getScrollX() + deltaX >= (-getChildAt(0).getWidth())) {
                            scrollBy(deltaX, 0);
                        }
                    } else if (deltaX > 0) {
                        // Room left before the content's right edge meets the view's right edge;
                        // at scrollX -100 with full-width content this is 100, and the step is
                        // clamped to it.
                        int available = getChildAt(getChildCount() - 1).getRight() - getScrollX() - getWidth();
                        if (available > 0) {
                            scrollBy(Math.min(available, deltaX), 0);
                        }
                    }
                }
                break;
            case 3:
                touchState = 0;
                break;
        }
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        postInvalidate();
    }

    public void setStateChangeListener(MenuStateListener menuStateListener) {
        listener = menuStateListener;
    }

    public void unlock() {
        locked = false;
    }

    /**
     * currentScreen is set before snapping, so snapToScreen sees no change and does not clear
     * focus.
     */
    public void scrollToMenu() {
        if (!locked) {
            currentScreen = 0;
            snapToScreen(0);
        }
    }

    public void enableChildrenDrawingCache() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).setDrawingCacheEnabled(true);
        }
    }

    public void scrollToContent() {
        if (!locked) {
            currentScreen = 1;
            snapToScreen(1);
        }
    }

    public boolean isContentShown() {
        return currentScreen == 1;
    }

    public void lock() {
        locked = true;
    }

    public void snapToNearestScreen() {
        if (getScrollX() != 0) {
            int width = getChildAt(0).getWidth();
            // Rounds scrollX to the nearest menu width: with a 300 px menu, scrollX -200 gives
            // (150 - 200 + 300) / 300 = 0, the menu, and scrollX -100 gives 350 / 300 = 1, the
            // content. At scrollX 0 nothing needs to move.
            snapToScreen((((width / 2) + getScrollX()) + width) / width);
        }
    }

    public void snapToScreen(int screen) {
        enableChildrenDrawingCache();
        int target = Math.max(0, Math.min(screen, getChildCount() - 1));
        boolean changed = target != currentScreen;
        pendingScreen = target;
        View focusedChild = getFocusedChild();
        // Focus is cleared only when the screen changes and the focused child is the one being
        // left.
        if (!(focusedChild == null || !changed || focusedChild != getChildAt(currentScreen))) {
            focusedChild.clearFocus();
        }
        // Screen 0 is the menu at negative scroll, screen 1 the content at scroll 0
        int delta = ((target - 1) * getChildAt(0).getWidth()) - getScrollX();
        scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
        invalidate();
        // The listener is told when the animation starts, not when it ends, and also when the
        // target equals the current screen.
        if (listener != null) {
            if (target == 0) {
                listener.onMenuVisibilityChanged(true);
            } else {
                listener.onMenuVisibilityChanged(false);
            }
        }
    }
}
