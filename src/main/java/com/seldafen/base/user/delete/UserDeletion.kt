/*
 * Holds the server-reported deletion status, copied from the response model.
 */
package com.seldafen.base.user.delete

data class UserDeletion(
    val status: String?
) {
    internal constructor(response: UserDeletionResponse) : this(
        status = response.status
    )
}
