package fonts

import androidx.annotation.FontRes
import com.eltetix.laadpalen.R

/** The app's text weights with their font files. */
enum class FontStyle(@FontRes val fontRes: Int) {
    REGULAR(R.font.regular_font),
    BOLD(R.font.bold_font),
}
