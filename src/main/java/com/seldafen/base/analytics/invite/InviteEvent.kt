/*
 * Builds analytics events for the invite flow. Each singleton subclass hands its name to a
 * DefaultAnalyticsTimer under the "invite_" prefix, so ReadTerms is tracked as
 * "invite_read_terms". Its create method wraps the object, plus any params, in a TimedEvent.
 */
package com.seldafen.base.analytics.invite

import com.seldafen.base.analytics.AnalyticsTimer
import com.seldafen.base.analytics.DefaultAnalyticsTimer
import com.seldafen.base.analytics.Event
import com.seldafen.base.analytics.TimedEvent

/**
 * The delegate expression runs once per subclass instance, so every data object gets its own
 * DefaultAnalyticsTimer while sharing the AnalyticsTimer API.
 */
sealed class InviteEvent(name: String) : AnalyticsTimer by DefaultAnalyticsTimer("invite_$name") {

    data object ReadTerms : InviteEvent(name = "read_terms") {

        fun create(): Event {
            return TimedEvent(
                event = this
            )
        }
    }

    data object LinkCopied : InviteEvent(name = "link_copied") {

        /**
         * LinkCopied and InviteFriendClicked send the same referral_count Int param; only their
         * event names differ.
         */
        fun create(referralCount: Int): Event {
            return TimedEvent(
                event = this,
                params = listOf(
                    Event.Param.Int(
                        key = "referral_count",
                        value = referralCount
                    )
                )
            )
        }
    }

    data object InviteFriendClicked : InviteEvent(name = "friend_clicked") {

        fun create(referralCount: Int): Event {
            return TimedEvent(
                event = this,
                params = listOf(
                    Event.Param.Int(
                        key = "referral_count",
                        value = referralCount
                    )
                )
            )
        }
    }
}
