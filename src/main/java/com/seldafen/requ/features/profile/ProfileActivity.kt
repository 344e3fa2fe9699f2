/*
 * Shows profile categories in a list. Each resume shows a progress bar and asks the view model to
 * load categories. A coroutine started in onCreate collects the view model's actions and hands
 * each ShowList payload to updateCategories, which logs, binds a CategoryAdapter when the list is
 * non-empty, and hides the progress bar. Back navigation, from the toolbar home item or the back
 * button, goes to the home screen's profile tab with a fade.
 */
package com.seldafen.requ.features.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.navigation.Destination
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.requ.R
import com.seldafen.requ.features.home.HomeActivity
import kotlinx.coroutines.launch
import ui.CategoryAdapter

class ProfileActivity : HiltProfileActivity() {

    private var categoryList: ListView? = null
    private var adapter: CategoryAdapter? = null

    private val logTag = "ProfileActivity"
    override val tag = logTag

    override fun getLayoutResId() = R.layout.activity_profile

    private val viewModel by viewModels<ProfileViewModel>()

    /**
     * Returning true lets the options menu be shown, though nothing is inflated into it here.
     */
    override fun onCreateOptionsMenu(menu: Menu) = true
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId
        // The action bar's up button takes the same path as the system back button.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Instead of the default back behaviour, this opens the home screen on its profile tab.
        HomeActivity.start(this, Destination.TabDestination.TabProfile)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is set up in onCreate, before the first onResume load request, and it runs until
        // lifecycleScope is cancelled on destroy.
        lifecycleScope.launch {
            viewModel.actions.collect { event -> 
                when (event) {
                    is ProfileAction.ShowList -> updateCategories(event.profileList)
                    else -> { /* ignore */ }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The progress bar shows on every resume and is hidden only in updateCategories, which
        // runs on failure too because the view model then sends an empty ShowList.
        findViewById<ProgressBar>(R.id.progress_bar)!!.visibility = View.VISIBLE
        viewModel.loadCategories()
    }

    private fun updateCategories(result: List<Any>) {
        val message = "updateCategoriesFromRemote(), result=" + result.size
        val tag = logTag
        val type = APLogger.Type.Debug
        // Both flags follow Constants.isDebug, so in non-debug builds this whole logging block is
        // skipped.
        val toCrashlytics = Constants.isDebug
        val toLogcat = Constants.isDebug
        if (toLogcat || toCrashlytics) {
            try {
                val text = if (APLogger.short) message else "isMain=" + APLogger.isMainThread() + "; " + message
                if (toLogcat) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(tag, text)
                        APLogger.Type.Verbose -> Log.v(tag, text)
                        APLogger.Type.Debug -> Log.d(tag, text)
                        APLogger.Type.Warning -> Log.w(tag, text, null)
                        APLogger.Type.Error -> Log.e(tag, text, null)
                        else -> {}
                    }
                }
                if (toCrashlytics) {
                    Firebase.crashlytics.log(tag + ": " + text)
                }
            } catch (e: Throwable) {
                if (toLogcat) {
                    println("[" + tag + "]: " + message)
                }
            }
        }

        val lv = findViewById<ListView>(R.id.profile_list)!!
        categoryList = lv

        // An empty list, which is also what a failed load sends, leaves any previously bound
        // adapter in place, so earlier categories stay visible.
        if (!result.isEmpty()) {

            // If building or binding the adapter throws, a generic error is shown, and the
            // progress bar is still hidden below.
            try {
                adapter = CategoryAdapter(this, result)
                lv.adapter = adapter
            } catch (e: Throwable) {
                showGenericError()
            }

        }

        findViewById<ProgressBar>(R.id.progress_bar)!!.visibility = View.GONE
    }

    companion object {

        /**
         * This starts the screen from any activity and passes no extras.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ProfileActivity::class.java))
        }
    }
}
