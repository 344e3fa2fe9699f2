/*
 * Fetches a set of Boolean flags from the context through b_2.a and reduces that set to one
 * yes-or-no answer.
 */
package app.ui.fragment;

import D5.b_2;

import L5.c_2;

import android.content.Context;

import java.util.Set;

public abstract class FragmentContextFixer {

    public interface DisableFlags {
        Set<Boolean> getDisabledFlags();
    }

    public static boolean isContextFixDisabled(Context applicationContext) {
        Set flags = ((DisableFlags) b_2.a(
                applicationContext, DisableFlags.class)).getDisabledFlags();
        // Passes whether the set has at most one entry, along with the message, to c_2.c.
        c_2.c(
                flags.size() <= 1,
                "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // An empty set yields true; otherwise the first flag's value decides.
        return flags.isEmpty() || ((Boolean) flags.iterator().next());
    }
}
