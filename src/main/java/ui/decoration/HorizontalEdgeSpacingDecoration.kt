/*
 * Adds horizontal spacing before the first item and after the last item of a RecyclerView. Items
 * in between get no offsets.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class HorizontalEdgeSpacingDecoration(
    private val startSpacing: Int,
    private val endSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val totalItems = state.itemCount
        val position = parent.getChildAdapterPosition(view)

        // A view that has no adapter position, such as one being removed, keeps the default
        // offsets.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        if (position == 0) {
            // Indexed assignment calls Rect.set(left, top, right, bottom). Position 0 is checked
            // first, so a one-item list gets startSpacing on the left and no endSpacing.
            outRect[startSpacing, 0, 0] = 0
        } else if (totalItems > 0 && position == totalItems - 1) {
            outRect[0, 0, endSpacing] = 0
        } else {
            outRect[0, 0, 0] = 0
        }
    }
}
