/*
 * Fetches a localized document by type and keeps an in-memory copy per type and language, so
 * repeat requests skip the network. The suspend invoke runs on the injected IO dispatcher and
 * first asks cached() for the current language. Only on a miss does it call the config API,
 * convert the response to a Document and store it in the shared MemoryCache. Both paths return a
 * Result, and failures are always logged to Crashlytics.
 */
package com.seldafen.base.config.document

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.MemoryCache
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.config.ConfigApi
import com.seldafen.base.util.LanguageProvider
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetDocumentInteractor @Inject constructor(
    private val configApi: ConfigApi,
    private val memoryCache: MemoryCache,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Returns null when the type has no map or no document exists yet for the current language.
     */
    fun cached(documentType: Constants.DocumentType): Document? {
        // The cache entry for each type must be a ConcurrentHashMap keyed by the LanguageProvider
        // language, or absent.
        val map = memoryCache.documents[documentType] as ConcurrentHashMap<String, Document>?
        return map?.get(LanguageProvider.language)
    }

    suspend operator fun invoke(documentType: Constants.DocumentType) = withContext(ioDispatcher) {
        // Debug messages go to Logcat and Crashlytics only in debug builds
        run {
            val message = "getDocument(), documentType=$documentType"
            val toCrashlytics = Constants.isDebug
            val toConsole = Constants.isDebug
            if (toConsole || toCrashlytics) {
                try {
                    // Unless APLogger.short is set, the line is prefixed with whether it runs on
                    // the main thread.
                    val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                    if (toConsole) Log.d(TAG, text)
                    if (toCrashlytics) Firebase.crashlytics.log("$TAG: $text")
                } catch (e: Throwable) {
                    // If building or writing the log line fails, the bare message is printed to
                    // stdout instead.
                    if (toConsole) println("[$TAG]: $message")
                }
            }
        }
        cached(documentType)?.let {
            run {
                val message = "getDocument() cached success=$documentType"
                val toCrashlytics = Constants.isDebug
                val toConsole = Constants.isDebug
                if (toConsole || toCrashlytics) {
                    try {
                        val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                        if (toConsole) Log.d(TAG, text)
                        if (toCrashlytics) Firebase.crashlytics.log("$TAG: $text")
                    } catch (e: Throwable) {
                        if (toConsole) println("[$TAG]: $message")
                    }
                }
            }
            // A cache hit returns at once, so no network request is made.
            return@withContext Result.success(it)
        }
        // Read once so that the request and the cache key use the same language, even if it
        // changes during the call.
        val language = LanguageProvider.language
        // Any exception from the API call becomes a failed Result instead of escaping invoke.
        val document = runCatching { configApi.getDocument(documentType.documentReference, language) }
            .map {
                Document(it).also {
                    run {
                        val message = "getDocument() success=$documentType"
                        val toCrashlytics = Constants.isDebug
                        val toConsole = Constants.isDebug
                        if (toConsole || toCrashlytics) {
                            try {
                                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                                if (toConsole) Log.d(TAG, text)
                                if (toCrashlytics) Firebase.crashlytics.log("$TAG: $text")
                            } catch (e: Throwable) {
                                if (toConsole) println("[$TAG]: $message")
                            }
                        }
                    }
                    // Stored under the request language; if the cache has no map for this type,
                    // nothing is stored and later calls fetch again.
                    memoryCache.documents[documentType]?.put(language, it)
                }
            }
            .onFailure {
                // Errors always go to Crashlytics
                val message = "getDocument() error, cause=${it}"
                val toConsole = Constants.isDebug
                try {
                    val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                    if (toConsole) Log.e(TAG, text, null)
                    Firebase.crashlytics.log("$TAG: $text")
                } catch (e: Throwable) {
                    if (toConsole) println("[$TAG]: $message")
                }
            }
        // Either success with the Document or failure carrying the caught exception.
        document
    }

    companion object {
        private const val TAG = "GetDocumentInteractor"
    }

}
