/*
 * Turns a drag on an image into position reports; the view never moves itself. On touch-down it
 * stores the offset between its position and the finger's screen point. Each move then hands the
 * listener that offset added back, plus a direction. Lifting the finger or a cancelled gesture
 * reports a release. The setters let an owner reseed the offsets between gestures.
 */
package com.welnonia.finder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public final class MarkerView extends AppCompatImageView {

  private MarkerListener listener;
  private float dx;
  private float dy;
  private float lastX;

  public MarkerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public final float getDx() {
    return dx;
  }

  public final float getDy() {
    return dy;
  }

  public final float getLastX() {
    return lastX;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event == null) {
      return false;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Keeps raw + dx equal to the view's x. For getX() 100 and getRawX() 250, dx is -150, and
        // a move to raw 260 reports x 110.
        dx = getX() - event.getRawX();
        dy = getY() - event.getRawY();
        lastX = getX();
        break;
      case MotionEvent.ACTION_MOVE:
        // Direction: 0 when barely moved, 1 to the right, -1 to the left.
        if (listener != null) {
          // With lastX 110, a new x of 110.8 gives 0, 113 gives 1 and 108 gives -1.
          listener.onMove(this, event.getRawX() + dx, event.getRawY() + dy,
              Math.abs(event.getRawX() + dx - lastX) <= 1f ? 0
                  : event.getRawX() + dx - lastX >= 0f ? 1
                      : -1
          );
        }
        // Updated after the callback, so the next direction is measured against this move whether
        // or not the listener placed the view there.
        lastX = event.getRawX() + dx;
        break;
      case MotionEvent.ACTION_UP:
      // A parent that takes over the gesture ends the drag just as lifting the finger does.
      case MotionEvent.ACTION_CANCEL:
        if (listener != null) {
          listener.onRelease();
        }
        break;
      default:
        break;
    }
    // Any non-null event is consumed; claiming the down event is what lets the following move and
    // up events reach this view.
    return true;
  }

  public final void setDx(float dx) {
    this.dx = dx;
  }

  public final void setDy(float dy) {
    this.dy = dy;
  }

  public final void setLastX(float lastX) {
    this.lastX = lastX;
  }

  public final void setListener(MarkerListener listener) {
    this.listener = listener;
  }

  public interface MarkerListener {

    void onMove(MarkerView markerView, float x, float y, int direction);

    void onRelease();

  }

}
