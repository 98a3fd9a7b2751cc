package theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import resources.R

/**
 * The app's typeface for Compose text, one file per weight as the view-based screens use them.
 */
val appFontFamily = FontFamily(
    Font(R.font.calibre_light, FontWeight.Light),
    Font(R.font.calibre_regular, FontWeight.Normal),
    Font(R.font.calibre_locale_medium, FontWeight.Medium),
    Font(R.font.calibre_bold, FontWeight.Bold),
)
