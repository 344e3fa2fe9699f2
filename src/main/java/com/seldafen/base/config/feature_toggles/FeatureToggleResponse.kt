/*
 * Wire format of one toggle; both fields default to null when absent.
 */
package com.seldafen.base.config.feature_toggles

import kotlinx.serialization.Serializable

@Serializable
data class FeatureToggleResponse(
    val featureKey: String? = null,
    val enabled: Boolean? = null,
)
