package app.map.camera

import androidx.annotation.DrawableRes
import com.eltetix.laadpalen.R

/**
 * The countries the app serves, by ISO 3166 alpha-2 code, with the flag the country selector shows.
 */
enum class Country(val code: String, @DrawableRes val flagResId: Int) {
    NETHERLANDS("NL", R.drawable.flag_nl),
    GERMANY("DE", R.drawable.flag_de),
    SWEDEN("SE", R.drawable.flag_se);

    /** The code under the name the country selector and More read. */
    val countryCode: String get() = code
}
