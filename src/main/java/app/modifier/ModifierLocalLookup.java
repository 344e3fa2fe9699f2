/*
 * Declares findLocal, which returns the value found for a ModifierLocal key.
 */
package app.modifier;

public interface ModifierLocalLookup {
    Object findLocal(ModifierLocal local);
}
