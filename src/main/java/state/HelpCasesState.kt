package state

/** State of the open-cases screen: its title, the text of the help-case category (empty until loaded). */
data class HelpCasesState(
    val categoryText: String = "",
)
