/*
 * Shows one profile question and lets the user answer it, either by typing into a text field or by
 * ticking rows in a list, then sends the answer through the view model. onCreate wires the submit
 * button and collects the view model's actions while started. onResume shows the spinner and calls
 * the view model, and a ShowQuestion action stores the question and binds the views.
 * submitResponse reads currentQuestion plus answerInput or answerAdapter, which bindQuestion sets,
 * and builds responseQuestion. A sign-in detour sets pendingSubmit, which onActivityResult
 * consumes.
 */
package com.seldafen.requ.features.profile.question

import adapter.AnswerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.user.profile.question.ProfileQuestion
import com.seldafen.base.user.profile.question.ProfileQuestionAnswer
import com.seldafen.requ.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProfileQuestionActivity : HiltProfileQuestionActivity() {

    /**
     * Scoped to this activity; its actions flow drives every screen update after onCreate.
     */
    private val viewModel by viewModels<ProfileQuestionViewModel>()

    private val logTag = "ProfileEditActivity"

    /**
     * Set only by onQuestionLoaded. submitResponse shows a try-again dialog while it is null, and
     * its questionType picks the submit branch.
     */
    private var currentQuestion: ProfileQuestion? = null

    /**
     * answerList and answerInput are reassigned on every bind, but answerAdapter is only replaced
     * on list-type binds.
     */
    private var answerList: ListView? = null
    private var answerInput: EditText? = null
    private var answerAdapter: AnswerAdapter? = null

    /**
     * True while a submit waits for the sign-in that submitResponse started; onActivityResult
     * clears it before retrying.
     */
    private var pendingSubmit: Boolean = false

    override fun getTag2(): String = logTag

    override fun getLayoutResId(): Int = R.layout.activity_profile_question

    /**
     * An activity result retries a submit that was deferred for sign-in, whatever the result
     * code. The flag is cleared first, and the submit is retried only if the user is now signed in.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (pendingSubmit) {
            pendingSubmit = false
            if (isSignedIn()) {
                submitResponse()
            }
        }
    }

    /**
     * A null question returns early and leaves the views as they were. For the two type codes
     * checked below, the text field is shown empty and the list is hidden; any other type,
     * including null, shows the list with a new adapter.
     */
    private fun bindQuestion(question: ProfileQuestion?) {
        if (question == null) {
            return
        }

        (findViewById<TextView>(R.id.questionText)!!).text = question.questionText

        val answersListView = findViewById<ListView>(R.id.answersListView)!!
        answerList = answersListView
        val openEndedAnswerView = findViewById<EditText>(R.id.openEndedAnswer)!!
        answerInput = openEndedAnswerView

        // Copying into a fresh list turns a null answers value into an empty list.
        val answers: MutableList<ProfileQuestionAnswer> = ArrayList()
        question.answers?.let { answers.addAll(it) }

        if (question.questionType != null &&
            (question.questionType == "OE001" || question.questionType == "OE002")
        ) {
            openEndedAnswerView.visibility = View.VISIBLE
            openEndedAnswerView.setHorizontallyScrolling(false)
            openEndedAnswerView.maxLines = Int.MAX_VALUE
            answersListView.visibility = View.GONE
            openEndedAnswerView.setText("")
            try {
                // An empty answer list makes index 0 throw; the catch only logs, so the field
                // stays without a hint.
                openEndedAnswerView.hint = answers[0].answerText
            } catch (e: Exception) {
                logd("OpenEndedQues: Couldn't set hint")
            }
        } else {
            openEndedAnswerView.visibility = View.GONE
            answersListView.visibility = View.VISIBLE
            // The type is passed to the adapter only when it is present.
            answerAdapter = if (question.questionType != null) {
                AnswerAdapter(this, answers, question.questionType)
            } else {
                AnswerAdapter(this, answers)
            }
            answersListView.adapter = answerAdapter
        }
    }

    /**
     * Rebuilt on each submit from currentQuestion with its answers replaced by the ones picked or
     * typed; this is what goes to viewModel.submitResponse.
     */
    private var responseQuestion: ProfileQuestion? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.submitBtn)!!.setOnClickListener { submitResponse() }

        val effects = viewModel.actions
        // repeatOnLifecycle stops collecting when the activity stops and starts again when it is
        // started, so actions are handled only while the views are visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { action ->
                    when (action) {
                        is ProfileQuestionEvent.ShowQuestion -> onQuestionLoaded(action.profileQuestion)
                        is ProfileQuestionEvent.ShowProfileUpdated -> finish()
                        is ProfileQuestionEvent.ShowSubmitError -> showSubmitError()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Shown on every resume, including the return from sign-in; onQuestionLoaded or
        // showSubmitError hides it.
        findViewById<ProgressBar>(R.id.progressBar)!!.visibility = View.VISIBLE
        viewModel.onResume()
    }

    private fun onQuestionLoaded(question: ProfileQuestion?) {
        // Stored before binding, so a later submit reads the same question the views show. A null
        // question still hides the spinner.
        currentQuestion = question
        bindQuestion(question)
        findViewById<ProgressBar>(R.id.progressBar)!!.visibility = View.GONE
    }

    private fun showSubmitError() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)!!
        progressBar.visibility = View.GONE

        val title = getString(R.string.sorry)
        val message = getString(R.string.text_submit_candidate_error)

        // The dialog's OK button finishes this activity, so a submit error ends the screen once
        // confirmed.
        showAlertDialog(
            this,
            title,
            message
        )
    }

    // Confirming the dialog finishes the given activity.
    private fun showAlertDialog(
        activity: Activity?,
        title: String,
        message: String
    ) {
        // A null activity makes the !! throw before any dialog is built.
        val builder = AlertDialog.Builder(activity!!, R.style.MyAlertDialogTheme)
        builder
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok)) { _, _ -> activity.finish() }

        // No dialog is shown on an activity that is already finishing.
        if (!activity.isFinishing) {
            builder.create().show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's Up arrow behaves like Back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * The extra key here must match the one readQuestionId reads.
         */
        fun start(activity: Activity, questionId: String) {
            val i = Intent(activity, ProfileQuestionActivity::class.java)
                .putExtra(
                    "extra.question_id",
                    questionId
                )
            activity.startActivity(i)
        }

        fun readQuestionId(savedStateHandle: SavedStateHandle): String? {
            // Returns null when the key is absent.
            val str: String? = savedStateHandle.get<String>("extra.question_id")
            return str
        }
    }

    private fun submitResponse() {
        // Checks run in order: sign-in, a loaded question, then building answers by type, then the
        // submit.
        if (!isSignedIn()) {
            startAuthentication()
            // The retry happens only later, in onActivityResult, and only if the user is signed in
            // by then.
            pendingSubmit = true
            return
        }

        if (currentQuestion == null) {
            val title = getString(R.string.meessage_processing_request)
            val message = getString(R.string.meessage_try_again_later)
            showAlertDialog(
                this,
                title,
                message
            )
            return
        }
        // Starts from an empty answer list so only the answers built below are sent.
        responseQuestion =
            currentQuestion?.copy(answers = emptyList())
        findViewById<View>(R.id.submitProgress)
        // This branch builds one answer from the typed text with a null answer code, taking
        // variableId from the first listed answer. With no listed answers, the try-again dialog
        // is shown instead.
        if (currentQuestion!!.questionType == "OE001" || currentQuestion!!.questionType == "OE002") {
            val answer = currentQuestion!!.answers.firstOrNull()
            if (answer == null) {
                showAlertDialog(
                    this,
                    getString(R.string.meessage_processing_request),
                    getString(R.string.meessage_try_again_later)
                )
                return
            }
            // The typed text is used as is; an empty field still produces an answer.
            val s = answerInput!!.text.toString()
            val realAnswer = ProfileQuestionAnswer(
                null,
                s,
                currentQuestion!!.questionId,
                true,
                answer.variableId
            )
            val answers: MutableList<ProfileQuestionAnswer> = java.util.ArrayList()
            answers.add(realAnswer)

            responseQuestion = responseQuestion?.copy(answers = answers)
        } else {
            val answers: MutableList<ProfileQuestionAnswer> = java.util.ArrayList()
            var isAnswerMarked = false
            // Walks the adapter's selection flags by index and reads the item at the same index.
            // For example, flags [false, true, true] add items 1 and 2, each rebuilt with its
            // code, text and variableId, the question id, and true.
            for (i in 0 until answerAdapter!!.getSelection().size) {
                try {
                    if (answerAdapter!!.getSelection()[i]) {
                        val answer =
                            answerAdapter!!.getItems()[i] as ProfileQuestionAnswer
                        isAnswerMarked = true
                        val answerCode = answer.answerCode
                        val answerText = answer.answerText
                        val realAnswer = ProfileQuestionAnswer(
                            answerCode, answerText,
                            currentQuestion!!.questionId, true, answer.variableId
                        )
                        answers.add(realAnswer)
                    }
                } catch (e: Exception) {
                    loge("submitResponse: " + e.message, e)
                }
            }
            responseQuestion = responseQuestion?.copy(answers = answers)
            // With nothing selected it returns with no submit and no message to the user.
            if (!isAnswerMarked) {
                return
            }
        }
        // An exception thrown by the submit call is logged and the spinner stays hidden.
        try {
            logd("Response: $responseQuestion")
            viewModel.submitResponse(responseQuestion!!)
            // The spinner stays until the saved answer closes the screen or an error effect hides it.
            findViewById<ProgressBar>(R.id.progressBar)!!.visibility = View.VISIBLE
        } catch (e: Exception) {
            loge("submitResponse: " + e.message, e)
        }
    }

    // Debug messages go to logcat and Crashlytics only in debug builds.
    private fun logd(message: String) {
        // Both outputs depend on the same flag, so in release builds nothing is logged at all.
        val toLogcat = Constants.isDebug
        val toCrashlytics = Constants.isDebug
        if (toLogcat || toCrashlytics) {
            val tag = getTag2()
            try {
                // APLogger.short drops the thread prefix from the logged line.
                val line = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                if (toLogcat) {
                    Log.d(tag, line)
                }
                if (toCrashlytics) {
                    Firebase.crashlytics.log("$tag: $line")
                }
            } catch (t: Throwable) {
                if (toLogcat) {
                    // If the logging above throws, the fallback prints only the bare message,
                    // without the thread prefix.
                    println("[$tag]: $message")
                }
            }
        }
    }

    // Errors always reach Crashlytics; logcat only in debug builds.
    private fun loge(message: String, throwable: Throwable) {
        val toLogcat = Constants.isDebug
        val tag = getTag2()
        try {
            val line = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            if (toLogcat) {
                Log.e(tag, line, throwable)
            }
            // Sent even in release builds, as a log line with the throwable turned into text.
            Firebase.crashlytics.log("$tag: $line, cause=$throwable")
        } catch (t: Throwable) {
            if (toLogcat) {
                // The fallback appends the throwable's message only when it has one.
                val cause = if (throwable.message == null) "" else "; Cause: " + throwable.message
                println("[$tag]: $message$cause")
            }
        }
    }
}
