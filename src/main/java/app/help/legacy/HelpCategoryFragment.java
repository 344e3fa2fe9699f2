/*
 * Fragment for the help category list: it inflates the list layout and, on each start, asks the
 * hosting LegacyHelpActivity to show the categories.
 */
package app.help.legacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.seldafen.base.app.APLogger;
import com.seldafen.requ.R;
import com.seldafen.requ.features.help.LegacyHelpActivity;

public class HelpCategoryFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.help_category_list_view, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The host must be a LegacyHelpActivity, or the cast below throws ClassCastException.
        APLogger.INSTANCE.d("Starting", "HelpCategoryFragment");
        ((LegacyHelpActivity) getActivity()).showCategories();
    }
}
