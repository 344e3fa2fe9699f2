/*
 * Events sent to the question screen: a question (null when loading failed), a saved update, or a
 * failed submit.
 */
package com.seldafen.requ.features.profile.question

import com.seldafen.base.user.profile.question.ProfileQuestion

sealed class ProfileQuestionEvent {

    data class ShowQuestion(val profileQuestion: ProfileQuestion?) : ProfileQuestionEvent()

    data object ShowProfileUpdated : ProfileQuestionEvent()

    data object ShowSubmitError : ProfileQuestionEvent()
}
