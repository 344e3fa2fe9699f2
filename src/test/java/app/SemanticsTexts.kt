package app

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The semantics nodes of every Compose view under [view], each node before its children. */
fun semanticsNodes(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> allNodes(view.semanticsOwner.unmergedRootSemanticsNode)
    is ViewGroup -> (0 until view.childCount).flatMap { semanticsNodes(view.getChildAt(it)) }
    else -> emptyList()
}

private fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { allNodes(it) }

/** The texts that [nodes] show, in order. */
fun texts(nodes: List<SemanticsNode>): List<String> =
    nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }

/** The texts shown under [view]. */
fun shownTexts(view: View): List<String> = texts(semanticsNodes(view))
