package onboarding;

/**
 * The key under which the view model map holds OnboardingViewModel: its fully qualified class name.
 */
public abstract class OnboardingViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.onboarding.OnboardingViewModel";
    }
}
