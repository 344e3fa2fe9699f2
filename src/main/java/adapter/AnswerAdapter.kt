/*
 * Shows a profile question's answers as checkable rows and keeps which are checked in a boolean
 * array that runs parallel to the answers. The array starts from each answer's stored flag. A tap
 * on a row changes the array and redraws the list. Callers read the result through getSelection,
 * which returns the array itself.
 */
package adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import com.seldafen.base.user.profile.question.ProfileQuestionAnswer

/**
 * The answers of a profile question, starting from their stored selection. Multi-answer types
 * ("MA...") toggle each answer; any other type keeps one answer selected.
 */
class AnswerAdapter(
    private val activity: Activity,
    answers: List<ProfileQuestionAnswer>,
    questionType: String? = null,
) : BaseAdapter() {
    private val items: List<Any> = ArrayList(answers)
    /**
     * Index i matches items[i]. The array has a fixed size, so the answer list must not change
     * length after construction.
     */
    private val selection = BooleanArray(answers.size) { answers[it].selected }
    /**
     * A null question type counts as single choice.
     */
    private val allowMultiple = questionType?.startsWith("MA") == true

    /**
     * Returns the adapter's own array, not a copy, so later taps show up in what the caller holds.
     */
    fun getSelection(): BooleanArray = selection

    fun getItems(): List<Any> = items

    override fun getCount() = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layout = if (allowMultiple) android.R.layout.simple_list_item_multiple_choice else android.R.layout.simple_list_item_single_choice
        // A recycled row is reused as it is; each adapter only ever uses one of the two layouts.
        val view = (convertView ?: activity.layoutInflater.inflate(layout, parent, false)) as CheckedTextView
        view.text = (items[position] as ProfileQuestionAnswer).answerText
        view.isChecked = selection[position]
        view.setOnClickListener {
            if (allowMultiple) {
                selection[position] = !selection[position]
            } else {
                // Single choice: with [true,false,false], a tap on row 2 gives [false,false,true].
                selection.fill(false)
                selection[position] = true
            }
            // Redraws every row so the previously checked row loses its check too.
            notifyDataSetChanged()
        }
        return view
    }
}
