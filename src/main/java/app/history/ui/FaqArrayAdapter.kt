/*
 * Shows a flat list that mixes plain category strings with FaqCategory.FaqQuestion entries.
 * getItemViewType tells the two apart by the item's runtime type, getView inflates the matching
 * row layout and fills its text, and isEnabled uses the same test so that only question rows can
 * be selected.
 */
package app.history.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import app.core.LayoutIds
import app.core.ViewIds

import com.drarorio.network.response.FaqCategory

class FaqArrayAdapter(context: Context, private val items:ArrayList<Any>) : ArrayAdapter<Any>(context, 0, items) {
    private val inflater : LayoutInflater = LayoutInflater.from(context)

    override fun getItemViewType(position: Int): Int {
        return if(getItem(position) is FaqCategory.FaqQuestion)
            1
        else
            0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        if(getItemViewType(position)==1) {
            val view = inflater.inflate(LayoutIds.itemFaqQuestion, parent, false)
            val text = view.findViewById<TextView>(ViewIds.faqQuestionText)
            val question = items[position] as FaqCategory.FaqQuestion
            text!!.text = question.question
            return view
        } else {
            val view = inflater.inflate(LayoutIds.itemFaqCategory, parent, false)
            val text = view.findViewById<TextView>(ViewIds.faqCategoryText)
            // Any item that is not a FaqQuestion must be a String, or this cast throws
            // ClassCastException.
            val category = items[position] as String
            text!!.text = category
            return view
        }

    }

    /**
     * This must cover both values from getItemViewType: 0 for category rows and 1 for question
     * rows.
     */
    override fun getViewTypeCount(): Int {
        return 2
    }

    /**
     * Category rows act as headers that cannot be clicked.
     */
    override fun isEnabled(position: Int): Boolean {
        return getItemViewType(position)==1
    }

}
