/*
 * Fragment whose whole view is the fragment_blank layout, inflated against parent for its layout
 * params but not attached, since the fragment host adds it.
 */
package app.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.seldafen.requ.R;

public class BlankFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blank, parent, false);
    }

}
