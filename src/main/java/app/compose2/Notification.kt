/*
 * Draws a full-width, rounded status banner whose background color is chosen by the StatusIcon
 * type. It can show the type's icon before the text.
 */
package app.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import app.compose.state.StatusIcon
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.AppShapes
import app.theme.appColors

@Composable
fun Notification(
    type: StatusIcon,
    text: AnnotatedString,
    showIcon: Boolean
) {
    // Each of the three StatusIcon cases has its own background from the theme's notification
    // colors.
    val backgroundColor = when (type) {
        StatusIcon.Success -> appColors().notification.successBackground
        StatusIcon.Warning -> appColors().notification.warningBackground
        StatusIcon.Error -> appColors().notification.errorBackground
    }

    // The background is applied before the padding, so the padded area is painted too.
    Row(
        modifier = Modifier
            .background(backgroundColor, AppShapes.chipShape)
            .fillMaxWidth()
            .padding(AppDimens.space12),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showIcon) {
            // A null contentDescription leaves the icon out of accessibility announcements; the
            // text carries the message.
            Image(
                painter = painterResource(type.iconRes),
                contentDescription = null
            )
            // The spacer exists only with the icon, so without one the text starts at the padding
            // edge.
            Spacer(modifier = Modifier.width(AppDimens.space12))
        }
        Text(
            text = text,
            color = appColors().notification.textColor,
            style = AppFonts.regular
        )
    }
}
