/*
 * A touch delegate that forwards touches from a region around `view` to `delegateView`. The
 * region's edges are the view's hit-rect width and height multiplied by the `expansion` fractions,
 * recomputed whenever the hit rect changes. A down event inside the region starts a gesture
 * (`touchStarted`), and the following move, up and cancel events are forwarded only while that
 * gesture is active. Forwarded events are relocated to the centre of `delegateView`, or to (-1,
 * -1) once the pointer has left the region.
 */
package com.oblevex.justinmobile.obscured;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

public class ExpandedTouchDelegate extends TouchDelegate {

    private Rect hitRect = new Rect();
    private Rect cachedHitRect = new Rect();
    private Rect expandedRect = new Rect();
    private View delegateView;
    private View view;
    private boolean touchStarted;
    private RectF expansion;

    public ExpandedTouchDelegate(View view, View delegateView, RectF expansion) {
        // The base class gets an empty bounds rectangle because this class replaces `onTouchEvent`
        // and tests against `expandedRect` instead.
        super(new Rect(0, 0, 0, 0), delegateView);
        this.view = view;
        this.delegateView = delegateView;
        this.expansion = expansion;
    }

    /**
     * Installs a new delegate on `view`, which then passes its touch events to `onTouchEvent`
     * below.
     */
    public static void expandTouchArea(View view, View delegateView, RectF expansion) {
        view.setTouchDelegate(new ExpandedTouchDelegate(view, delegateView, expansion));
    }

    /**
     * Recomputes only when the hit rect differs from the cached one. For example, width 100,
     * height 50 and expansion (-0.5, -0.5, 1.5, 1.5) give the rect (-50, -25, 150, 75), with the
     * fractions cast down to int.
     */
    private void updateExpandedRect() {
        view.getHitRect(hitRect);
        if (!hitRect.equals(cachedHitRect)) {
            cachedHitRect.set(hitRect);
            final int width = cachedHitRect.width();
            final int height = cachedHitRect.height();
            expandedRect.left = (int) (expansion.left * width);
            expandedRect.top = (int) (expansion.top * height);
            expandedRect.right = (int) (expansion.right * width);
            expandedRect.bottom = (int) (expansion.bottom * height);
        }
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        updateExpandedRect();
        Rect rect = expandedRect;
        View delegateView = this.delegateView;
        boolean hit = true;
        // false when a started touch has moved outside the expanded area
        boolean sendToCenter = true;

        int x = (int) event.getX();
        int y = (int) event.getY();

        boolean handled = false;

        switch (event.getAction()) {
            // Only the down event decides whether a gesture belongs to the delegate; later events
            // follow `touchStarted`.
            case MotionEvent.ACTION_DOWN:
                if (!rect.contains(x, y)) {
                    hit = false;
                    touchStarted = false;
                } else {
                    touchStarted = true;
                }
                break;
            // A cancel is forwarded only for a gesture that started inside, and it ends that
            // gesture.
            case MotionEvent.ACTION_CANCEL:
                hit = touchStarted;
                touchStarted = false;
                break;
            case MotionEvent.ACTION_MOVE:
            // `touchStarted` is not cleared on up; the next down overwrites it.
            case MotionEvent.ACTION_UP:
                hit = touchStarted;
                if (hit && !rect.contains(x, y)) {
                    sendToCenter = false;
                }
                break;
            default:
                hit = false;
                break;
        }

        if (hit) {
            if (sendToCenter) {
                // Moving the event to the delegate's centre makes the delegate see the touch as
                // inside its own bounds, whatever the real position was.
                event.setLocation(delegateView.getWidth() / 2, delegateView.getHeight() / 2);
            } else {
                // (-1, -1) lies outside the delegate's bounds, so the delegate sees the pointer as
                // having left it.
                event.setLocation(-1.0f, -1.0f);
            }
            handled = delegateView.dispatchTouchEvent(event);
        }
        return handled;
    }
}
