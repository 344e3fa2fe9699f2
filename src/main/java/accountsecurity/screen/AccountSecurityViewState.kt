/*
 * Holds the nested graph's start destination and its optional argument.
 */
package accountsecurity.screen

import app.navigation.Destination

data class AccountSecurityViewState(
  val startDestination: Destination,
  val startArgument: String?,
)
