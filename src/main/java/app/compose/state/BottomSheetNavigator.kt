@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.compose.state

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import androidx.navigation.compose.LocalOwnersProvider
import app.compose.ComposeLambda4
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Navigator whose destinations open in a bottom sheet driven by [sheetState]; the top entry of its
 * back stack is the sheet's content, and hiding the sheet pops it.
 */
@Navigator.Name("bottomSheet")
class BottomSheetNavigator(val sheetState: BottomSheetState) : Navigator<BottomSheetNavigator.Back>() {

    /** A destination shown in the sheet. */
    class Back(navigator: BottomSheetNavigator, internal val content: ComposeLambda4) :
        NavDestination(navigator), FloatingWindow

    private var attached by mutableStateOf(false)

    private val backStack: StateFlow<List<NavBackStackEntry>>
        get() = if (attached) state.backStack else MutableStateFlow(emptyList())

    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)
        attached = true
    }

    override fun createDestination() = Back(this) {}

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        entries.forEach { state.push(it) }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
    }

    /** The sheet's content: the entry on top, shown while it is there and popped when hidden. */
    internal val sheetContent: @Composable ColumnScope.() -> Unit = {
        val entries by backStack.collectAsState()
        val entry = entries.lastOrNull()
        val saveableStateHolder = rememberSaveableStateHolder()
        LaunchedEffect(entry) {
            if (entry != null) {
                // The sheet opens once its content has a height: before that both anchors lie at 0, and the
                // first measure would move an opened sheet back to Hidden.
                snapshotFlow { sheetState.anchoredDraggableState.anchors.positionOf(BottomSheetState.BottomSheetValue.Hidden) }
                    .first { it > 0f }
                sheetState.show()
            } else {
                sheetState.hide()
            }
        }
        LaunchedEffect(entry) {
            // A sheet dragged or tapped away takes its entry off the back stack.
            if (entry != null) snapshotFlow { sheetState.isVisible }.drop(1).filter { !it }.collect { state.pop(entry, false) }
        }
        entry?.LocalOwnersProvider(saveableStateHolder) {
            (entry.destination as Back).content(this, entry)
        }
    }
}
