/*
 * Fragment with a country picker bound to a phone number field. The default and preferred country
 * come from the panelKey argument and fall back to US. After each edit the picker checks the full
 * number, and an error is set on or cleared from the field. Any exception during setup is logged
 * and leaves the view as inflated.
 */
package app.gift;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hbb20.CountryCodePicker;
import com.seldafen.base.app.APLogger;
import com.seldafen.requ.R;

public class CountryPickerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_country_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            CountryCodePicker picker =(CountryCodePicker) getView().findViewById(R.id.ccpicker);
            EditText editText = (EditText) getView().findViewById(R.id.editTxtPhoneNumber);

            // Registering the field lets the picker judge the typed number together with the
            // selected country, which isValidFullNumber relies on below.
            picker.registerCarrierNumberEditText(editText);

            Bundle args = getArguments();

            String defCountryCode = "US";

            if (args != null) {
                // Bundle.getString with a default returns US both when the key is missing and when
                // it holds null.
                defCountryCode = args.getString("panelKey", "US");
            }

            // The default must be set before resetToDefaultCountry so that the reset selects it;
            // the same code is then passed as the preferred country.
            picker.setDefaultCountryUsingNameCode(defCountryCode);
            picker.resetToDefaultCountry();
            picker.setCountryPreference(defCountryCode);

            editText.addTextChangedListener(new TextChangeWatcher(editText) {
                @Override
                public void onTextUpdated(TextView view, String text) {
                    Context context = getActivity();
                    // Runs after every edit. The error shows while the number is not valid and is
                    // cleared otherwise. Once getActivity() returns null, the error is always
                    // cleared.
                    view.setError(!picker.isValidFullNumber() && (context != null) ?
                            context.getString(R.string.APErrorInvalidPhoneNo) : null );
                }
            });

        } catch (Exception ex) {
            // The log tag names a different screen than this fragment.
            APLogger.INSTANCE.d("Unable to set default country", "PhoneVerFrag");
        }

    }

}
