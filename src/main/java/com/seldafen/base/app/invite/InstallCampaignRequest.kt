package com.seldafen.base.app.invite

import u6.h_2

/**
 * Pairs an invite id with this install's key for postInviteInstalled.
 */
@h_2
data class InstallCampaignRequest(val inviteId: String, val installKey: String)
