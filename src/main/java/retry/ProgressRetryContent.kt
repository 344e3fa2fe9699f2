package retry

import androidx.compose.runtime.Composable
import app.compose2.ErrorContent
import app.compose2.progress
import com.seldafen.base.app.APError

/**
 * A spinner while a screen's first load runs; after a failed load, the general error with its
 * retry button (busy while the retry loads).
 */
@Composable
fun ProgressRetryContent(isInProgress: Boolean, showRetry: Boolean, onRetry: () -> Unit) {
    when {
        showRetry -> ErrorContent(error = APError.SomethingWentWrong, onActionClick = onRetry, isLoading = isInProgress)
        isInProgress -> progress()
    }
}
