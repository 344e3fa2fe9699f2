/*
 * Shows a single in-app alert: a FrameLayout holding an inner FrameLayout that hosts a
 * ComposeView, which draws a Notification from two Compose state values. When it is attached, the
 * enter animation is set with this view as its listener. When that animation starts, the view
 * becomes visible and gives haptic or sound feedback. When it ends, onShowAction runs and the
 * auto-hide timer starts. The timer, a click on a dismissible alert, or a swipe all end in hide(),
 * which sets the view to GONE and removes it from its parent 100 ms later. The feedback and
 * duration fields are read only when the animation callbacks fire, so they must be set before the
 * enter animation starts.
 */
package alerter

import android.app.Activity
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import app.compose2.Notification
import app.compose.state.StatusIcon
import app.theme.AppDimens
import app.theme.AppTheme
import com.seldafen.requ.R

/**
 * Alert layout for creating and managing the alert and its content.
 */
class AlertLayout @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), OnClickListener, AnimationListener, SwipeDismissTouchListener.Listener {

  companion object {

    /**
     * Same value as View.GONE; hide() uses it to set the visibility.
     */
    private const val GONE = 8
  }

  // Animation duration parameters
  internal var duration: Long = 3000L
  // When true, scheduleAutoHide posts nothing, so the alert stays until a click, a swipe or a
  // hide() call.
  internal var enableInfiniteDuration = false

  // Feedback parameters
  internal var vibrationEnabled = true
  internal var soundEnabled = false

  // Entrance and exit
  internal var enterAnimation: Animation
  // Both animations are loaded from resources at the end of init.
  internal var exitAnimation: Animation

  // Layout references
  private val layout: FrameLayout = FrameLayout(context)
  private val composeView: ComposeView = ComposeView(context)

  // Data for compose
  private val textState = mutableStateOf<AnnotatedString?>(null)
  // Both states are read inside setContent, so writing them through the setters below recomposes
  // the Notification.
  private val notificationTypeState = mutableStateOf(StatusIcon.Success)

  // Holds the pending auto-hide task so that removeCallbacks can cancel it while the alert is
  // pressed.
  private var hideRunnable: Runnable? = null
  // Guards onMeasure so the margin and padding are applied once, not added again on every measure
  // pass.
  private var marginApplied = false

  // Callbacks
  internal var onShowAction: (() -> Unit)? = null
  internal var onHideAction: (() -> Unit)? = null
  private var onClickAction: (() -> Unit)? = null

  // Clicks stay wired while the alert is dismissible or has a click action; if neither holds, the
  // listener is removed.
  var dismissible: Boolean = false
    set(value) {
      field = value
      if (value || onClickAction != null) {
        composeView.setOnClickListener(this)
      } else {
        composeView.setOnClickListener(null)
      }
    }

  init {
    // Init layout
    val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    layout.layoutParams = layoutParams
    layout.isClickable = true
    // Both this view and the inner layout turn off clipChildren, so the 18.dp shadow drawn outside
    // the Box is not cut off.
    layout.clipChildren = false

    composeView.setContent {
      AppTheme {
        Column(
          modifier = Modifier.padding(horizontal = AppDimens.space16)
        ) {
          // lead
          Spacer(Modifier.height(56.dp))

          Box(modifier = Modifier.shadow(elevation = 18.dp, clip = false), contentAlignment = Alignment.Center) {
            Notification(
              type = notificationTypeState.value,
              text = textState.value ?: AnnotatedString(""),
              showIcon = true
            )
          }

          // trail
          Spacer(Modifier.height(24.dp))
        }
      }
    }

    // Add this view
    clipChildren = false
    isHapticFeedbackEnabled = true
    // A very large translation Z draws this alert above the other children of the same parent.
    ViewCompat.setTranslationZ(this, 2_147_483_647f)

    layout.addView(composeView)
    addView(layout)

    // Load the enter and exit animations
    enterAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.a_enter)
    exitAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.a_exit)
  }

  // region PRIVATE =====================================================================================================

  // Handles

  private fun startExitAnimation() {
   try {
     exitAnimation.setAnimationListener(object : AnimationListener {
       override fun onAnimationStart(animation: Animation) {
         // Clearing the click listener at exit start stops a second click from starting the exit
         // animation again.
         composeView.setOnClickListener(null)
         composeView.isClickable = false
       }

       override fun onAnimationRepeat(animation: Animation) {}

       // The exit animation has its own listener, so only the enter animation reaches this class's
       // onAnimationEnd.
       override fun onAnimationEnd(animation: Animation) {
         hide()
       }
     })

     startAnimation(exitAnimation)
   } catch (e: Exception) { }
  }

  // Removal
  private fun removeFromParent() {
    try {
      if (parent != null) {
        // The parent is assumed to be a ViewGroup; if the cast fails, the empty catch swallows the
        // error and onHideAction does not run.
        val viewGroup = parent as ViewGroup
        viewGroup.removeView(this)
        onHideAction?.invoke()
      }
    } catch (e: Exception) {}
  }

  private fun scheduleAutoHide() {
    if (!enableInfiniteDuration) {
      hideRunnable = Runnable { onAutoHideTimeout() }
      // For example, a 6000 ms duration removes the alert about 6 s after the enter animation
      // ends, followed by the exit animation.
      postDelayed(hideRunnable, duration)
    }
  }

  private fun onAutoHideTimeout() {
    startExitAnimation()
  }

  // endregion

  // region SwipeDismissTouchListener ===================================================================================

  override fun onSwipe(view: View) {
    // Remove the content view when the user has dismissed it
    layout.removeView(composeView)
  }

  // Pressing cancels the timer and releasing starts the full duration again. A press 4 s into a 6
  // s alert therefore gives 6 more seconds after release.
  override fun onTouchChanged(view: View, pressed: Boolean) {
    if (pressed) {
      removeCallbacks(hideRunnable)
    } else {
      scheduleAutoHide()
    }
  }

  override fun isDismissible(): Boolean {
    return dismissible
  }

  // endregion

  // region ALERTER CALLBACKS ===========================================================================================

  fun installSwipeDismiss() {
    // A swipe here calls hide() at once, with no exit animation, and counts as dismissible
    // whatever the dismissible field says.
    layout.setOnTouchListener(SwipeDismissTouchListener(layout, object : SwipeDismissTouchListener.Listener {
      override fun onSwipe(view: View) {
        hide()
      }

      override fun onTouchChanged(view: View, pressed: Boolean) {
        // Ignored
      }
      override fun isDismissible() = true
    }))
  }

  /**
   * Hides the alert.
   *
   */
  fun hide() {
    // Clear the animation on this layout to allow removal
    clearAnimation()
    // Hide this view initially
    visibility = GONE
    // clearAnimation runs first so no running animation holds the view. Removal is then posted 100
    // ms after the view goes GONE.
    postDelayed({
      removeFromParent()
    }, 100L)
  }

  // endregion

  // region OnClickListener =============================================================================================

  override fun onClick(view: View) {
    onClickAction?.invoke()
    if (dismissible) startExitAnimation()
  }

  // endregion

  // region AnimationListener ===========================================================================================

  override fun onAnimationStart(animation: Animation) {
    // In layout preview (edit mode), no visibility change or feedback is attempted.
    if (!isInEditMode) {
      setVisibility(View.VISIBLE)
      if (vibrationEnabled) {
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
      }
      if (soundEnabled) {
        try {
          val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
          val ringtone = RingtoneManager.getRingtone(context, notification)
          // Playback failures are swallowed so a missing ringtone cannot break showing the alert.
          ringtone.play()
        } catch (e: Exception) {}
      }
    }
  }

  override fun onAnimationRepeat(animation: Animation) {}

  // This fires after the enter animation, so onShowAction runs and the timer begins only once the
  // alert is fully in.
  override fun onAnimationEnd(animation: Animation) {
    onShowAction?.invoke()
    scheduleAutoHide()
  }

  // endregion

  // region View overrides ==============================================================================================

  /**
   * Sets the animation to use when the alert is first shown.
   *
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    enterAnimation.setAnimationListener(this)
    // The animation is assigned with this view as its listener, so its start and end callbacks
    // drive the feedback and the auto-hide.
    animation = enterAnimation
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Dropping the listener on detach stops the animation from calling back into a removed view.
    enterAnimation.setAnimationListener(null)
  }

  // Add margins for status bar
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    if (!marginApplied) {
      marginApplied = true
      val statusBarSize = context.resources.getDimensionPixelSize(R.dimen.a_status_bar_height)
      // This cast needs a parent whose layout params are MarginLayoutParams.
      val marginParams = layoutParams as MarginLayoutParams
      marginParams.topMargin = statusBarSize

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val act = context as? Activity
        val insets = act?.window?.decorView?.rootWindowInsets

        val inset = insets?.displayCutout?.safeInsetTop ?: 0
        // Half the cutout's safe top inset is added to the inner layout's top padding, using this
        // view's padding as the base. An 80 px inset adds 40 px.
        layout.setPadding(paddingLeft, paddingTop + inset / 2, paddingRight, paddingBottom)
      }
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  // Visibility is pushed to every direct child as well, so the inner layout follows hide() and the
  // animation start.
  override fun setVisibility(visibility: Int) {
    super.setVisibility(visibility)
    val count = childCount
    for (i in 0 until count) {
      getChildAt(i).visibility = visibility
    }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Every touch event, not only a completed tap, calls performClick before the normal handling.
    super.performClick()
    return super.onTouchEvent(event)
  }

  // endregion

  // region Setter ======================================================================================================

  /**
   * Sets the notification type of the alert.
   *
   * @param notificationType [StatusIcon] value.
   */
  fun setNotificationType(notificationType: StatusIcon) {
    notificationTypeState.value = notificationType
  }

  /**
   * Sets the alert text.
   *
   * @param text Text.
   */
  fun setText(text: AnnotatedString?) {
    // A null text is drawn as an empty AnnotatedString by the composable.
    textState.value = text
  }

  // endregion
}
