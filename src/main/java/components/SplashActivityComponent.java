package components;

import com.seldafen.requ.features.splash.SplashActivity;

/**
 * Entry point through which the activity component fills the injected fields of a SplashActivity.
 */
public interface SplashActivityComponent {
    void inject(SplashActivity splashActivity);
}
