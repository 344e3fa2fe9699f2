/*
 * Returns whatever balance MemoryCache currently holds, possibly null, with no network call.
 */
package com.seldafen.base.user.balance

import com.seldafen.base.MemoryCache
import javax.inject.Inject

class GetCachedUserBalanceInteractor @Inject constructor(
    private val memoryCache: MemoryCache,
) {
    operator fun invoke() = memoryCache.userBalance
}
