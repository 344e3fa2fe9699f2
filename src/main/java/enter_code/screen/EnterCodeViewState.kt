package enter_code.screen

/**
 * The enter-code screen keeps no state of its own: the referral result arrives as an action.
 */
class EnterCodeViewState
