package features.cashout

/**
 * State of the cashout sheet: whether the direct payment options and the gift options have
 * arrived. The sheet shows its grid once both have.
 */
data class CashoutViewState(
    val isPaymentsLoaded: Boolean = false,
    val isGiftsLoaded: Boolean = false,
)
