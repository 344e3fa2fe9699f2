@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)

package com.seldafen.requ

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.work.CoroutineWorker
import androidx.work.impl.WorkManagerImpl
import com.firebase.ui.auth.data.client.AuthUiInitProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.GooglePlayServicesUtilLight
import com.google.android.gms.common.api.Status
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.seldafen.base.Constants
import com.seldafen.base.testFirebaseAuth
import com.seldafen.requ.features.account.security.AccountSecurityActivity
import com.seldafen.requ.features.home.HomeActivity
import com.seldafen.requ.features.splash.SplashActivity
import com.seldafen.requ.features.survey.initial.InitialSurveyHostActivity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.runners.model.FrameworkMethod
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import standin.Backend
import java.lang.reflect.Method
import java.net.URL
import java.time.Duration
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job

/**
 * Runs the app as a user does, under Robolectric: the stand-in backend on a free port with the app
 * pointed at it, SplashActivity started as the launcher starts it, and every activity that the app
 * starts after it started too (an activity started for a result gets its result back when it
 * finishes). Screens are used through what they show: Compose nodes and views are found by their
 * text and clicked or typed into. The device's Google account picker is answered with [googleAccount].
 */
class AppDriver(seed: JsonObject? = null) : AutoCloseable {
    val app: Application = RuntimeEnvironment.getApplication()
    val backend = seed?.let { Backend(it) } ?: Backend()
    val port = backend.start(0)

    /** Intents for what is outside the app (browser, mail, share sheet, store, Google's picker). */
    val external = mutableListOf<Intent>()

    /** The account that the device's Google account picker returns; its ID token is the email. */
    var googleAccount: String? = null

    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private var crash: Throwable? = null
    private val resultTo = HashMap<Activity, Pair<Activity, Intent>>()
    private val composeRoots = LinkedHashSet<ViewRootForTest>()

    init {
        System.setProperty(Constants.API_BASE_URL_PROPERTY, "http://127.0.0.1:$port/api/")
        // Endless Compose animations would keep the main looper busy: frames come only as the app's clock moves on.
        // An uncaught exception on the main thread ends the app on a device: the test fails with it (other threads' are
        // printed). Crashlytics' handler would end the test JVM instead.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            if (thread === Looper.getMainLooper().thread) crash = crash ?: e else e.printStackTrace()
        }
        ShadowChoreographer.setPaused(true)
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // What the manifest's FirebaseInitProvider does on a device; Robolectric starts no content providers.
        testFirebaseAuth(app)
        // and FirebaseUI's AuthUiInitProvider (it hands FirebaseUI the application context).
        Robolectric.setupContentProvider(AuthUiInitProvider::class.java)
        // Play services read the manifest's version once per process; a new application comes with each test.
        GooglePlayServicesUtilLight.enableUsingApkIndependentContext()
        // OrmLite keeps one helper for the process; each test's application has its own database.
        OpenHelperManager.setHelper(null)
        ViewRootForTest.onViewCreatedCallback = { composeRoots += it }
        // What a device gives a freshly started app: its process named after the package (WorkManager runs
        // work in-process only there), a WorkManager of its own (it is kept per process), and a connected,
        // validated network (work that needs one waits for it).
        app.applicationInfo.processName = app.packageName
        if (WorkManagerImpl.getInstance()?.applicationContext !== app) dropWorkManager()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    /** The activity on top: the last started that has not finished. */
    val top: Activity? get() = controllers.map { it.get() }.lastOrNull { !it.isFinishing && !it.isDestroyed }

    /** Starts the app from its launcher. */
    fun start(intent: Intent = Intent(app, SplashActivity::class.java).setAction(Intent.ACTION_MAIN)): AppDriver {
        launch(intent, -1, null)
        idle()
        return this
    }

    /**
     * From the app's start, a Google sign-in as [email] on the onboarding's entry point (or on its login step, where it opens
     * for a user who has signed in before); the app then routes the user.
     */
    fun signInWithGoogle(email: String): AppDriver {
        if (top == null) start()
        googleAccount = email
        val opening = await("the onboarding") { (tagged("entryPoint:agreeCheck") ?: tagged("login:googleButton"))?.config?.get(SemanticsProperties.TestTag) }
        if (opening == "entryPoint:agreeCheck") {
            click("entryPoint:agreeCheck")
            click("Log in")
        }
        click("Continue with Google")
        await("the sign-in to end") { top?.takeUnless { it is com.seldafen.requ.features.onboarding.OnboardingActivity } }
        return this
    }

    /**
     * From the app's start, a Google sign-in as [email], then what the app routes a new user through until Home is on top:
     * the phone confirmation (a GB number and the code that the stand-in sent to it), each question of the initial survey
     * (its first choice, a postal code, the month and year it shows, the closing step) and the notification step, with
     * notifications allowed. A user who has passed them on this backend lands on Home.
     */
    fun reachHome(email: String): HomeActivity {
        signInWithGoogle(email)
        while (true) {
            when (val step = await("the next step to Home") { top?.takeUnless { it is SplashActivity } }) {
                is HomeActivity -> return step
                is AccountSecurityActivity -> {
                    typeInto(0, "7911123456")
                    val sent = emulatorList("verificationCodes").size
                    click("phoneConfirmation:continueButton")
                    val code = await("the code sent") { emulatorList("verificationCodes").drop(sent).lastOrNull { it["phoneNumber"]?.jsonPrimitive?.content == "+447911123456" } }
                    listOf("One", "Two", "Three", "Four").forEachIndexed { index, box ->
                        type("verifyCode:codeBoxCode$box", code.getValue("code").jsonPrimitive.content[index].toString())
                    }
                    await("the code to be checked") { top?.takeUnless { it === step } }
                }
                is InitialSurveyHostActivity -> {
                    val notifications = app.getString(R.string.notification_settings_title)
                    val title = await("a question or the notification step") { if (shows(notifications)) notifications else tagged("initialSurvey:title")?.let(::nodeTexts) }
                    if (title == notifications) {
                        // Continue saves only once the settings have loaded, with the seed's frequencies.
                        awaitText("About 2 a week")
                        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
                        click(app.getString(R.string.notification_settings_send))
                        await("the notification settings to be saved") { top?.takeUnless { it === step } }
                    } else {
                        tagged("initialSurvey:selection")?.let { click(it.config[SemanticsProperties.TestTag]) }
                        if (tagged("initialSurvey:postCodeTextBox") != null) typeInto(0, "SW1A 1AA")
                        click("initialSurvey:continueButton")
                        await("the next question") { (shows(notifications) || tagged("initialSurvey:title")?.let(::nodeTexts) != title).takeIf { it } }
                    }
                }
                else -> error("${step.javaClass.simpleName} is not on a new user's way to Home")
            }
        }
    }

    /** A list that the stand-in keeps as the Firebase emulators do: "oobCodes" (sign-in links), "verificationCodes". */
    fun emulatorList(name: String): List<JsonObject> =
        Json.parseToJsonElement(URL("http://127.0.0.1:$port/emulator/v1/projects/requ/$name").readText()).jsonObject.getValue(name).jsonArray.map { it.jsonObject }

    /** The first node shown whose test tag starts with [tag]. */
    private fun tagged(tag: String) = composeNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith(tag) == true }

    /** Runs the main looper a step on, lays out the Compose roots and follows the activities started meanwhile. */
    fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(20))
        composeRoots.filter { it.view.isAttachedToWindow }.forEach { it.measureAndLayoutForTest() }
        looper.idle()
        crash?.let { throw AssertionError("the app crashed", it) }
        follow()
    }

    /** Idles until [check] gives a value; the app's network calls run on other threads. */
    fun <T : Any> await(what: String, timeoutMillis: Long = 30_000, check: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            idle()
            check()?.let { return it }
            if (System.currentTimeMillis() > end) error("Timed out waiting for $what on ${top?.javaClass?.simpleName}, which shows ${texts().take(40)}")
            Thread.sleep(15)
        }
    }

    /** Idles for a while of the app's time (delays and timers run), without waiting in real time. */
    fun pass(duration: Duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration)
        idle()
    }

    /** Waits until the top activity is an [T] and returns it. */
    inline fun <reified T : Activity> awaitActivity(): T = await("a ${T::class.java.simpleName}") { top as? T }

    // --- What the screens show

    /** A window under an activity that is not on top is hidden behind it. */
    private fun onTop(view: View): Boolean =
        controllers.none { it.get() !== top && it.get().window?.peekDecorView() === view.rootView }

    private fun composeNodes(): List<SemanticsNode> = composeRoots.filter { it.view.isAttachedToWindow && onTop(it.view) }
        .flatMap { root -> withChildren(root.semanticsOwner.rootSemanticsNode) }

    private fun withChildren(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { withChildren(it) }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Every window's views: the activities', the dialogs' and the banners'. */
    private fun windowViews(): List<View> =
        ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").filter { it.isAttachedToWindow && it.isShown && onTop(it) }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun shownViews(): List<View> = windowViews().flatMap { views(it) }.filter { it.isShown }

    /** The texts shown now, Compose's and the views', in order. */
    fun texts(): List<String> = composeNodes().flatMap { nodeTexts(it) } +
        shownViews().filterIsInstance<TextView>().mapNotNull { it.text?.toString()?.takeIf(String::isNotEmpty) }

    fun shows(text: String): Boolean = texts().any { text in it }

    /** Waits until [text] is shown. */
    fun awaitText(text: String, timeoutMillis: Long = 30_000) {
        await("\"$text\"", timeoutMillis) { shows(text).takeIf { it } }
    }

    // --- Using them

    /** Clicks the enabled control that shows [text] or has it as its test tag (a Compose node with a click action, or a clickable view). */
    fun click(text: String, timeoutMillis: Long = 30_000) {
        val click = await("a control showing \"$text\"", timeoutMillis) {
            composeNodes().lastOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && SemanticsProperties.Disabled !in node.config &&
                (nodeTexts(node).any { text in it } || node.config.getOrNull(SemanticsProperties.TestTag) == text) }
                ?.let { node -> { node.config[SemanticsActions.OnClick].action!!.invoke(); Unit } }
                ?: shownViews().lastOrNull { view -> view.isClickable && view.isEnabled && viewTexts(view).any { text in it } }
                    ?.let { view -> { view.performClick(); Unit } }
        }
        click()
        idle()
    }

    /** Clicks the [index]-th Compose control on screen that shows no text (an icon with no description). */
    fun clickIcon(index: Int = 0) {
        val node = await("icon control $index") {
            composeNodes().filter { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && withChildren(node).all { nodeTexts(it).isEmpty() } }
                .getOrNull(index)
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Taps with [tap] until the app opens a document in-app ([text] shows): until it has fetched and cached the document,
     * the app opens it on the web.
     */
    fun openInApp(text: String, tap: () -> Unit) = await("\"$text\" opened in the app") {
        val opened = external.size
        tap()
        await("\"$text\" opened") { (shows(text) || external.size > opened).takeIf { it } }
        shows(text).takeIf { it }
    }

    /** Scrolls the screen's scrollable list to its end, as a finger would. */
    fun scrollToEnd() {
        val node = await("a scrollable list") { composeNodes().lastOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null } }
        node.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100_000f)
        idle()
    }

    /** Presses the device's back button on the top activity. */
    fun back() {
        (top as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** The user leaves the app (the Home button) and comes back to the top activity. */
    fun leaveAndReturn() {
        controllers.last { it.get() === top }.pause().stop().restart().resume()
        idle()
    }

    /** The system recreates the top activity (the device turns, or the app's process comes back): a new one from the state the old one saved. */
    fun recreate() {
        val old = controllers.last { it.get() === top }
        val state = Bundle()
        old.pause().stop().saveInstanceState(state).destroy()
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(old.get().javaClass as Class<Activity>, old.get().intent).setup(state)
        controllers[controllers.indexOf(old)] = controller
        resultTo.remove(old.get())?.let { resultTo[controller.get()] = it }
        idle()
    }

    /** Clicks the [index]-th enabled control inside the node tagged [tag] (icon buttons that show no text). */
    fun clickIn(tag: String, index: Int) {
        val node = await("control $index in \"$tag\"") {
            composeNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }?.let { withChildren(it).drop(1) }
                ?.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && SemanticsProperties.Disabled !in it.config }?.getOrNull(index)
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }


    /** Clicks a view by its id. */
    fun clickView(id: Int) {
        await("view $id") { shownViews().lastOrNull { it.id == id && it.isEnabled } }.performClick()
        idle()
    }

    /**
     * Taps [link] inside a text that shows it (links in one text have no click action of their own): a link annotation's
     * handler, or else the handler of the clickable text (string-annotated spans) with the link's offset, as a tap there
     * gives it; Robolectric's text layout maps no position to a character, so the tap itself can't be made.
     */
    fun clickLink(link: String) {
        val (node, start) = await("a link \"$link\"") {
            composeNodes().firstNotNullOfOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().firstNotNullOfOrNull { it.text.indexOf(link).takeIf { it >= 0 } }?.let { node to it }
            }
        }
        val text = node.config[SemanticsProperties.Text].first { link in it.text }
        val annotation = text.getLinkAnnotations(start, start + link.length).firstOrNull()?.item
        if (annotation != null) {
            annotation.linkInteractionListener?.onClick(annotation) ?: error("\"$link\" has no handler")
        } else {
            // The clickable text's pointer input is keyed on its (offset) -> Unit handler.
            @Suppress("UNCHECKED_CAST")
            val handler = node.layoutInfo.getModifierInfo().map { it.modifier }
                .firstNotNullOfOrNull { modifier ->
                    modifier.takeIf { it.javaClass.simpleName == "SuspendPointerInputElement" }?.let { ReflectionHelpers.getField<Any?>(it, "key1") as? (Int) -> Unit }
                }
                ?: error("\"$link\" is no link in \"$text\"")
            handler(start)
        }
        idle()
    }

    /** Types [value] into the field that shows [label] (its label, placeholder or current text) or has it as its test tag. */
    fun type(label: String, value: String) {
        val node = await("a field \"$label\"") {
            composeNodes().lastOrNull { node -> node.config.getOrNull(SemanticsActions.SetText) != null &&
                (nodeTexts(node).any { label in it } || node.config.getOrNull(SemanticsProperties.TestTag) == label) }
        }
        node?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(value))
        idle()
    }

    /** Types [value] into the [index]-th text field on screen (Compose fields first, then EditTexts). */
    fun typeInto(index: Int, value: String) {
        val fields = await("text field $index") {
            (composeNodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null } +
                shownViews().filterIsInstance<EditText>()).takeIf { it.size > index }
        }
        when (val field = fields[index]) {
            is SemanticsNode -> field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            is EditText -> field.setText(value)
        }
        idle()
    }

    private fun viewTexts(view: View): List<String> =
        views(view).filterIsInstance<TextView>().mapNotNull { it.text?.toString() } + listOfNotNull(view.contentDescription?.toString())

    // --- Activities

    private fun follow() {
        // Started intents are kept per process; the activity that started one is taken to be the top one
        // (an activity just started may start the next one as it is created).
        while (true) {
            val activity = top ?: controllers.lastOrNull()?.get() ?: break
            val started = shadowOf(activity).nextStartedActivityForResult ?: break
            shadowOf(activity).nextStartedActivity
            launch(started.intent, started.requestCode, activity)
        }
        for (controller in controllers.toList()) {
            val finished = controller.get()
            if (!finished.isFinishing || finished.isDestroyed) continue
            val wasTop = controllers.last() === controller
            resultTo.remove(finished)?.let { (starter, request) ->
                shadowOf(starter).receiveResult(request, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
            }
            controller.pause().stop().destroy()
            controllers -= controller
            if (wasTop) controllers.lastOrNull()?.takeUnless { it.get().isFinishing }?.restart()?.resume()
        }
    }

    private fun dropWorkManager() {
        WorkManagerImpl.setDelegate(null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
    }

    private fun launch(intent: Intent, requestCode: Int, starter: Activity?) {
        val name = intent.component?.className
        val type = name?.let { runCatching { Class.forName(it) }.getOrNull() }
        when {
            name != null && name.endsWith("SignInHubActivity") && starter != null -> {
                external += intent
                // Google's account picker comes over the app, which pauses until it returns its result.
                val covered = controllers.first { it.get() === starter }.pause()
                val email = googleAccount
                if (email == null) {
                    shadowOf(starter).receiveResult(intent, Activity.RESULT_CANCELED, null)
                } else {
                    val account = GoogleSignInAccount.zab(
                        """{"id":"$email","tokenId":"$email","email":"$email","displayName":"$email","expirationTime":${Long.MAX_VALUE / 2000},"obfuscatedIdentifier":"$email","grantedScopes":[]}"""
                    )
                    shadowOf(starter).receiveResult(intent, Activity.RESULT_OK,
                        Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
                }
                covered.resume()
            }
            type == null || !Activity::class.java.isAssignableFrom(type) || intent.component?.packageName != app.packageName ->
                external += intent
            else -> {
                if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) controllers.forEach { it.get().finish() }
                val previous = controllers.lastOrNull()?.takeUnless { it.get().isFinishing }
                previous?.pause()
                @Suppress("UNCHECKED_CAST")
                val controller = Robolectric.buildActivity(type as Class<Activity>, intent).setup()
                previous?.stop()
                controllers += controller
                if (requestCode >= 0 && starter != null) resultTo[controller.get()] = starter to intent
            }
        }
    }

    override fun close() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        ViewRootForTest.onViewCreatedCallback = null
        ShadowChoreographer.setPaused(false)
        // Compose's main-thread dispatcher lives for the process: what it has posted must run before Robolectric drops the
        // looper's queue, or it waits for that post for good and the next test's screens never update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The app's work, if it started WorkManager, ends before the next test's app starts: a worker still running would
        // read this app's database after its OrmLite helper is dropped, and hand that helper to the next app.
        WorkManagerImpl.getInstance()?.let { workManager ->
            val running = ReflectionHelpers.getField<Map<String, Any>>(workManager.processor, "mEnqueuedWorkMap").values.toList()
            workManager.cancelAllWork().result.get(30, TimeUnit.SECONDS)
            // A coroutine worker's body runs as a child of its job until it has ended, cancelled or not (its start is posted
            // to the main thread).
            val jobs = running.mapNotNull { (ReflectionHelpers.getField<Any?>(it, "mWorker") as? CoroutineWorker)?.let { worker -> ReflectionHelpers.getField<Job>(worker, "job") } }
            val end = System.currentTimeMillis() + 30_000
            while (jobs.any { it.children.any() } && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            workManager.configuration.run { listOf(executor, taskExecutor) }.filterIsInstance<ExecutorService>().forEach {
                it.shutdown()
                it.awaitTermination(30, TimeUnit.SECONDS)
            }
        }
        backend.stop()
        dropWorkManager()
        // So are its FirebaseApp and the stand-in FirebaseAuth on it, which would otherwise hold this application (and
        // its signed-in user) into the next test.
        FirebaseApp.clearInstancesForTest()
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(FirebaseAuth::class.java, "instances").clear()
        System.clearProperty(Constants.API_BASE_URL_PROPERTY)
        OpenHelperManager.setHelper(null)
    }
}

/**
 * Runs a test on the app started as a device starts it: the manifest's content providers (FirebaseInitProvider,
 * which makes the default FirebaseApp) are created before the Application's onCreate, which Robolectric leaves out
 * unless asked. A device's runtime also gives the process a default handler for exceptions that no thread catches;
 * Crashlytics, started with the app, hands them on to it, or with none calls System.exit, which would end the test
 * JVM. Here such an exception is printed, as the JVM does, and the test goes on.
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Exception in thread \"${thread.name}\""); e.printStackTrace() }
        }
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
