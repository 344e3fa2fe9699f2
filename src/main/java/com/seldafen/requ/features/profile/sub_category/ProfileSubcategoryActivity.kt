/*
 * Shows the subcategories of one profile category in a list, with a progress bar while they load.
 * start passes the category id as an intent extra, and readCategoryId lets the view model read it
 * back from its SavedStateHandle under the same key. Each onResume shows the progress bar and asks
 * the view model to load. onCreate collects the view model's actions and hands each ShowList to
 * showSubcategories, which fills the list and hides the bar.
 */
package com.seldafen.requ.features.profile.sub_category

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ListView
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.lifecycle.SavedStateHandle
import com.seldafen.requ.R
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import subcategory.SubcategoryAdapter

class ProfileSubcategoryActivity : HiltProfileSubcategoryActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_profile_user_profile_sub_categories_list

    companion object {
        /**
         * start and readCategoryId both use this key, so the view model can only find the id under
         * it.
         */
        private const val EXTRA_CATEGORY_ID = "extra.category_id"

        fun start(activity: Activity, categoryId: String) {
            activity.startActivity(
                Intent(activity, ProfileSubcategoryActivity::class.java)
                    .putExtra(EXTRA_CATEGORY_ID, categoryId),
            )
        }

        fun readCategoryId(savedStateHandle: SavedStateHandle): String? {
            return savedStateHandle.get<String>(EXTRA_CATEGORY_ID)
        }
    }

    private val logTag = "ProfileActivitySub"

    private val getViewModel: ProfileSubcategoryViewModel by viewModels()

    private lateinit var listView: ListView
    private lateinit var adapter: SubcategoryAdapter

    private var catID: String? = null

    /**
     * An empty list leaves the ListView without a new adapter, but the progress bar is hidden in
     * every case, so an empty or failed load still ends the loading state.
     */
    private fun showSubcategories(list: List<Any>) {
        listView = findViewById<ListView>(R.id.subcategories_list)!!
        if (list.isNotEmpty()) {
            try {
                adapter = SubcategoryAdapter(this, list)
                listView.adapter = adapter
            } catch (ex: Throwable) {
                // Any error thrown while building or attaching the adapter leads to a generic
                // error instead of escaping the method.
                showGenericError()
            }
        }
        findViewById<ProgressBar>(R.id.OrderLoadingProgressBar)!!.visibility = View.GONE
    }

    override val tag: String
        get() = logTag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        catID = intent.getStringExtra("CAT_ID")

        // collect
        lifecycleScope.launch {
            getViewModel.actions.collect { action ->
                when (action) {
                    is SubcategoryAction.ShowList -> showSubcategories(action.subcategoryList)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        val progressBar: ProgressBar = findViewById<ProgressBar>(R.id.OrderLoadingProgressBar)!!

        progressBar.visibility = View.VISIBLE

        // This runs on every resume, so returning to the screen reloads the list and shows the bar
        // again.
        getViewModel.loadSubcategories()
    }
}
