/*
 * Adds onLocalProviderChanged, which gives an observer a ModifierLocalLookup to read values
 * through.
 */
package app.modifier;

public interface ModifierLocalObserver extends androidx.compose.ui.d_2.b_2 {
    void onLocalProviderChanged(ModifierLocalLookup lookup);
}
