/*
 * Screen that hosts a PaymentDetailFragment under a toolbar with an up arrow. The fragment
 * receives the user's referral link from preferences under the key "refLink".
 */
package com.seldafen.requ;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.gift.PaymentDetailFragment;

public final class LegacyPaymentActivity extends InjectableActivity {
   private final String logTag;

   /**
    * Reads the stored referral link, falling back to a fixed default string when none is saved.
    * prefs comes from the base class.
    */
   private final void showReferralFragment() {
      Fragment fragment = (Fragment)(new PaymentDetailFragment());
      Bundle bundle = new Bundle();
      bundle.putString("refLink", prefs.getString("REQU_USER_REF_LINK", "https://surveys.example"));
      fragment.setArguments(bundle);
      this.getSupportFragmentManager().beginTransaction().add(2131362055, fragment).commit();
   }

   @Override
   public String getTag() {
      return this.logTag;
   }

   @Override
   protected int getLayoutResId() {
      return 2131558436;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setSupportActionBar((Toolbar)this.findViewById(2131362599));
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      // The fragment is added only when the container is in the layout and the activity is new.
      // After recreation the fragment manager restores the earlier fragment, so adding it again
      // would stack a duplicate.
      if (this.findViewById(2131362055) != null) {
         if (savedInstanceState != null) {
            return;
         }

         this.showReferralFragment();
      }

   }

   public LegacyPaymentActivity() {
      super();
      this.logTag = "LegacyPaymentActivity";
   }
}
