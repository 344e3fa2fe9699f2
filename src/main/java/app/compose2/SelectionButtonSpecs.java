package app.compose2;

import M.q1_2;
import M.Composer;
import M.ComposerKt;
import M.SnapshotStateKt;

import app.theme.AppTypography;

import e0.t0_2;

final class SelectionButtonSpecs {
    public static final SelectionButtonSpecs INSTANCE = new SelectionButtonSpecs();

    private SelectionButtonSpecs() {
    }

    /**
     * Pressed only counts when the button is enabled. Because the combined check comes first, a
     * pressed but disabled button gets the disabled color.
     */
    public final q1_2 backgroundColor(boolean enabled, boolean pressed, Composer composer, int $changed) {
        composer.f(-604496877);
        if (ComposerKt.G()) {
            ComposerKt.S(-604496877, $changed, -1, "com.example.client.compose.SelectionButtonSpecs.backgroundColor (APSelectionButton.kt:149)");
        }
        long targetColor;
        // Each branch has its own f key, closed by the shared N below. Keep the keys unique if a
        // branch is added.
        if (pressed && enabled) {
            composer.f(-87821348);
            targetColor = AppTypography.b(composer, 0).l().g();
        } else if (enabled) {
            composer.f(-87818860);
            targetColor = AppTypography.b(composer, 0).l().f();
        } else {
            composer.f(-87816715);
            targetColor = AppTypography.b(composer, 0).l().b();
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
     * This uses the same three-way choice as backgroundColor and draws from the same l() palette,
     * picking different members.
     */
    public final q1_2 actionColor(boolean enabled, boolean pressed, Composer composer, int $changed) {
        composer.f(-1429542645);
        if (ComposerKt.G()) {
            ComposerKt.S(-1429542645, $changed, -1, "com.example.client.compose.SelectionButtonSpecs.actionColor (APSelectionButton.kt:159)");
        }
        long targetColor;
        if (pressed && enabled) {
            composer.f(707013040);
            targetColor = AppTypography.b(composer, 0).l().e();
        } else if (enabled) {
            composer.f(707015400);
            targetColor = AppTypography.b(composer, 0).l().d();
        } else {
            composer.f(707017417);
            targetColor = AppTypography.b(composer, 0).l().a();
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
