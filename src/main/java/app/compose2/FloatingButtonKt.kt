/*
 * Shows a circular arrow-up button that fades in while a scroll position keeps changing, and
 * scrolls back to the top when tapped. ScrollBackFloatingButton asks shouldShowScrollBack whether
 * to show, animates the alpha toward that answer, and gives FloatingButtonContent a click action
 * only while shown. FloatingButtonContent draws the shadowed, circle-clipped box with a centred
 * icon.
 */
package app.compose2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.compose.modifiers.conditionalClickable
import app.theme.AppDimens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.theme.appColors

@Composable
public fun ScrollBackFloatingButton(
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
    color: Color = appColors().listItem.startIconTint,
    background: Color = appColors().containerBoxBackground,
): Unit {
  val coroutineScope: CoroutineScope = rememberCoroutineScope()
  val shouldShow: Boolean = shouldShowScrollBack(scrollState.value)
  // Fades over 300 ms, so the button stays partly visible briefly after shouldShow turns false.
  val alphaAnim: Float by animateFloatAsState(
    targetValue = if (shouldShow) 1f else 0f,
    animationSpec = tween<Float>(durationMillis = 300),
    label = "ScrollBack Alpha",
  )
  // Stays null while hidden, so a fading or invisible button passes no click action to
  // conditionalClickable.
  var onClickAction: (() -> Unit)? = null
  if (shouldShow) {
    // animateScrollTo suspends, so it is launched in the composition-bound scope instead of
    // running directly in the click callback.
    onClickAction = {
      coroutineScope.launch { scrollState.animateScrollTo(0) }
    }
  }
  FloatingButtonContent(
    onClick = onClickAction,
    iconRes = R.drawable.ic_arrow_up,
    tint = color,
    background = background,
    size = AppDimens.space40,
    modifier = modifier
      .graphicsLayer { alpha = alphaAnim },
  )
}

@Composable
private fun FloatingButtonContent(
    onClick: (() -> Unit)?,
    iconRes: Int,
    tint: Color,
    background: Color,
    size: Dp,
    modifier: Modifier,
) {
  // The layer clips to CircleShape before the background is applied, so the background is drawn as
  // a circle; the padding sits outside the shadowed circle.
  val buttonModifier: Modifier = modifier
    .padding(AppDimens.space8)
    .size(size, size)
    .graphicsLayer {
      alpha = alpha
      shadowElevation = 12.0f
      shape = CircleShape
      clip = true
    }
    .background(background)
    .conditionalClickable(onClick)
  
  Box(
    modifier = buttonModifier,
    contentAlignment = Alignment.Center
  ) {
    Icon(
      painter = painterResource(iconRes),
      contentDescription = null,
      modifier = Modifier.size(28.dp),
      tint = tint
    )
  }
}

@Composable
private fun shouldShowScrollBack(scrollVal: Int): Boolean {
  // Show for one second after each scroll change, unless back at the top
  val showButton: MutableState<Boolean> = remember { mutableStateOf(value = true) }
  
  // The effect restarts on every scroll value change and cancels the pending delay. For example,
  // scrolling to 500 shows the button, and moving to 520 within the second restarts the timer. The
  // button hides one second after the last change.
  LaunchedEffect(key1 = scrollVal) {
    showButton.value = scrollVal != 0
    delay(timeMillis = 1000)
    showButton.value = false
  }
  
  return showButton.value
}
