/*
 * Turns Play Core review Tasks into suspending calls: each ReviewManager extension starts its
 * request and passes the Task to awaitTask, which suspends until the Task succeeds, fails or is
 * cancelled. The ReviewInfo returned by requestReviewFlow2 is what launchReviewFlow2 needs.
 */
package app.review

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend inline fun ReviewManager.launchReviewFlow2(activity: Activity, reviewInfo: ReviewInfo) {
    awaitTask(launchReviewFlow(activity, reviewInfo))
}

suspend inline fun ReviewManager.requestReviewFlow2(): ReviewInfo {
    return awaitTask(requestReviewFlow())
}

/**
 * onCancel runs whenever the coroutine is cancelled, including by the cancel calls below.
 */
suspend fun <T> awaitTask(task: Task<T>, onCancel: () -> Unit = {}): T = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation {
        onCancel()
    }

    // A finished Task is resolved at once instead of through listeners.
    if (task.isComplete) {
        when {
            task.isSuccessful -> {
                cont.resume(task.result)
            }

            task.isCanceled -> {
                cont.cancel()
            }

            else -> {
                // A completed Task that neither succeeded nor was cancelled has failed, so its
                // exception is expected to be set.
                cont.resumeWithException(task.exception!!)
            }
        }
    } else {
        task.addOnSuccessListener {
            cont.resume(it)
        }
        task.addOnFailureListener {
            cont.resumeWithException(it)
        }
        task.addOnCanceledListener {
            cont.cancel()
        }
    }
}
