/*
 * Returns the view model class name from VerifyCodeViewModelName after passing it through Dagger's
 * null check for provided values.
 */
package app.verifycode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class VerifyCodeViewModelResolver implements Factory<String> {
    public static String resolveViewModelClassName() {
        // A null name fails with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(VerifyCodeViewModelName.getViewModelClassName());
    }
}
