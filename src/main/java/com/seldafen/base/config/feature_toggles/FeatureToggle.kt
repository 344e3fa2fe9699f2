/*
 * Models a feature flag as one of a fixed set of keyed types plus an on/off state, built either
 * directly or from a deserialized response.
 */
package com.seldafen.base.config.feature_toggles

data class FeatureToggle(
    val type: Type,
    val enabled: Boolean,
) {
    constructor(response: FeatureToggleResponse) : this(
        type = Type.byKey(response.featureKey)!!,
        enabled = response.enabled ?: false,
    )

    enum class Type(
        val key: String,
    ) {
        OnboardingV2(
            key = "ft_onboarding_v2",
        ),
        WalletV2(
            key = "ft_wallet_v2",
        ),
        HelpV2(
            key = "ft_help_v2",
        ),
        InteractionMonitor(
            key = "ft_interaction_monitor",
        ),
        SurveyProfilingV2(
            key = "ft_survey_profiling_v2",
        );

        companion object {
            fun byKey(key: String?): Type? = Type.entries.firstOrNull { entry -> entry.key == key }

            // Every toggle type, disabled.
            val defaults: List<FeatureToggle>
                get() =
                    Type.entries.map { entry ->
                        FeatureToggle(
                            type = entry,
                            enabled = false,
                        )
                    }
        }
    }
}
