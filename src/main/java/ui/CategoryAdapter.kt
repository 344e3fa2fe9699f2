/*
 * Lists profile categories in an Android ListView as two-line rows; tapping a row opens
 * ProfileSubcategoryActivity for that category's id.
 */
package ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.seldafen.base.user.profile.ProfileCategory
import com.seldafen.requ.features.profile.sub_category.ProfileSubcategoryActivity

/**
 * The profile's categories, name over sub-text; a tap opens the category's questions.
 */
class CategoryAdapter(private val activity: Activity, categories: List<Any>) : BaseAdapter() {
    /**
     * Elements that are not ProfileCategory are dropped, so getCount and positions follow the
     * filtered list, not the list passed in.
     */
    private val items = categories.filterIsInstance<ProfileCategory>()

    override fun getCount() = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as it is, so both texts and the click listener are set again
        // below on every call.
        val view = convertView ?: activity.layoutInflater.inflate(android.R.layout.simple_list_item_2, parent, false)
        val category = items[position]
        view.findViewById<TextView>(android.R.id.text1)!!.text = category.categoryName
        view.findViewById<TextView>(android.R.id.text2)!!.text = category.categorySubText
        view.setOnClickListener { ProfileSubcategoryActivity.start(activity, category.categoryId) }
        return view
    }
}
