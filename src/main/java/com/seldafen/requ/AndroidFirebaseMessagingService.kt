/*
 * Handles push-service callbacks. onNewToken logs the call and hands the token to NewTokenTask on
 * a background scope. onMessageReceived logs the sender and acts only on a non-empty data payload.
 * A passthrough notification is shown inline, three jobs are launched on the handlers' shared
 * scope, and a device sync starts when the payload asks for one. Each log call falls back to
 * println if the logger throws.
 */
package com.seldafen.requ

import af.f_2

import app.NewTokenTask

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import common.PassthroughAction

import jobs.PayloadJob

import messaging.MessageHandlers
import messaging.PayloadTask

import nl.h0_2

import oc.o_2

import token.TokenHandler

import xi.d_2

class AndroidFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Resolved once, when the service object is built, not once per message.
     */
    val messageHandlers = o_2.s(this).c.d.a(MessageHandlers::class) as MessageHandlers
    val tokenHandler = o_2.s(this).c.d.a(TokenHandler::class) as TokenHandler

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val info = "onNewToken()"
        try {
            d_2.a(2, info, "FirebaseMessagingService")
        } catch (e: Throwable) {
            println("[FirebaseMessagingService]: $info")
        }
        // The token work runs in NewTokenTask on a scope built from f_2.a, so this callback
        // returns at once.
        h0_2.B(h0_2.c(f_2.a), null, null, NewTokenTask(this, token, null, 0), 3)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val tag = "FirebaseMessagingService"
        val fromInfo = "From: ${remoteMessage.from}"
        // Fall back to stdout when the logger fails.
        try {
            d_2.a(2, fromInfo, tag)
        } catch (e: Throwable) {
            println("[$tag]: $fromInfo")
        }

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            // A missing notification title or body shows as "null" in this log line, through
            // Kotlin string templates.
            val msgInfo = "Message data payload=${remoteMessage.data}, title=${remoteMessage.notification?.title}, body=${remoteMessage.notification?.body}"
            try {
                d_2.a(2, msgInfo, tag)
            } catch (e: Throwable) {
                println("[$tag]: $msgInfo")
            }

            val payload = remoteMessage.data
            val title = remoteMessage.notification?.title
            val body = remoteMessage.notification?.body
            val handlers = messageHandlers
            val scope = handlers.scope

            val passthroughHandler = handlers.passthroughHandler
            // Passthrough happens only when "actionScene" is present. For example,
            // {actionScene=home} gives PassthroughAction("home", "", "") because missing keys
            // default to empty strings.
            val containsKey = payload.containsKey("actionScene")
            val passthroughInfo = "onReceive(), containsKey=$containsKey"
            try {
                d_2.a(2, passthroughInfo, "PassthroughMessageHandler")
            } catch (e: Throwable) {
                println("[PassthroughMessageHandler]: $passthroughInfo")
            }
            if (containsKey) {
                try {
                    val action = PassthroughAction(
                        payload["actionScene"] ?: "",
                        payload["actionName"] ?: "",
                        payload["actionData"] ?: ""
                    )
                    // A null title or body becomes an empty string before the notification is
                    // shown.
                    passthroughHandler.notifier.showNotification(title ?: "", body ?: "", action)
                    val createdInfo = "Created passthrough notif with data=$action"
                    try {
                        d_2.a(2, createdInfo, "PassthroughMessageHandler")
                    } catch (e: Throwable) {
                        println("[PassthroughMessageHandler]: $createdInfo")
                    }
                } catch (e: Throwable) {
                    // Any failure while building or showing the notification is logged and
                    // swallowed, so the payload jobs below still launch.
                    try {
                        d_2.b("Unable to pass through notification", "PassthroughMessageHandler", null)
                    } catch (e1: Throwable) {
                        println("[PassthroughMessageHandler]: Unable to pass through notification")
                    }
                }
            }

            // These three launches happen whatever the passthrough outcome was. They share
            // handlers.scope and run without this method waiting for them, so launch order does
            // not fix completion order.
            h0_2.B(scope, null, null, PayloadJob(handlers, payload, null, 1), 3)
            h0_2.B(scope, null, null, PayloadTask(handlers, payload, null, 0), 3)
            h0_2.B(scope, null, null, PayloadTask(handlers, payload, null, 1), 3)

            val syncDeviceHandler = handlers.syncDeviceHandler
            val containsSyncKey = payload.containsKey("syncDevice")
            val syncInfo = "onReceive(), containsKey=$containsSyncKey"
            try {
                d_2.a(2, syncInfo, "SyncDeviceMessageHandler")
            } catch (e: Throwable) {
                println("[SyncDeviceMessageHandler]: $syncInfo")
            }
            if (containsSyncKey) {
                // Only the key's presence triggers sync(false); its value is not read.
                syncDeviceHandler.deviceSync.sync(false)
            }
        }
    }
}
