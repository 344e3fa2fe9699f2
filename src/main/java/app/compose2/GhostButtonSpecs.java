package app.compose2;

import M.q1_2;
import M.Composer;
import M.ComposerKt;
import M.SnapshotStateKt;

import app.theme.AppTypography;

import e0.t0_2;

final class GhostButtonSpecs {
    public static final GhostButtonSpecs INSTANCE = new GhostButtonSpecs();

    private GhostButtonSpecs() {
    }

    /**
     * Enabled takes c().b() and disabled takes c().a(). Unlike the other button specs, there is no
     * pressed state here.
     */
    public final q1_2 actionColor(boolean enabled, Composer composer, int $changed) {
        composer.f(1427813967);
        if (ComposerKt.G()) {
            ComposerKt.S(1427813967, $changed, -1, "com.example.client.compose.GhostButtonSpecs.actionColor (APGhostButton.kt:121)");
        }
        long targetColor;
        // Each branch opens its own f with a distinct key. The single N after the if closes
        // whichever one ran.
        if (enabled) {
            composer.f(-672142075);
            targetColor = AppTypography.b(composer, 0).c().b();
        } else {
            composer.f(-672140794);
            targetColor = AppTypography.b(composer, 0).c().a();
        }
        composer.N();
        q1_2 animatedFloat = SnapshotStateKt.p(t0_2.g(targetColor), composer, 0);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        composer.N();
        return animatedFloat;
    }
}
