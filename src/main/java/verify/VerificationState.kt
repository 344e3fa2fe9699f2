package verify

/**
 * The verification screen keeps no state of its own: status and result arrive as events.
 */
class VerificationState
