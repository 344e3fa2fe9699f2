package app.compose.state;

import androidx.compose.ui.platform.r0_2;

import s.x_2;
import s.z_2;

import app.scroll.v_2;

public abstract class FlingBehaviorKt {
    /**
     * Each f call below is matched by one N call in reverse order, so an early return between them
     * would leave one unmatched.
     */
    public static final v_2 rememberAPFlingBehavior(M.l_2 composer, int changedFlags) {
        composer.f(-336346320);
        if (M.o_2.G()) {
            M.o_2.S(-336346320, changedFlags, -1, "com.example.app.compose.state.rememberAPFlingBehavior (APFlingBehavior.kt:50)");
        }
        x_2 decaySpec = rememberAPSplineBasedDecay(composer, 0);
        composer.f(-528455003);
        boolean changed = composer.Q(decaySpec);
        Object rememberedValue = composer.g();
        // A new APFlingBehavior is built only when decaySpec differs from the recorded one or the
        // slot holds M.l_2.a.a(); otherwise the stored instance is reused.
        if (changed || rememberedValue == M.l_2.a.a()) {
            rememberedValue = new APFlingBehavior(decaySpec);
            composer.I(rememberedValue);
        }
        APFlingBehavior flingBehavior = (APFlingBehavior) rememberedValue;
        composer.N();
        if (M.o_2.G()) {
            M.o_2.R();
        }
        composer.N();
        return flingBehavior;
    }

    private static final x_2 rememberAPSplineBasedDecay(M.l_2 composer, int changedFlags) {
        composer.f(-1598213263);
        if (M.o_2.G()) {
            M.o_2.S(-1598213263, changedFlags, -1, "com.example.app.compose.state.rememberAPSplineBasedDecay (APFlingBehavior.kt:56)");
        }
        L0.d_2 density = (L0.d_2) composer.e(r0_2.d());
        float densityValue = density.getDensity();
        composer.f(862269149);
        // Keyed on the density number, so a new SplineDecaySpec is built only when that value
        // changes.
        boolean changed = composer.h(densityValue);
        Object rememberedValue = composer.g();
        if (changed || rememberedValue == M.l_2.a.a()) {
            rememberedValue = z_2.b(new SplineDecaySpec(density));
            composer.I(rememberedValue);
        }
        x_2 decaySpec = (x_2) rememberedValue;
        composer.N();
        if (M.o_2.G()) {
            M.o_2.R();
        }
        composer.N();
        return decaySpec;
    }
}
