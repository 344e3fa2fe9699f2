/*
 * Forwards a logout request of the given type to the repository, which performs it and reports the
 * outcome.
 */
package com.seldafen.base.account.logout

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LogoutInteractor @Inject constructor(
    private val repository: LogoutRepository,
) {

    suspend operator fun invoke(type: LogoutType) {
        repository.logout(type)
    }

}
