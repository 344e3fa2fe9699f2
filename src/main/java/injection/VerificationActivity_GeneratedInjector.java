package injection;

import com.seldafen.requ.features.verification.VerificationActivity;

/**
 * Entry point through which the activity component fills the injected fields of a VerificationActivity.
 */
public interface VerificationActivity_GeneratedInjector {
    void inject(VerificationActivity verificationActivity);
}
