package app.schedule.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.core.LayoutIds2
import app.map.camera.Country
import by.kirich1409.viewbindingdelegate.viewBinding
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.databinding.FragmentBuyChargingStationCountryItemBinding
import java.util.Locale

/**
 * Where to buy a home charger: a row for each country the app serves, which opens that country's
 * shop page for the app's flavour (the FLAVOUR argument) in the browser.
 */
class BuyChargingStationFragment : Fragment(LayoutIds2.fragment_buy_charging_station) {

    private val binding by viewBinding(BuyStationBinder)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val flavour = requireArguments().getString("FLAVOUR") ?: "unknown"
        binding.textView1.setText(R.string.buy_station_title)
        binding.textView2.setText(R.string.buy_station_subtitle)
        binding.recyclerView.adapter = CountriesAdapter(flavour)
    }

    private inner class CountriesAdapter(private val flavour: String) : RecyclerView.Adapter<CountryHolder>() {

        override fun getItemCount() = Country.values().size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CountryHolder(FragmentBuyChargingStationCountryItemBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: CountryHolder, position: Int) {
            val country = Country.values()[position]
            holder.binding.imageView.setImageResource(country.flagResId)
            holder.binding.textView.text = Locale("", country.code).displayCountry
            holder.binding.root.setOnClickListener {
                val url = getString(R.string.buy_station_url, flavour, country.code.lowercase(Locale.ROOT))
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    private class CountryHolder(val binding: FragmentBuyChargingStationCountryItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
