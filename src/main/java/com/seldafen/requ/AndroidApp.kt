/*
 * Prepares the process before other components run. attachBaseContext installs extra dex support
 * unless the flag a_2.b is set or no ApplicationInfo can be read. onCreate then registers log
 * writers, resets the night-mode value, starts the dependency container and launches the startup
 * task. The container is created once under a lock, and the startup work runs in the background
 * after onCreate returns.
 */
package com.seldafen.requ

import a7.a_2

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log

import app.KoinDeclaration

import common.AppAntilog
import common.LogSettings

import j.h_2
import j.t_2

import java.io.File
import java.lang.ref.WeakReference

import nl.h0_2

import sl.m_2

import startup.AppStartup

import tasks.StartupTask

import xi.b_2
import xi.d_2

class AndroidApp : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Install MultiDex unless the VM already supports it.
        Log.i("MultiDex", "Installing application")
        if (a_2.b) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
            return
        }
        try {
            // A RuntimeException here is treated as a test context and turned into null, so
            // patching is skipped instead of failing startup.
            val applicationInfo: ApplicationInfo? = try {
                getApplicationInfo()
            } catch (e: RuntimeException) {
                Log.w(
                    "MultiDex",
                    "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                    e
                )
                null
            }
            if (applicationInfo == null) {
                Log.i(
                    "MultiDex",
                    "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                )
                return
            }
            // Passes the APK path (sourceDir) and the app's private data directory, with this
            // context, to a_2.b.
            a_2.b(this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir))
        } catch (e: Exception) {
            Log.e("MultiDex", "MultiDex installation failure", e)
            // Any failure is rethrown as a RuntimeException that keeps only the message, so
            // startup stops instead of running without the install.
            throw RuntimeException("MultiDex installation failed (${e.message}).")
        }
        // Reached only after a successful install, because both early returns skip it.
        Log.i("MultiDex", "install done")
    }

    override fun onCreate() {
        super.onCreate()

        // Register the log writers when logging is enabled.
        if (LogSettings.isEnabled()) {
            val debugAntilog = b_2()
            val antilogs = d_2.a
            // The debug writer is added first and AppAntilog second, each through the same
            // wrapping call with the same arguments.
            antilogs.b(1, yi.a_2(antilogs.a(), debugAntilog, 0))
            val appAntilog = AppAntilog()
            antilogs.b(1, yi.a_2(antilogs.a(), appAntilog, 0))
        }

        // Reset the default night mode and reapply it to all active delegates.
        if (h_2.a != -1) {
            // The check above skips this block when the value is already -1, so delegates are
            // revisited only when it actually changes.
            h_2.a = -1
            synchronized(h_2.c) {
                val iterator = u.a_2(h_2.b)
                while (iterator.hasNext()) {
                    // Entries are weak references, so delegates that were garbage-collected give
                    // null and are skipped.
                    val delegate = (iterator.next() as WeakReference<*>).get() as h_2?
                    if (delegate != null) {
                        (delegate as t_2).d(true)
                    }
                }
            }
        }

        // Start the single Koin application of the process.
        val appDeclaration = KoinDeclaration(this, 0)
        val koinApplication = synchronized(en.a_2.a) {
            val application = dn.b_2()
            // The check and the assignment share en.a_2.a's lock, so of two concurrent callers
            // only the first can register an application.
            if (en.a_2.b != null) {
                throw gn.a_2("A Koin Application has already been started", 2, false)
            }
            en.a_2.b = application.a
            // The declaration runs after the application is registered and before
            // application.a.a() is called.
            appDeclaration.invoke(application)
            application.a.a()
            application
        }

        val koin = koinApplication.a
        // The resolved AppStartup is not kept; only the lookup happens here, before the task
        // starts.
        koin.c.d.a(AppStartup::class) as AppStartup
        // StartupTask gets the Koin instance and runs on a scope built from m_2.a; onCreate does
        // not wait for it.
        h0_2.B(h0_2.c(m_2.a), null, null, StartupTask(koin, null, 25), 3)
    }
}
