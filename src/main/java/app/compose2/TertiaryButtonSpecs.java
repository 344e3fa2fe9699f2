package app.compose2;

import M.q1_2;
import M.Composer;
import M.ComposerKt;
import M.SnapshotStateKt;

import app.theme.AppDimens;
import app.theme.AppTypography;

import e0.t0_2;

import t.g_2;
import t.h_2;

final class TertiaryButtonSpecs {
    public static final TertiaryButtonSpecs INSTANCE = new TertiaryButtonSpecs();

    private TertiaryButtonSpecs() {
    }

    /**
     * Pressed only counts when the button is enabled. Because the combined check comes first, a
     * pressed but disabled button gets the disabled color.
     */
    public final q1_2 backgroundColor(boolean enabled, boolean pressed, Composer composer, int $changed) {
        composer.f(1225054977);
        if (ComposerKt.G()) {
            ComposerKt.S(1225054977, $changed, -1, "com.example.client.compose.TertiaryButtonSpecs.backgroundColor (APTertiaryButton.kt:134)");
        }
        long targetColor;
        // Each branch has its own f key, closed by the shared N below. Keep the keys unique if a
        // branch is added.
        if (pressed && enabled) {
            composer.f(-1810292856);
            targetColor = AppTypography.b(composer, 0).o().b();
        } else if (enabled) {
            composer.f(-1810290710);
            targetColor = AppTypography.b(composer, 0).o().g();
        } else {
            composer.f(-1810288597);
            targetColor = AppTypography.b(composer, 0).o().e();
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
     * This uses the same three-way choice as backgroundColor and draws from the same o() palette,
     * picking different members.
     */
    public final q1_2 actionColor(boolean enabled, boolean pressed, Composer composer, int $changed) {
        composer.f(-174684679);
        if (ComposerKt.G()) {
            ComposerKt.S(-174684679, $changed, -1, "com.example.client.compose.TertiaryButtonSpecs.actionColor (APTertiaryButton.kt:144)");
        }
        long targetColor;
        if (pressed && enabled) {
            composer.f(-1767006724);
            targetColor = AppTypography.b(composer, 0).o().a();
        } else if (enabled) {
            composer.f(-1767004706);
            targetColor = AppTypography.b(composer, 0).o().f();
        } else {
            composer.f(-1767002721);
            targetColor = AppTypography.b(composer, 0).o().d();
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
     * Enabled buttons get a border of stroke1 width, colored o().c() when pressed and o().h()
     * otherwise. Disabled buttons get a null target.
     */
    public final q1_2 border(boolean enabled, boolean pressed, Composer composer, int $changed) {
        g_2 targetBorder;
        composer.f(1279406708);
        if (ComposerKt.G()) {
            ComposerKt.S(1279406708, $changed, -1, "com.example.client.compose.TertiaryButtonSpecs.border (APTertiaryButton.kt:154)");
        }
        // Unlike the color methods, each branch closes its own f with N, because no shared N
        // follows this if.
        if (!enabled || !pressed) {
            if (!enabled) {
                // disabled buttons have no border
                composer.f(-1574985675);
                composer.N();
                targetBorder = null;
            } else {
                composer.f(1611758991);
                targetBorder = h_2.a(AppDimens.INSTANCE.getStroke1(), AppTypography.b(composer, 0).o().h());
                composer.N();
            }
        } else {
            composer.f(1611755885);
            targetBorder = h_2.a(AppDimens.INSTANCE.getStroke1(), AppTypography.b(composer, 0).o().c());
            composer.N();
        }
        // The target passed here is null for disabled buttons, so whatever reads the returned
        // state has to handle a missing border.
        q1_2 animatedBorder = SnapshotStateKt.p(targetBorder, composer, 0);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        composer.N();
        return animatedBorder;
    }
}
