package alerter

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.ViewCompat
import app.compose.state.StatusIcon
import java.lang.ref.WeakReference

/**
 * Wrapper that creates an [AlertLayout] and shows it on an activity.
 */
class AlertController(activity: Activity, private val notificationType: StatusIcon, private val text: AnnotatedString, private val duration: Long, private val vibrationEnabled: Boolean, private val swipeToDismiss: Boolean, private val soundEnabled: Boolean) {

  /**
   * A weak reference so the controller does not keep the activity alive. show() does nothing once
   * it is gone.
   */
  private val activityRef = WeakReference<Activity>(activity)

  // region BUILDER =====================================================================================================

  class Builder {

    private var notificationType = StatusIcon.Success
    private var text: AnnotatedString = AnnotatedString("")
    /**
     * This overrides AlertLayout's 3000 ms default.
     */
    private var duration = 6000L
    private var vibrationEnabled = true
    private var swipeToDismiss = true
    private var soundEnabled = false

    fun setNotificationType(notificationType: StatusIcon): Builder {
      this.notificationType = notificationType
      return this
    }

    fun setText(text: AnnotatedString): Builder {
      this.text = text
      return this
    }

    fun build(activity: Activity): AlertController {
      return AlertController(
        activity,
        notificationType,
        text,
        duration,
        vibrationEnabled,
        swipeToDismiss,
        soundEnabled
      )
    }
  }

  // endregion

  // region PRIVATE =====================================================================================================

  private fun removeAlert(alert: AlertLayout?) {
    if (alert == null) {
      return
    }
    // Detaching happens in the end action, not right away.
    ViewCompat.animate(alert)
      .alpha(0f)
      .withEndAction {
        removeChildView(alert)
      }
  }

  private fun removeChildView(childView: AlertLayout) {
    val parent = childView.parent
    if (parent is ViewGroup) {
      parent.removeView(childView)
    }
  }

  /**
   * Prepares the alert to be shown.
   *
   */
  private fun prepareAlert(): AlertLayout? {
    val act: Activity = activityRef.get() ?: return null
    return AlertLayout(act).also {
      it.setNotificationType(notificationType)
      it.setText(text)
      it.duration = duration
      it.vibrationEnabled = vibrationEnabled
      if (swipeToDismiss) {
        it.installSwipeDismiss()
      }
      it.soundEnabled = soundEnabled
    }
  }

  private fun dismissExisting(activity: Activity) {
    val decorView = activity.window?.decorView
    val decorViewChild = decorView as? ViewGroup ?: return
    for (i in 0 until decorViewChild.childCount) {
      val viewChild = decorViewChild.getChildAt(i)
      val alert: AlertLayout = viewChild as? AlertLayout ?: continue
      // Only alerts still attached to a window are removed.
      alert.takeIf { it.windowToken != null }?.let {
        removeAlert(it)
      }
    }
  }

  /**
   * A new layout for every show(), since the one shown before may still be attached while it
   * fades out.
   */
  private val alertView: AlertLayout?
    get() = prepareAlert()

  private fun showOnUiThread(activity: Activity) {
    // Make sure we only have a max of 1 alert view attached to the screen.
    dismissExisting(activity)
    // Show the alert.
    (activity.window?.decorView as? ViewGroup ?: return).also {
      // Added to the decor view so the alert sits above the activity's content.
      it.addView(alertView)
    }
  }

  // endregion

  // region Public ======================================================================================================

  /**
   * Shows the alert created by this wrapper.
   *
   */
  fun show() {
    val activity = activityRef.get() ?: return
    // View changes must happen on the UI thread. runOnUiThread runs the block at once if already
    // on it.
    activity.runOnUiThread { showOnUiThread(activity) }
  }

  // endregion
}
