/*
 * Holds the category id and its display title for the help category screen.
 */
package app.help.category

data class HelpCategoryViewState(
    val categoryId: String,
    val title: String = ""
)
