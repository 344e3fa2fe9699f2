/*
 * Serializable payload pairing an invite id with the install key.
 */
package com.seldafen.base.app.invite

import kotlinx.serialization.Serializable

@Serializable
data class InstallCampaignRequest(val inviteId: String, val installKey: String)
