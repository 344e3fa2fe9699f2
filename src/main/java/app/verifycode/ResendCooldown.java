package app.verifycode;

import duration.DurationUnit;

import kotlin.time.Duration;
import kotlin.time.DurationKt;

public abstract class ResendCooldown {
    private static final long resendDelayMillis;

    static {
        Duration.Companion companion = Duration.Companion;
        // Sixty seconds, held as the raw long value of a Kotlin Duration.
        resendDelayMillis = DurationKt.toDuration(60, DurationUnit.SECONDS);
    }

    public static final long getResendDelayMillis() {
        return resendDelayMillis;
    }
}
