/*
 * Lists a profile category's questions in an Android ListView, one text row each; tapping a row
 * opens ProfileQuestionActivity with that question's id.
 */
package subcategory

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.seldafen.base.user.profile.subcategory.ProfileSubcategory
import com.seldafen.requ.features.profile.question.ProfileQuestionActivity

/**
 * The questions of one profile category; a tap opens the question to answer it.
 */
class SubcategoryAdapter(private val activity: Activity, subcategories: List<Any>) : BaseAdapter() {
    /**
     * Elements that are not ProfileSubcategory are dropped here, so positions and the count refer
     * to the filtered list only.
     */
    private val items = subcategories.filterIsInstance<ProfileSubcategory>()

    override fun getCount() = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: activity.layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)
        val subcategory = items[position]
        view.findViewById<TextView>(android.R.id.text1)!!.text = subcategory.questionText
        // The listener is set again on each bind, so a recycled row opens the question it now
        // shows.
        view.setOnClickListener { ProfileQuestionActivity.start(activity, subcategory.questionId) }
        return view
    }
}
