/*
 * Adapts every Country value for an AdapterView list, with one extra header row in front, so every
 * position after 0 maps to index position minus one. The header row is disabled, turns its arrow
 * to the expanded angle and forwards clicks to the given listener. Every other row shows the
 * country's localized name and its flag.
 */
package app.history.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import app.core.LayoutIds2
import app.core.ViewIds
import app.map.camera.Country
import java.util.Locale

/**
 * Resource id 0 is passed to ArrayAdapter because getView inflates its own layouts and never uses
 * the default one.
 */
class CountryAdapter(
    context: Context,
    private val onHeaderClickListener: View.OnClickListener
) : ArrayAdapter<Country>(context, 0, Country.values()) {

    private val inflater = LayoutInflater.from(context)

    companion object {
        const val SPACING = 8
    }

    // Position 0 is a non-selectable header; countries follow, shifted by one
    override fun getCount() = super.getCount() + 1

    override fun getItem(position: Int): Country? =
        if (position == 0) null else super.getItem(position - 1)

    override fun isEnabled(position: Int) = position != 0

    /**
     * Inflates a new view on every call and ignores convertView, so a recycled header can never be
     * reused as a country row or the reverse. For example, position 1 binds the first Country
     * value.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (position == 0) {
            inflater.inflate(LayoutIds2.item_country_header, parent, false).also { headerView ->
                rotateArrow(headerView, isExpanded = true)
                headerView.setOnClickListener(onHeaderClickListener)

            }
        } else {
            inflater.inflate(LayoutIds2.item_country, parent, false).also { itemView ->
                getItem(position)?.let { country ->
                    bindCountry(itemView, country)
                }
            }
        }
    }

    fun bindCountry(view: View, country: Country) {
        val title = view.findViewById<TextView>(ViewIds.country_name_text)!!
        val flag = view.findViewById<ImageView>(ViewIds.country_flag_image)!!
        // A Locale with an empty language and only the country code makes displayCountry return
        // the country's name in the default locale's language.
        title.text = Locale("", country.countryCode).displayCountry
        flag.setBackgroundResource(country.flagResId)
    }

    /**
     * Turns the arrow to 180° when expanded and to 0° otherwise over 200 ms. If the view has no
     * arrow_icon, the safe calls skip the animation.
     */
    fun rotateArrow(view: View, isExpanded: Boolean) {
        val arrow = view.findViewById<ImageView>(ViewIds.arrow_icon)
        arrow?.animate()
            ?.rotation(if (isExpanded) 180f else 0f)
            ?.setDuration(200)
            ?.start()
    }
}
