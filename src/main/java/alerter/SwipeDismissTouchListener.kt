/*
 * Turns a horizontal drag on the view into a swipe that follows the finger and fades. On release
 * it either dismisses the view or springs it back. One gesture's state lives in downX and swiping:
 * a down resets both, moves may set swiping, and up or cancel clear it. The listener decides
 * whether swiping may start and is told when the finger touches or leaves the view.
 */
package alerter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Lets the user swipe [view] sideways: past half its width the view slides out and
 * [Listener.onSwipe] is called; a shorter swipe springs back.
 */
class SwipeDismissTouchListener(private val view: View, private val listener: Listener) : View.OnTouchListener {

  interface Listener {
    fun onSwipe(view: View)
    fun onTouchChanged(view: View, pressed: Boolean)
    fun isDismissible(): Boolean
  }

  /**
   * Sideways travel up to this many pixels still counts as a tap, not a swipe.
   */
  private val slop = ViewConfiguration.get(view.context).scaledTouchSlop
  private val animationTime = view.context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
  private var downX = 0f
  private var swiping = false

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouch(v: View, event: MotionEvent): Boolean {
    val deltaX = event.rawX - downX
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        downX = event.rawX
        swiping = false
        listener.onTouchChanged(view, true)
      }
      MotionEvent.ACTION_MOVE -> {
        // Once swiping starts it stays on for the rest of the gesture, even if the finger comes
        // back inside the slop.
        if (listener.isDismissible() && abs(deltaX) > slop) swiping = true
        if (swiping) {
          view.translationX = deltaX
          // Width 400 and deltaX -100 give alpha 0.75. The minimum of 1 avoids dividing by zero
          // before the view is laid out.
          view.alpha = (1f - abs(deltaX) / view.width.coerceAtLeast(1)).coerceIn(0f, 1f)
          return true
        }
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        listener.onTouchChanged(view, false)
        // A cancel always springs back. Width 400 with deltaX 250 on up slides the view to 400 and
        // then reports the swipe.
        if (swiping && event.actionMasked == MotionEvent.ACTION_UP && abs(deltaX) > view.width / 2) {
          val target = if (deltaX > 0) view.width.toFloat() else -view.width.toFloat()
          view.animate().translationX(target).alpha(0f).setDuration(animationTime)
            .withEndAction { listener.onSwipe(view) }
        } else if (swiping) {
          view.animate().translationX(0f).alpha(1f).setDuration(animationTime)
        }
        val wasSwiping = swiping
        swiping = false
        // Consumes the release only after a swipe, so a plain tap stays with the view's own
        // handling.
        return wasSwiping
      }
    }
    return false
  }
}
