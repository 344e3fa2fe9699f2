package app.verifycode;

import androidx.compose.ui.focus.FocusRequester;

import runtime.Composer;
import runtime.ComposerKt;

public abstract class VerifyCodeStateKt {
    public static final FocusRequesters rememberVerifyCodeState(FocusRequester firstFocusRequester, FocusRequester secondFocusRequester, FocusRequester thirdFocusRequester, FocusRequester fourthFocusRequester, Composer composer, int changed, int defaultMask) {
        // Outer group key; it is closed by the last endReplaceableGroup, after the inner group and
        // the trace end.
        composer.startReplaceableGroup(830155065);
        // Each set bit of defaultMask means the caller left that requester to its default.
        if ((defaultMask & 1) != 0) {
            // For example, defaultMask 5 sets bits 1 and 4, so only the first and third requesters
            // are replaced.
            firstFocusRequester = new FocusRequester();
        }
        if ((defaultMask & 2) != 0) {
            secondFocusRequester = new FocusRequester();
        }
        if ((defaultMask & 4) != 0) {
            thirdFocusRequester = new FocusRequester();
        }
        if ((defaultMask & 8) != 0) {
            fourthFocusRequester = new FocusRequester();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(830155065, changed, -1, "com.seldafen.requ.features.account.security.verify_code.rememberVerifyCodeState (VerifyCodeState.kt:26)");
        }
        composer.startReplaceableGroup(1359467895);
        Object remembered = composer.rememberedValue();
        // Only the first composition builds FocusRequesters; later calls return the stored
        // instance and ignore the requesters passed in.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new FocusRequesters(firstFocusRequester, secondFocusRequester, thirdFocusRequester, fourthFocusRequester);
            composer.updateRememberedValue(remembered);
        }
        FocusRequesters focusRequesters = (FocusRequesters) remembered;
        // Groups close in reverse order of opening: the inner remember group first, then the outer
        // one.
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return focusRequesters;
    }
}
