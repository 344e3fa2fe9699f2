package app.help.category

import androidx.lifecycle.SavedStateHandle

/** Reads the help category route's argument, the id of the category to show. */
object HelpCategoryArgs {

    /** The "category" route argument; throws if it is absent, since the route always declares it. */
    fun fromSavedState(savedStateHandle: SavedStateHandle): String = savedStateHandle.get<String>("category")!!
}
