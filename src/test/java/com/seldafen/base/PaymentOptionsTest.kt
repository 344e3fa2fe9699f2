/*
 * Exercises GetPaymentOptionsInteractor's layered sources (memory cache, then the
 * PaymentOptionDatabase table, then the backend) by collecting every emission of its flow and
 * counting requests. It also checks that SyncGetPaymentOptionsWorker turns a failed or successful
 * fetch into the matching Result and stores the list. Finally, it checks that the charity
 * interactors replace stored charities only with a non-empty response and read them back by
 * priority.
 */
package com.seldafen.base

import com.seldafen.base.account.DeviceApi
import com.seldafen.base.charity.CharityDatabase
import com.seldafen.base.charity.GetStoredCharitiesInteractor
import com.seldafen.base.charity.UpdateFreshCharitiesInteractor
import com.seldafen.base.user.UserApi
import com.seldafen.base.user.payment.GetPaymentOptionsInteractor
import com.seldafen.base.user.payment.PaymentOptionDatabase
import com.seldafen.base.user.payment.PaymentType
import com.seldafen.base.user.payment.SyncGetPaymentOptionsWorker
import com.seldafen.base.user.payment.gift.GiftOptionDatabase
import com.seldafen.base.user.payment.gift.UpdateFreshGiftOptionsInteractor
import androidx.work.ListenableWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaymentOptionsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend(context)
    private val path = "/api/v2/user/payment-options"
    /**
     * The interactor shares the backend's memory cache, which lets the first test clear that layer
     * by itself.
     */
    private val getPaymentOptions = GetPaymentOptionsInteractor(
        backend.api<UserApi>(), PaymentOptionDatabase(context),
        UpdateFreshGiftOptionsInteractor(backend.api<DeviceApi>(), GiftOptionDatabase(context), Dispatchers.IO),
        backend.memoryCache, Dispatchers.IO,
    )

    @After fun stop() = backend.close()

    /**
     * For example, options("Paypal", "Bitcoin") gives ids "1" and "2" with sortOrder 0 and 1, each
     * in USD with a minimum of 5.0, wrapped in paymentOptionList.
     */
    private fun options(vararg names: String) = names.mapIndexed { index, name ->
        """{"id":"${index + 1}","ccy":"USD","minimumAmount":5.0,"optionName":"$name","sortOrder":$index}"""
    }.joinToString(prefix = """{"paymentOptionList":[""", postfix = "]}")

    /**
     * Reduces each emission to its payment types, so options dropped for an unknown name show up
     * as missing entries.
     */
    private fun types(emissions: List<List<com.seldafen.base.user.payment.PaymentOption>>) =
        emissions.map { list -> list.map { it.paymentType } }

    @Test fun optionsComeFromMemoryThenTableThenBackend() = runBlocking {
        // "Bitcoin" has no PaymentType here, so only Paypal is expected from this list.
        backend.answer("GET", path, body = options("Paypal", "Bitcoin"))
        // Nothing stored yet: the empty table, then the fresh list without the unknown type.
        assertEquals(listOf(listOf(), listOf(PaymentType.Paypal)), types(getPaymentOptions().toList()))
        // Then memory answers alone.
        assertEquals(listOf(listOf(PaymentType.Paypal)), types(getPaymentOptions().toList()))
        assertEquals(1, backend.requests.size)

        // Memory is cleared and the backend answer changed to Skrill, yet Paypal is still returned
        // with one request in total, so the table answered and the backend was not called.
        backend.memoryCache.clear()
        backend.answer("GET", path, body = options("Skrill"))
        // The table answers once memory is empty.
        assertEquals(listOf(listOf(PaymentType.Paypal)), types(getPaymentOptions().toList()))
        assertEquals(1, backend.requests.size)
    }

    @Test fun workerFailsWhenTheFetchFails() = runBlocking {
        // A 500 from the fetch makes the worker return Result.failure().
        backend.answer("GET", path, code = 500)
        val worker = SyncGetPaymentOptionsWorker(context, workerParameters(), getPaymentOptions)
        assertEquals(ListenableWorker.Result.failure(), worker.doWork())

        backend.answer("GET", path, body = options("Revolut"))
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        // The stored table now holds only Revolut, so the successful run replaced the list.
        assertEquals(listOf("Revolut"), PaymentOptionDatabase(context).getAll().map { it.optionName })
    }

    @Test fun charitiesAreReplacedByANonEmptyListAndReadByPriority() = runBlocking {
        val path = "/_ah/api/deviceApi/v1/getCharities"
        val update = UpdateFreshCharitiesInteractor(backend.api<DeviceApi>(), CharityDatabase(context), Dispatchers.IO)
        val stored = GetStoredCharitiesInteractor(CharityDatabase(context), Dispatchers.IO)
        // Shelter has priority 2 and Water has priority 1, so the stored read returns Water first.
        backend.answer("GET", path, body = """{"items":[{"charityName":"Shelter","priority":2},{"charityName":"Water","priority":1}]}""")

        assertTrue(update().isSuccess)
        assertEquals(listOf("Water", "Shelter"), stored().getOrThrow().map { it.name })

        // An empty list still counts as a success, but the stored charities stay as they were.
        backend.answer("GET", path, body = """{"items":[]}""")
        assertTrue(update().isSuccess)
        assertEquals(listOf("Water", "Shelter"), stored().getOrThrow().map { it.name })
    }
}
