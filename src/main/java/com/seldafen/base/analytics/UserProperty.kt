/*
 * Models user properties as a fixed key and an optional string value; InstallSource reports its
 * type's name lowercased, so Referral gives "referral".
 */
package com.seldafen.base.analytics

sealed class UserProperty private constructor(val key: String) {
    open val value: String? = null

    data class PanelKey(override val value: String?) : UserProperty("panelKey")

    data class InstallSource(private val type: Type) : UserProperty("install_source") {
        enum class Type {
            Organic, Campaign, Referral
        }

        override val value: String = type.name.lowercase()
    }
}
