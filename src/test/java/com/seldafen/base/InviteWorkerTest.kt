/*
 * Runs SyncInviteInstalledWorker directly, with hand-made WorkerParameters that carry the referrer
 * under "key.referrer_url" and a PostInviteInteractor over the backend's DeviceApi. referred reads
 * the flag the worker stores in preferences, defaulting to false.
 */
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InviteWorkerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend(context)

    @After fun stop() = backend.close()

    /**
     * doWork is a suspend function, so the worker and its interactor are built fresh and run
     * inside runBlocking on each call.
     */
    private fun runWorker(referrer: String) = runBlocking {
        val post = PostInviteInteractor(
            backend.api<DeviceApi>(), Dispatchers.IO, GetInstallKeyInteractor(backend.prefs), backend.prefs,
        )
        SyncInviteInstalledWorker(
            context, workerParameters(workDataOf("key.referrer_url" to referrer)), post, backend.prefs,
        ).doWork()
    }

    private val referred get() = backend.prefs.getBoolean("key.install_source_from_referrer", false)

    @Test fun unreachableServerRetriesWithoutRemembering() {
        // The server is stopped before the worker runs, so posting the invite cannot reach it.
        backend.close()
        // An unreachable server gives Result.retry(), and the referrer flag stays false.
        assertEquals(ListenableWorker.Result.retry(), runWorker("c=zzzzz"))
        assertFalse(referred)
    }
}
