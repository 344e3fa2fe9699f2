/*
 * Screen state; a null answer makes the content show only the top bar.
 */
package help.textanswer

import com.seldafen.base.user.help.HelpQuestionAnswer

data class HelpTextAnswerViewState(
    val categoryId: String,
    val questionId: String,
    val answer: HelpQuestionAnswer? = null,
)
