/*
 * Wraps a Calendar month value as an identifiable item whose display name is that month's
 * localized name with its first letter capitalized. Equality, hashing and id all depend only on
 * month.
 */
package app.compose2

import app.compose.state.Identifiable
import com.seldafen.base.util.DateHolder

class MonthItem(val month: Int) : Identifiable {

    val displayName: String = run {
        val cal = java.util.Calendar.getInstance()
        // The day is set to 1 before the month, so a current day such as 31 cannot roll over into
        // the next month when a shorter month is set.
        cal.set(java.util.Calendar.DAY_OF_MONTH, 1)
        cal.set(java.util.Calendar.MONTH, month)
        val date = DateHolder(cal.time)
        val raw = date.formatMonthName(java.util.Locale.getDefault())
        raw.replaceFirstChar { ch ->
            if (ch.isLowerCase()) ch.titlecase(java.util.Locale.getDefault()) else ch.toString()
        }
    }

    override val id: String = month.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonthItem) return false
        return month == other.month
    }

    override fun hashCode(): Int = month.hashCode()

    override fun toString(): String = "Month(month=$month)"
}
