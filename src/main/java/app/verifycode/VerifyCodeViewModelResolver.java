package app.verifycode;

import viewmodel.Factory;
import viewmodel.ViewModelLocator;

public abstract class VerifyCodeViewModelResolver implements Factory {
    public static String resolveViewModelClassName() {
        // The resolved value is cast to String; any other type throws ClassCastException.
        return (String) ViewModelLocator.resolve(VerifyCodeViewModelName.getViewModelClassName());
    }
}
