/*
 * Fragment that puts the phoneNumber argument into the APAddPhoneDescription text; the layout is
 * inflated in onCreateView and the text is refilled on every onStart.
 */
package app.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldafen.base.app.APLogger;
import com.seldafen.requ.R;

public class PhoneNumberFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phonenumber, parent, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            TextView phoneValue = (TextView) getView().findViewById(R.id.APPhoneNumber);
            Bundle args = getArguments();

            // Without arguments the text stays as inflated; a missing phoneNumber key formats an
            // empty string into the description.
            if (args != null) {
                String phoneValueStr = args.getString("phoneNumber", "");

                phoneValue.setText(String.format(getString(R.string.APAddPhoneDescription), phoneValueStr));
            }
        } catch (Exception ex) {
            // The lookup and formatting are wrapped so that any failure is only logged.
            APLogger.INSTANCE.d("Unable to populate phone number", "PhoneVerFrag");
        }

    }
}
