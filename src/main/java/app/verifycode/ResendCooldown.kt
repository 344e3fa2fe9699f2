@file:JvmName("ResendCooldown")

package app.verifycode

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Sixty seconds, held as a Kotlin Duration.
val resendDelayMillis: Duration = 60.toDuration(DurationUnit.SECONDS)
