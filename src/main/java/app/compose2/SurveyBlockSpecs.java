package app.compose2;

import M.q1_2;
import M.Composer;
import M.ComposerKt;
import s.c_2;
import s.j_2;

final class SurveyBlockSpecs {
    public static final SurveyBlockSpecs INSTANCE = new SurveyBlockSpecs();

    private SurveyBlockSpecs() {
    }

    /**
     * When pressed, X shrinks to 0.95 and Y to 0.9, so a pressed block squashes more vertically
     * than horizontally. Both methods pass the same remaining arguments.
     */
    public final q1_2 animatedScaleX(boolean pressed, Composer composer, int $changed) {
        composer.f(486535712);
        // S and R sit under the same G() check, so they always run as a pair.
        if (ComposerKt.G()) {
            ComposerKt.S(486535712, $changed, -1, "com.example.client.compose.APSurveyBlockSpecs.animatedScaleX (APSurveyBlock.kt:419)");
        }
        float targetScale = pressed ? 0.95f : 1.0f;
        q1_2 animateFloatAsState = c_2.d(targetScale, j_2.i(300, 0, null, 6, null), 0.0f, "ScaleX", null, composer, 3120, 20);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        composer.N();
        return animateFloatAsState;
    }

    public final q1_2 animatedScaleY(boolean pressed, Composer composer, int $changed) {
        composer.f(-483755295);
        if (ComposerKt.G()) {
            ComposerKt.S(-483755295, $changed, -1, "com.example.client.compose.APSurveyBlockSpecs.animatedScaleY (APSurveyBlock.kt:426)");
        }
        float targetScale = pressed ? 0.9f : 1.0f;
        q1_2 animateFloatAsState = c_2.d(targetScale, j_2.i(300, 0, null, 6, null), 0.0f, "ScaleY", null, composer, 3120, 20);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        composer.N();
        return animateFloatAsState;
    }
}
