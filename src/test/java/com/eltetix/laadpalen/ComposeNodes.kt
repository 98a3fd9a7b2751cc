package com.eltetix.laadpalen

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The Compose screens' nodes under a view: how the start command and the tests read and tap a Compose screen. */
object ComposeNodes {

    /** Every semantics node of the Compose roots under the view, in the order of the tree. */
    @JvmStatic
    fun all(view: View): List<SemanticsNode> {
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        fun roots(view: View): List<RootForTest> = (if (view is RootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        return roots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** The texts the Compose screens under the view show. */
    @JvmStatic
    fun texts(view: View): List<String> =
        all(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the control holding the last node that shows this text; false if none shows it. */
    @JvmStatic
    fun click(view: View, text: String): Boolean =
        all(view).lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.equals(text, true) } == true }
            ?.let(::click) ?: false

    /** Clicks the control holding the node: the node itself or its nearest parent that takes clicks. */
    fun click(node: SemanticsNode): Boolean {
        var control: SemanticsNode? = node
        while (control != null && control.config.getOrNull(SemanticsActions.OnClick) == null) control = control.parent
        return control?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }
}
