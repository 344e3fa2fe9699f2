package entercode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.seldafen.requ.R

/**
 * The referral code form of EnterCodeActivity: a code field, prefilled with the stored campaign
 * code when there is one, and the continue button that calls the activity's continueClicked.
 */
class ReferralFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_referral, container, false)
        arguments?.getString("campaign")?.let { view.findViewById<EditText>(R.id.txtReferralInput)?.setText(it) }
        return view
    }
}
