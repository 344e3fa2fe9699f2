package app.compose2;

import M.q1_2;
import M.Composer;
import M.ComposerKt;
import M.SnapshotStateKt;

import app.theme.AppTypography;

import e0.t0_2;

final class SecondaryButtonSpecs {
    public static final SecondaryButtonSpecs INSTANCE = new SecondaryButtonSpecs();

    private SecondaryButtonSpecs() {
    }

    /**
     * Pressed only counts when the button is enabled. Because the combined check comes first, a
     * pressed but disabled button gets the disabled color.
     */
    public final q1_2 backgroundColor(boolean enabled, boolean pressed, Composer composer, int $changed) {
        composer.f(1165092627);
        if (ComposerKt.G()) {
            ComposerKt.S(1165092627, $changed, -1, "com.example.client.compose.SecondaryButtonSpecs.backgroundColor (APSecondaryButton.kt:143)");
        }
        long targetColor;
        // Each branch has its own f key, closed by the shared N below. Keep the keys unique if a
        // branch is added.
        if (pressed && enabled) {
            composer.f(-1333279766);
            targetColor = AppTypography.b(composer, 0).k().b();
        } else if (enabled) {
            composer.f(-1333277588);
            targetColor = AppTypography.b(composer, 0).k().f();
        } else {
            composer.f(-1333275443);
            targetColor = AppTypography.b(composer, 0).k().d();
        }
        composer.N();
        q1_2 animateColorAsState = SnapshotStateKt.p(t0_2.g(targetColor), composer, 0);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        composer.N();
        return animateColorAsState;
    }

    /**
     * This uses the same three-way choice as backgroundColor and draws from the same k() palette,
     * picking different members.
     */
    public final q1_2 actionColor(boolean enabled, boolean pressed, Composer composer, int $changed) {
        composer.f(340046859);
        if (ComposerKt.G()) {
            ComposerKt.S(340046859, $changed, -1, "com.example.client.compose.SecondaryButtonSpecs.actionColor (APSecondaryButton.kt:153)");
        }
        long targetColor;
        if (pressed && enabled) {
            composer.f(-575126594);
            targetColor = AppTypography.b(composer, 0).k().a();
        } else if (enabled) {
            composer.f(-575124544);
            targetColor = AppTypography.b(composer, 0).k().e();
        } else {
            composer.f(-575122527);
            targetColor = AppTypography.b(composer, 0).k().c();
        }
        composer.N();
        q1_2 animateColorAsState = SnapshotStateKt.p(t0_2.g(targetColor), composer, 0);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        composer.N();
        return animateColorAsState;
    }
}
