/*
 * Supplies one fixed, fully qualified view model class name as a string.
 */
package app.verifycode;

public abstract class VerifyCodeViewModelName {
    public static String getViewModelClassName() {
        return "com.seldafen.requ.features.account.security.verify_code.VerifyCodeViewModel";
    }
}
