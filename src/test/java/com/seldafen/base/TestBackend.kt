package com.seldafen.base

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.android.gms.common.GooglePlayServicesUtilLight
import com.google.firebase.FirebaseApp
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.google.firebase.auth.FirebaseAuth
import com.seldafen.base.account.login.SaveLoginMethodInteractor
import com.seldafen.base.account.login.email.LoginWithEmailRepository
import com.seldafen.base.account.logout.LogoutInteractor
import com.seldafen.base.account.logout.LogoutRepository
import com.seldafen.base.account.access_token.GetAccessTokenInteractor
import com.seldafen.base.app.AppConfig
import com.seldafen.base.app.database.APDatabaseHelper
import com.seldafen.base.app.install_key.GetInstallKeyInteractor
import com.seldafen.base.app.network.NetworkAuthorizationInterceptor
import com.seldafen.base.app.network.NetworkExceptionInterceptor
import com.seldafen.base.app.network.NetworkModule
import com.seldafen.base.app.network.UserAgentHeaderInterceptor
import com.seldafen.base.app.network.XHeadersInterceptor
import com.seldafen.base.app.provider.LocationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit

/**
 * A server on 127.0.0.1 that answers each "METHOD /path" as told and records the requests (gzipped
 * bodies unpacked); the app's network setup is pointed at it through the base-URL setting.
 */
class TestBackend(private val context: Context) : AutoCloseable {
    class Request(val method: String, val path: String, val query: String?, val headers: Map<String, String>, val body: String)

    val requests = CopyOnWriteArrayList<Request>()
    private val answers = ConcurrentHashMap<String, (String) -> Pair<Int, String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val gzipped = exchange.requestHeaders.getFirst("Content-Encoding") == "gzip"
            val request = Request(
                exchange.requestMethod,
                exchange.requestURI.path,
                exchange.requestURI.query,
                exchange.requestHeaders.mapValues { it.value.first() },
                (if (gzipped) GZIPInputStream(exchange.requestBody) else exchange.requestBody).readBytes().decodeToString(),
            )
            requests += request
            val (code, body) = answers["${request.method} ${request.path}"]?.invoke(request.body) ?: (404 to "{}")
            val bytes = body.encodeToByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    val port: Int get() = server.address.port
    val prefs: SharedPreferences = context.getSharedPreferences("REQU_PREFS", Context.MODE_PRIVATE)
    val firebaseAuth: FirebaseAuth = testFirebaseAuth(context)
    val memoryCache = MemoryCache()
    val logoutRepository = LogoutRepository(
        prefs, firebaseAuth, LoginWithEmailRepository(firebaseAuth, prefs, SaveLoginMethodInteractor(prefs)),
        memoryCache, context, Dispatchers.IO,
    )

    init {
        // OrmLite keeps one helper for the process; another test may have left a different one.
        OpenHelperManager.setHelper(null)
        // Play services read the manifest's com.google.android.gms.version once per process and keep
        // what they found; with a new application for each Robolectric test, later tests see it
        // missing (each test passes alone), so that check is skipped here.
        GooglePlayServicesUtilLight.enableUsingApkIndependentContext()
        System.setProperty(Constants.API_BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/api/")
    }

    fun answer(method: String, path: String, code: Int = 200, body: String = "{}") = answer(method, path) { code to body }

    /** An answer made from the request body: status and JSON out. */
    fun answer(method: String, path: String, reply: (String) -> Pair<Int, String>) {
        answers["$method $path"] = reply
    }

    fun retrofit(): Retrofit = appRetrofit(context, prefs, firebaseAuth, logoutRepository)

    inline fun <reified T> api(): T = retrofit().create(T::class.java)

    override fun close() {
        // The database helper is shared statically; the next test opens its own database.
        APDatabaseHelper.create(context).close()
        OpenHelperManager.setHelper(null)
        server.stop(0)
        System.clearProperty(Constants.API_BASE_URL_PROPERTY)
    }
}

/** The default FirebaseApp's auth; the app is set up on first use from values/google_services.xml, as FirebaseInitProvider does. */
fun testFirebaseAuth(context: Context): FirebaseAuth = FirebaseAuth.getInstance(
    FirebaseApp.getApps(context).firstOrNull() ?: FirebaseApp.initializeApp(context)!!
)

/** The Retrofit the app builds, with every interceptor in place. */
fun appRetrofit(context: Context, prefs: SharedPreferences, firebaseAuth: FirebaseAuth, logoutRepository: LogoutRepository): Retrofit {
    val appConfig = AppConfig("4.3.1", 3293, context.packageName, "14", null)
    return NetworkModule.provideRetrofit(
        NetworkModule.provideOkHttpClient(
            NetworkModule.provideLoggingInterceptor(),
            XHeadersInterceptor(context, appConfig, GetInstallKeyInteractor(prefs)),
            UserAgentHeaderInterceptor(appConfig),
            NetworkAuthorizationInterceptor(
                GetAccessTokenInteractor(firebaseAuth, Dispatchers.IO),
                LogoutInteractor(logoutRepository),
            ),
            NetworkExceptionInterceptor(),
        )
    )
}

/** A device that knows no location. */
object NoLocation : LocationProvider {
    override suspend fun getLastLocation(): Result<Location?> = Result.success(null)
}

/** What WorkManager hands a worker it starts. */
fun workerParameters(input: Data = Data.EMPTY): WorkerParameters {
    val executor = Executors.newSingleThreadExecutor()
    return WorkerParameters(
        UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
        WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
        ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") },
    )
}

