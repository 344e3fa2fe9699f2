package entercode;

import com.seldafen.requ.features.enter_code.EnterCodeActivity;

/**
 * Entry point through which the activity component fills the injected fields of a EnterCodeActivity.
 */
public interface EnterCodeInjector {
    void inject(EnterCodeActivity enterCodeActivity);
}
