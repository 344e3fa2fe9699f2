// Stand-in for the app's backend and for the Firebase Auth emulator, which can't be had here:
// a small local server written from the app's own callers (the Retrofit APIs in com.seldafen.base,
// the generated Endpoints clients in com.seldafen.web.googmsg, the Firebase Auth stand-in in
// stubs/firebase-auth). It serves only what the app calls, on one host: the REST API under
// <base>/v2/, the Endpoints paths under /_ah/api/, and the Identity Toolkit and Secure Token paths
// of the auth emulator. Each signed-in user gets state in memory, seeded from stubs/backend/seed.json,
// and the answers are computed from the requests. It is not the real service.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.GZIPInputStream

/** An answer other than 200: its HTTP status and the message and reason in the error body. */
class Refused(val status: Int, message: String, val reason: String = "invalid") : Exception(message)

class Backend(private val seed: JsonObject = Json.parseToJsonElement(File("stubs/backend/seed.json").readText()).jsonObject) {

    private val accounts = ConcurrentHashMap<String, Account>()
    private val uids = ConcurrentHashMap<String, String>()
    private val idTokens = ConcurrentHashMap<String, Pair<String, Long>>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    private val oobCodes = CopyOnWriteArrayList<JsonObject>()
    private val verificationCodes = CopyOnWriteArrayList<JsonObject>()
    private val ids = AtomicLong(1000)
    private val random = SecureRandom()
    private var server: HttpServer? = null

    /** Starts on 127.0.0.1 at the given port (0: a free one) and returns the port. */
    fun start(port: Int): Int {
        val started = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        started.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        started.start()
        server = started
        return started.address.port
    }

    fun stop() {
        server?.stop(0)
    }

    /** How often each call ("GET getUserActiveSurveys") was answered (for the tests). */
    val served = ConcurrentHashMap<String, Int>()

    /** What [email] last chose in the notification settings, as the app sent it (for the tests). */
    fun notificationSelection(email: String): JsonObject? = accounts[email]?.notificationSelection

    /** The survey responses that [email]'s app has sent and the stand-in took (for the tests). */
    fun responses(email: String): List<JsonObject> = accounts[email]?.responses.orEmpty()

    /** The payment requests that [email] has made and holds (for the tests). */
    fun payments(email: String): List<JsonObject> = accounts[email]?.let { synchronized(it) { it.payments.toList() } }.orEmpty()

    /** What one user has with the backend; created from the seed at the first call. */
    private inner class Account(val email: String) {
        private val user = seed.obj("user")
        var balance = user.num("balance")!!
        val transactions = user.array("transactions").map { it.jsonObject }.toMutableList()
        val payments = user.array("payments").map { it.jsonObject }.toMutableList()
        val paymentCodes = HashMap<Long, String>()
        val cases = user.array("cases").map { it.jsonObject }.toMutableList()
        var security = user.obj("security")
        var phoneCode: Pair<String, String>? = null
        var referralCode: String? = null
        var invitesInstalled = 0
        var notificationSettings = seed.obj("notificationSettings")
        var notificationSelection: JsonObject? = null
        val responses = mutableListOf<JsonObject>()
        val profileAnswers = HashMap<String, Set<String>>()
        val answered = mutableSetOf<String>()
        var device: JsonObject? = null
    }

    /** The device that [email]'s app registered last (its install key, push token, ...), if any. */
    fun device(email: String): JsonObject? = accounts[email]?.device

    private fun handle(exchange: HttpExchange) {
        val (status, answer) = try {
            val gzipped = exchange.requestHeaders.getFirst("Content-Encoding") == "gzip"
            val text = (if (gzipped) GZIPInputStream(exchange.requestBody) else exchange.requestBody).readBytes().decodeToString()
            val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject
            val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            200 to route(exchange.requestMethod, exchange.requestURI.path, query, body, bearer)
        } catch (refused: Refused) {
            refused.status to obj("error" to obj("code" to refused.status, "message" to refused.message,
                "errors" to listOf(obj("domain" to "global", "reason" to refused.reason, "message" to refused.message))))
        }
        val bytes = (answer ?: JsonObject(emptyMap())).toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(method: String, path: String, query: Map<String, String>, body: JsonObject, bearer: String?): JsonElement? {
        if (path.startsWith("/identitytoolkit.googleapis.com/v1/") || path.startsWith("/securetoken.googleapis.com/v1/")) {
            return signIn(path.substringAfterLast('/'), body)
        }
        if (path.startsWith("/emulator/v1/projects/")) {
            return when (path.substringAfterLast('/')) {
                "oobCodes" -> obj("oobCodes" to oobCodes.toList())
                "verificationCodes" -> obj("verificationCodes" to verificationCodes.toList())
                else -> throw Refused(404, "No such list")
            }
        }
        val name = when {
            "/v2/" in path -> "v2/" + path.substringAfter("/v2/")
            "/deviceApi/v1/" in path -> path.substringAfter("/deviceApi/v1/")
            "/surveyApi/v1/" in path -> path.substringAfter("/surveyApi/v1/")
            else -> throw Refused(404, "No such endpoint: $path", "notFound")
        }
        served.merge("$method $name", 1, Int::plus)
        val account = bearer?.let { token -> idTokens[token]?.takeIf { it.second > System.currentTimeMillis() }?.first }
            ?.let { email -> accounts.getOrPut(email) { Account(email) } }
        // A survey is also fetched by its id from a notification, before anyone signs in.
        if (name.startsWith("survey/")) return survey(name.substringAfter("survey/"), account)
        // The splash reads the feature toggles before anyone signs in.
        if ("$method $name" == "GET v2/config/feature") return seed.array("featureToggles")
        // The onboarding fetches the terms and the privacy policy before anyone signs in.
        if (method == "GET" && name.startsWith("v2/config/document/")) return document(name)
        // An invited install is reported when the app first starts, before anyone signs in.
        if ("$method $name" == "POST postInviteInstalled") return inviteInstalled(body)
        account ?: throw Refused(401, "A valid ID token is required", "required")
        return synchronized(account) { serve(account, "$method $name", query, body) }
    }

    /** The auth emulator: Google and email-link sign-in, and the refresh of ID tokens. */
    private fun signIn(call: String, body: JsonObject): JsonElement = when (call) {
        "accounts:signInWithIdp" -> {
            // The account picker is the device's part: its Google ID token here is the account's email.
            val postBody = body.str("postBody").orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
            val email = URLDecoder.decode(postBody["id_token"].orEmpty(), "UTF-8")
            if ('@' !in email) throw Refused(400, "INVALID_IDP_RESPONSE : the Google ID token names no account")
            session(email)
        }
        "accounts:sendOobCode" -> {
            val email = body.str("email") ?: throw Refused(400, "MISSING_EMAIL")
            if (body.str("requestType") != "EMAIL_SIGNIN") throw Refused(400, "INVALID_REQ_TYPE")
            val code = UUID.randomUUID().toString()
            val link = "${body.str("continueUrl").orEmpty()}?mode=signIn&oobCode=$code&lang=en"
            oobCodes += obj("email" to email, "oobCode" to code, "oobLink" to link, "requestType" to "EMAIL_SIGNIN")
            obj("kind" to "identitytoolkit#GetOobConfirmationCodeResponse", "email" to email)
        }
        "accounts:signInWithEmailLink" -> {
            val sent = oobCodes.firstOrNull { it.str("oobCode") == body.str("oobCode") } ?: throw Refused(400, "INVALID_OOB_CODE")
            if (!sent.str("email").equals(body.str("email"), ignoreCase = true)) throw Refused(400, "INVALID_EMAIL : not the address the link was sent to")
            oobCodes -= sent
            session(sent.str("email")!!)
        }
        "token" -> {
            val email = refreshTokens.remove(body.str("refresh_token")) ?: throw Refused(400, "INVALID_REFRESH_TOKEN")
            val fresh = session(email)
            obj("id_token" to fresh.str("idToken"), "refresh_token" to fresh.str("refreshToken"),
                "expires_in" to fresh.str("expiresIn"), "user_id" to fresh.str("localId"))
        }
        else -> throw Refused(404, "No such call: $call")
    }

    private fun session(email: String): JsonObject {
        val idToken = UUID.randomUUID().toString()
        val refreshToken = UUID.randomUUID().toString()
        idTokens[idToken] = email to System.currentTimeMillis() + 3_600_000
        refreshTokens[refreshToken] = email
        val isNewUser = !uids.containsKey(email)
        return obj("localId" to uids.getOrPut(email) { UUID.randomUUID().toString().take(28) }, "email" to email,
            "idToken" to idToken, "refreshToken" to refreshToken, "expiresIn" to "3600", "isNewUser" to isNewUser)
    }

    private fun serve(account: Account, call: String, query: Map<String, String>, body: JsonObject): JsonElement? = when (call) {
        // Surveys and responses
        "GET getUserActiveSurveys" -> {
            if (!query["userId"].equals(account.email, ignoreCase = true)) throw Refused(403, "Not this user's surveys", "forbidden")
            // Surveys are offered once the account's location and device checks have passed (verifySecurityStatus).
            if (verificationRequired(account)) throw Refused(403, "The account's location or device is not verified", "forbidden")
            obj("items" to surveys().filter { it.str("id") !in account.answered })
        }
        "GET getInitialSurvey" -> obj("items" to listOf(survey(seed.str("initialSurvey")!!, account)))
        // A user who has answered the initial survey is offered none (an answer without an id).
        "GET v2/survey/initial-survey" -> if (seed.str("initialSurvey") in account.answered) obj() else initialSurvey(survey(seed.str("initialSurvey")!!, account))
        "POST insertUserResponse" -> respond(account, body).also { account.responses += body }
        // Balance, transactions and payments
        "GET v2/user/balance" -> balance(account, false)
        "GET v2/user/balance-details" -> balance(account, true)
        "GET getTransactions" -> obj("items" to account.transactions.reversed())
        "POST requestPayment" -> requestPayment(account, body)
        "POST cancelPayment" -> {
            val payment = account.payments.firstOrNull { it.str("id") == body.str("id") } ?: throw Refused(404, "No such payment", "notFound")
            if (payment.str("paymentStatus") !in setOf("Unconfirmed", "Pending")) throw Refused(409, "The payment can no longer be cancelled", "conflict")
            account.payments -= payment
            account.balance += payment.num("amt")!!
            account.transactions += transaction(account, "PAYMENT REVERSAL", payment.num("amt")!!, payment["paymentCurrency"])
            payment.with("paymentStatus" to "Cancelled", "lastModifiedDate" to now())
        }
        "POST verifyPaymentAddress" -> {
            val id = body.str("paymentId")?.toLongOrNull() ?: throw Refused(400, "No payment id")
            val index = account.payments.indexOfFirst { it.str("id") == "$id" }
            val verified = index >= 0 && account.paymentCodes[id] == body.str("verificationCode")
            if (verified) {
                account.paymentCodes -= id
                account.payments[index] = account.payments[index].with("paymentStatus" to "Pending", "lastModifiedDate" to now())
            }
            body.with("verified" to verified)
        }
        "GET getPaymentOptions", "GET v2/user/payment-options" -> obj("paymentOptionList" to seed.array("paymentOptions"))
        "GET getGiftCards" -> obj("giftOptions" to seed.array("giftCards"))
        "GET getCharities" -> obj("items" to seed.array("charities"))
        // Account and security
        "POST insertDevice", "POST v2/user/device" -> body.also { account.device = it }.with("userId" to uids[account.email], "country" to account.security.str("countryCode"))
        "GET getSecurityStatus", "GET getVerificationStatus" -> account.security
        "POST verifySecurityStatus" -> verifySecurity(account, body)
        "POST verifyPhoneNumber" -> {
            val phone = body.str("phoneNumber")?.takeIf { Regex("\\+[0-9]{7,15}").matches(it) }
                ?: throw Refused(400, "Not a phone number in international form")
            // Four digits, as the app's code screen takes them.
            val code = (1000 + random.nextInt(9000)).toString()
            account.phoneCode = phone to code
            verificationCodes += obj("phoneNumber" to phone, "code" to code)
            println("stand-in: verification code $code sent to $phone")
            obj("phoneNumber" to phone, "verificationStatus" to "PENDING", "verificationStatusDescription" to "A code was sent to $phone")
        }
        "POST verifyPhoneNumberCode" -> {
            val phone = body.str("phoneNumber")
            val verified = account.phoneCode == phone to body.str("verificationCode")
            if (verified) {
                account.phoneCode = null
                account.security = account.security.with("phoneVerificationRequired" to false)
            }
            obj("phoneNumber" to phone, "verificationStatus" to if (verified) "VERIFIED" else "FAILED",
                "verificationStatusDescription" to if (verified) "The phone number is verified" else "The code does not match")
        }
        "POST v2/user/postal-code" -> {
            val latitude = body.num("latitude") ?: throw Refused(400, "No latitude")
            val longitude = body.num("longitude") ?: throw Refused(400, "No longitude")
            val nearest = seed.array("postalCodes").map { it.jsonObject }.minBy {
                Math.hypot(it.num("latitude")!! - latitude, it.num("longitude")!! - longitude)
            }
            obj("code" to nearest.str("code"))
        }
        "DELETE deleteUser" -> {
            accounts -= account.email
            idTokens.entries.removeIf { it.value.first == account.email }
            refreshTokens.values.removeIf { it == account.email }
            obj("status" to "deleted")
        }
        // Referrals
        // A code the user was given by a friend: it must be another user's own code, who gains a referral.
        "POST createUserReferral" -> {
            val inviter = accounts.values.firstOrNull { it !== account && it.referralCode.equals(body.str("campaign"), ignoreCase = true) }
            if (inviter == null) obj("status" to "Failed", "errorMsgCode" to "invalidCode")
            else obj("status" to "Success", "referralCode" to inviter.referralCode).also { synchronized(inviter) { inviter.invitesInstalled++ } }
        }
        "GET v2/user/referral" -> referral(account)
        // Help, messages and profile
        "GET getHelpData" -> obj("helpQuestions" to seed.array("helpQuestions"))
        "GET getUserCases" -> obj("items" to account.cases)
        // A case names the help question it is about (optionId) and the survey picked for it (optionText), or is free text.
        "POST createHelpCase" -> {
            if (body.str("caseText").isNullOrBlank() && body.str("optionId") == null) throw Refused(400, "A help case needs a text")
            val question = seed.array("helpQuestions").map { it.jsonObject }.firstOrNull { it.str("questionId") == body.str("optionId") }
            val survey = surveys().firstOrNull { it.str("id") == body.str("optionText") }
            val title = listOfNotNull(question?.str("questionText"), survey?.str("title")).joinToString(": ")
            val case = body.with("caseId" to "${ids.incrementAndGet()}", "userId" to account.email, "status" to "OPEN",
                "caseTitle" to title.ifEmpty { body.str("caseText")!!.trim().lineSequence().first().take(40) },
                "creationDate" to now(), "lastModifiedDate" to now())
            account.cases += case
            case
        }
        "GET getUserNotifications" -> obj("notifications" to seed.obj("user").array("messages"))
        "GET getProfileCategories" -> obj("items" to profile().map { it.without("questions") })
        "GET getProfileSubCategories" -> obj("items" to (profile().firstOrNull { it.str("categoryId") == query["categoryId"] }
            ?: throw Refused(404, "No such category", "notFound")).array("questions").map { it.jsonObject.without("answers") })
        "GET getProfileQuestion" -> profileQuestion(account, query["questionId"])
        "POST saveProfileVariables" -> {
            val questionId = body.str("questionId")
            profileQuestion(account, questionId)
            account.profileAnswers[questionId!!] = body.array("answers").map { it.jsonObject }
                .filter { it["selected"]?.jsonPrimitive?.booleanOrNull == true }.mapNotNull { it.str("answerCode") }.toSet()
            profileQuestion(account, questionId)
        }
        // Settings
        "GET v2/config/notification" -> account.notificationSettings
        "POST v2/config/notification" -> {
            val choices = account.notificationSettings.array("frequency").map { it.jsonObject }
            val frequency = body.str("frequency") ?: choices.firstOrNull { it.str("default") == "true" }?.str("value")
            if (choices.none { it.str("value") == frequency }) throw Refused(400, "No such frequency")
            // shortSurveys/longSurveys of the answer say which kinds are offered; the user's choice is kept apart,
            // and the chosen frequency is the one that comes back as the default.
            account.notificationSelection = body
            account.notificationSettings = account.notificationSettings.with("frequency" to choices.map { it.with("default" to (it.str("value") == frequency)) })
            null
        }
        else -> throw Refused(404, "No such endpoint: $call", "notFound")
    }

    private fun inviteInstalled(body: JsonObject): JsonElement? {
        accounts.values.firstOrNull { it.referralCode == body.str("inviteId") }?.let { synchronized(it) { it.invitesInstalled++ } }
            ?: throw Refused(404, "No such invite", "notFound")
        return null
    }

    private fun document(name: String) =
        seed.obj("documents")[name.substringAfter("document/")]?.jsonObject ?: throw Refused(404, "No such document", "notFound")

    private fun surveys() = seed.array("surveys").map { it.jsonObject }

    private fun profile() = seed.array("profile").map { it.jsonObject }

    private fun survey(id: String, account: Account?): JsonObject {
        val survey = surveys().firstOrNull { it.str("id") == id } ?: throw Refused(404, "No such survey", "notFound")
        return if (account != null && id in account.answered) survey.with("status" to "Completed") else survey
    }

    /**
     * The initial survey in the form of v2/survey/initial-survey: the seed's initial-survey questions (each of a media
     * type the app's screens take), in order, with the progress that each step stands at.
     */
    private fun initialSurvey(survey: JsonObject): JsonObject {
        val questions = seed.array("initialSurveyQuestions").map { it.jsonObject }
        return obj(
            "id" to survey["id"], "title" to survey["title"], "type" to survey["surveyType"], "locale" to "en", "ext" to false,
            "ir" to survey["ir"], "loi" to survey["loi"], "amt" to survey["amt"], "ccy" to survey["ccy"], "creationDate" to survey["creationDate"],
            "questions" to questions.mapIndexed { index, question ->
                question.with("orderNo" to index + 1, "showProgressIndicator" to true, "progressIndicatorValue" to 100 * (index + 1) / (questions.size + 1),
                    "options" to question.array("options").mapIndexed { order, option -> option.jsonObject.with("orderNo" to order + 1) })
            })
    }

    /** A finished response ("F") credits the survey's amount once, with a transaction; any response closes the survey for the user. */
    private fun respond(account: Account, body: JsonObject): JsonObject {
        val surveyId = body.str("surveyId") ?: throw Refused(400, "No survey id")
        val survey = survey(surveyId, null)
        if (surveyId in account.answered) throw Refused(409, "This survey was answered already", "conflict")
        val choices = survey.array("questions").flatMap { it.jsonObject.array("answerChoices") }.map { it.jsonObject.str("id") }.toSet()
        body.array("responseAnswers").mapNotNull { it.jsonObject.str("answerChoiceId") }.firstOrNull { it !in choices }?.let {
            throw Refused(400, "Answer choice $it is not in survey $surveyId")
        }
        val amount = if (body.str("responseType") == "F") survey.num("amt") ?: 0.0 else 0.0
        account.answered += surveyId
        if (amount == 0.0) return body.with("id" to "${ids.incrementAndGet()}", "userId" to account.email, "creditsEarned" to 0.0, "syncStatusString" to "Y")
        account.balance += amount
        account.transactions += obj("id" to "${ids.incrementAndGet()}", "userId" to account.email, "transactionType" to "SURVEY COMPLETE",
            "credits" to amount, "amt" to amount, "ccy" to survey["ccy"], "surveySource" to survey["source"],
            "projectId" to survey["projectId"], "timestamp" to now())
        return body.with("id" to "${ids.incrementAndGet()}", "userId" to account.email, "creditsEarned" to amount, "syncStatusString" to "Y")
    }

    private fun transaction(account: Account, type: String, amount: Double, ccy: JsonElement?) = obj("id" to "${ids.incrementAndGet()}",
        "userId" to account.email, "transactionType" to type, "credits" to amount, "amt" to amount, "ccy" to ccy, "timestamp" to now())

    private fun balance(account: Account, details: Boolean) = obj(
        "userId" to account.email, "currentBalance" to account.balance, "amt" to account.balance,
        "currencyCode" to seed.obj("user")["currencyCode"], "responses" to account.answered.size,
        "balanceFXValues" to seed.obj("user")["balanceFXValues"], "paymentRequests" to if (details) account.payments else null)

    /** A payment within the balance lowers it; one to an email address waits for that address's code. */
    private fun requestPayment(account: Account, body: JsonObject): JsonObject {
        val amount = body.num("amt")?.takeIf { it > 0 } ?: throw Refused(400, "No amount")
        if (amount > account.balance + 1e-9) throw Refused(400, "The amount is over the balance", "insufficientBalance")
        val address = body.str("paymentAddress")
        val id = ids.incrementAndGet()
        val unconfirmed = address != null && '@' in address
        if (unconfirmed) {
            val code = (100000 + random.nextInt(900000)).toString()
            account.paymentCodes[id] = code
            verificationCodes += obj("email" to address, "paymentId" to "$id", "code" to code)
            println("stand-in: payment confirmation code $code sent to $address")
        }
        account.balance -= amount
        // A payment is made in the balance's currency when the request names none (a donation).
        val payment = body.with("id" to "$id", "userId" to account.email, "createdDate" to now(), "lastModifiedDate" to now(),
            "paymentCreditAmount" to amount, "paymentStatus" to if (unconfirmed) "Unconfirmed" else "Pending",
            "paymentCurrency" to (body.str("paymentCurrency") ?: seed.obj("user").str("currencyCode")))
        account.payments += payment
        account.transactions += transaction(account, "PAYMENT", -amount, payment["paymentCurrency"])
        return payment
    }

    private fun verificationRequired(account: Account) = account.security["locationRequired"]?.jsonPrimitive?.booleanOrNull == true ||
        account.security.obj("additionalChecks").values.any { it.jsonPrimitive.booleanOrNull == true }

    /**
     * Passes when every device check that was run came back false, with a real (not mocked, not empty) position
     * where the location is required; a pass clears the location and device checks.
     */
    private fun verifySecurity(account: Account, body: JsonObject): JsonObject {
        val failed = body["additionalCheckResults"]?.jsonObject.orEmpty().filterValues { it.jsonPrimitive.contentOrNull == "true" }.keys
        val located = (body.num("locationAccuracy") ?: -1.0) >= 0 && (body.num("latitude") != 0.0 || body.num("longitude") != 0.0)
        val locationRequired = account.security["locationRequired"]?.jsonPrimitive?.booleanOrNull == true
        if (body.str("verificationType") == "location" && (located || !locationRequired) && failed.isEmpty()) {
            account.security = account.security.with("locationRequired" to false, "additionalChecks" to obj())
            return obj("status" to "VERIFIED")
        }
        return obj("status" to "FAILED")
    }

    private fun referral(account: Account): JsonObject {
        val referral = seed.obj("referral")
        val code = account.referralCode ?: "R${ids.incrementAndGet()}".also { account.referralCode = it }
        val earned = referral.num("amtPerRef")!! * account.invitesInstalled
        return obj("userId" to account.email, "refCode" to code, "refLink" to referral.str("link") + code,
            "refCount" to account.invitesInstalled, "inProgressRefs" to account.invitesInstalled, "refEarnings" to earned,
            "refEarningsAmt" to earned, "amtPerRef" to referral["amtPerRef"], "ccy" to referral["ccy"], "config" to referral["config"])
    }

    private fun profileQuestion(account: Account, questionId: String?): JsonObject {
        val question = profile().flatMap { it.array("questions") }.map { it.jsonObject }.firstOrNull { it.str("questionId") == questionId }
            ?: throw Refused(404, "No such profile question", "notFound")
        val selected = account.profileAnswers[questionId].orEmpty()
        return question.without("answers", "editable").with("readOnly" to (question["editable"]?.jsonPrimitive?.booleanOrNull == false),
            "answers" to question.array("answers").map { it.jsonObject }
                .map { it.with("questionId" to questionId, "selected" to (it.str("answerCode") in selected)) })
    }

    /** The app's own network form of a time (DateHolder.formatAsNetworkString): milliseconds, UTC. */
    private fun now() = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now())
}

private fun JsonObject.str(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull

private fun JsonObject.num(key: String) = (this[key] as? JsonPrimitive)?.doubleOrNull

private fun JsonObject.obj(key: String) = this[key]?.jsonObject ?: JsonObject(emptyMap())

private fun JsonObject.array(key: String) = (this[key] as? JsonArray)?.jsonArray ?: JsonArray(emptyList())

private fun JsonObject.with(vararg pairs: Pair<String, Any?>) = JsonObject(this + obj(*pairs))

private fun JsonObject.without(vararg keys: String) = JsonObject(this - keys.toSet())

/** A JSON object of the given pairs; null values are left out. */
internal fun obj(vararg pairs: Pair<String, Any?>) = JsonObject(pairs.mapNotNull { (key, value) -> json(value)?.let { key to it } }.toMap())

private fun json(value: Any?): JsonElement? = when (value) {
    null, JsonNull -> null
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Collection<*> -> JsonArray(value.mapNotNull { json(it) })
    else -> JsonPrimitive(value.toString())
}
