package app.compose2;

import M.q1_2;
import M.Composer;
import M.ComposerKt;
import M.SnapshotStateKt;

import app.theme.AppTypography;

import e0.t0_2;

final class PrimaryButtonSpecs {
    public static final PrimaryButtonSpecs INSTANCE = new PrimaryButtonSpecs();

    private PrimaryButtonSpecs() {
    }

    /**
     * Pressed only counts when the button is enabled. Because the combined check comes first, a
     * pressed but disabled button gets the disabled color.
     */
    public final q1_2 backgroundColor(boolean enabled, boolean pressed, Composer composer, int $changed) {
        composer.f(387190035);
        if (ComposerKt.G()) {
            ComposerKt.S(387190035, $changed, -1, "com.example.client.compose.PrimaryButtonSpecs.backgroundColor (APPrimaryButton.kt:161)");
        }
        long targetColor;
        // Each branch has its own f key, closed by the shared N below. Keep the keys unique if a
        // branch is added.
        if (pressed && enabled) {
            composer.f(-738784644);
            targetColor = AppTypography.b(composer, 0).i().b();
        } else if (enabled) {
            composer.f(-738782530);
            targetColor = AppTypography.b(composer, 0).i().f();
        } else {
            composer.f(-738780449);
            targetColor = AppTypography.b(composer, 0).i().d();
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
     * This uses the same three-way choice as backgroundColor and draws from the same i() palette,
     * picking different members.
     */
    public final q1_2 actionColor(boolean enabled, boolean pressed, Composer composer, int $changed) {
        composer.f(528750091);
        if (ComposerKt.G()) {
            ComposerKt.S(528750091, $changed, -1, "com.example.client.compose.PrimaryButtonSpecs.actionColor (APPrimaryButton.kt:171)");
        }
        long targetColor;
        if (pressed && enabled) {
            composer.f(-1420905840);
            targetColor = AppTypography.b(composer, 0).i().a();
        } else if (enabled) {
            composer.f(-1420903854);
            targetColor = AppTypography.b(composer, 0).i().e();
        } else {
            composer.f(-1420901901);
            targetColor = AppTypography.b(composer, 0).i().c();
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
