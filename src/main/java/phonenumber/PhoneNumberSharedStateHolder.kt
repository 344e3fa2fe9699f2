package phonenumber

import app.state.SharedStateHolder
import com.seldafen.base.account.phone.PhoneNumber

/**
 * The phone number that the resend screen (GalraLia) confirms and hands back to the verify-code
 * screen; a blank number means nothing is waiting to be sent.
 */
class PhoneNumberSharedStateHolder : SharedStateHolder<PhoneNumberSharedStateHolder.State>(
    initialState = State(),
    tag = "PhoneNumberSharedStateHolder",
) {
    data class State(
        val phoneNumber: PhoneNumber = PhoneNumber(),
        val isSending: Boolean = false,
        override val consumed: Boolean = false,
    ) : SharedStateHolder.State() {
        override fun withConsumed(consumed: Boolean) = copy(consumed = consumed)
    }
}
