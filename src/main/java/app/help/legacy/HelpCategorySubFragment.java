/*
 * Fragment for one category's question list: on each start it reads the category id from its
 * arguments and asks the hosting LegacyHelpActivity to show that category's questions.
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

public class HelpCategorySubFragment extends Fragment {
    /**
     * Stays 0 when no arguments were set or the categoryId key is missing; otherwise it keeps the
     * last value read.
     */
    private long categoryId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.help_category_list_view_sub, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        APLogger.INSTANCE.d("Starting", "HelpCategorySubFragment");
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getLong("categoryId", 0L);
        }
        ((LegacyHelpActivity) getActivity()).showQuestions(categoryId);
    }
}
