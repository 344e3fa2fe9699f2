package com.seldafen.base

import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.seldafen.base.account.DeviceApi
import com.seldafen.base.app.install_key.GetInstallKeyInteractor
import com.seldafen.base.app.invite.PostInviteInteractor
import com.seldafen.base.app.invite.SyncInviteInstalledWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InviteWorkerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend(context)
    private val path = "/_ah/api/deviceApi/v1/postInviteInstalled"

    @After fun stop() = backend.close()

    private fun runWorker(referrer: String) = runBlocking {
        val post = PostInviteInteractor(
            backend.api<DeviceApi>(), Dispatchers.IO, GetInstallKeyInteractor(backend.prefs), backend.prefs,
        )
        SyncInviteInstalledWorker(
            context, workerParameters(workDataOf("key.referrer_url" to referrer)), post, backend.prefs,
        ).doWork()
    }

    private val referred get() = backend.prefs.getBoolean("key.install_source_from_referrer", false)

    @Test fun campaignIsPostedAndRemembered() {
        backend.answer("POST", path, body = "")

        assertEquals(ListenableWorker.Result.success(), runWorker("utm_source=x&utm_campaign=abcde"))
        val body = backend.requests.single().body
        assertTrue(body.contains("\"inviteId\":\"abcde\""))
        assertTrue(body.contains(GetInstallKeyInteractor(backend.prefs)()))
        assertEquals("abcde", backend.prefs.getString("REQU_USER_REF_VALUE", null))
        assertTrue(referred)
    }

    @Test fun unreachableServerRetriesWithoutRemembering() {
        backend.close()
        assertEquals(ListenableWorker.Result.retry(), runWorker("c=zzzzz"))
        assertFalse(referred)
    }
}
