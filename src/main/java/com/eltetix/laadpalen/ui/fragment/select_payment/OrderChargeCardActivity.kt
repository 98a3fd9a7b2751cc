/*
 * Shows a Compose screen that explains how to order a charge card and opens a country-specific
 * order page through the platform URI handler. onCreate sets the content to Screen, which observes
 * the country from OrderChargeCardViewModel's LiveData and picks the URL when the button is
 * tapped. The description string is parsed as HTML, and buildStyledText turns the resulting
 * Android spans into a Compose AnnotatedString so bold, italic, underline and color carry over.
 */
package com.eltetix.laadpalen.ui.fragment.select_payment

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import app.core.ColorIds
import app.core.DrawableRes
import app.core.StringRes
import app.designsystem.button.AppFilledButton
import app.map.camera.Country
import theme.AppTheme
import theme.appFontFamily

class OrderChargeCardActivity : Hilt_OrderChargeCardActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme(false, false, false) {
                Screen(
                    model = viewModel,
                )
            }
        }
    }

    /**
     * Resolved lazily by viewModels() on first access, which happens inside setContent during
     * onCreate, so declaring it below onCreate does not matter.
     */
    private val viewModel: OrderChargeCardViewModel by viewModels()

    @Composable
    fun Screen(
        model: OrderChargeCardViewModel,
    ) {
        // Read here during composition because CompositionLocals cannot be read inside the click
        // lambda; the captured handler is used by the order button.
        val uriHandler = LocalUriHandler.current

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .height(50.dp),
            ) {
                // The cast yields null when the context isn't an Activity, and a tap on the back
                // arrow then does nothing.
                val activity = LocalContext.current as? Activity
                Image(
                    painter = painterResource(DrawableRes.icBack),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable { activity?.finish() }
                        .align(Alignment.CenterStart),
                )
            }

            // Weight 1f, matched by the Spacer below, makes the header image and the gap above the
            // button split the leftover height equally.
            Image(
                painter = painterResource(DrawableRes.orderChargeCardHeader),
                contentDescription = "",
                modifier = Modifier
                    .wrapContentSize()
                    .weight(1f),
            )

            Text(
                text = stringResource(StringRes.orderChargeCardTitle),
                modifier = Modifier.padding(horizontal = 20.dp),
                fontSize = 25.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
            )

            Column(
                modifier = Modifier
                    .padding(20.dp)
                    .background(colorResource(ColorIds.infoBackground))
                    .fillMaxWidth()
                    .padding(20.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Image(
                        painter = painterResource(DrawableRes.orderChargeCardIcon),
                        contentDescription = "",
                    )
                    Text(
                        text = stringResource(StringRes.orderChargeCardSubtitle),
                        modifier = Modifier.padding(horizontal = 20.dp),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily,
                    )
                }

                // The description is handed to the HTML parser as a plain String, so markup
                // written inside the text, not resource styling, drives the formatting.
                val description = SpannableStringBuilder(stringResource(StringRes.orderChargeCardDescription)).toString()
                // Compact mode separates block elements such as paragraphs with a single line
                // break instead of a blank line.
                val spanned = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT)
                Text(
                    text = spanned.buildStyledText(),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                )
            }

            // Null until the LiveData holds a value; the view model sets one in its constructor,
            // and the button's when still maps null to the Dutch page.
            val country = model.countryLiveData.observeAsState().value

            // Pushes the button and footnote toward the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))

            AppFilledButton(
                Modifier.fillMaxWidth(),
                stringResource(StringRes.orderChargeCardTitle),
                true,
                DrawableRes.orderButtonIcon,
            ) {
                // The order page depends on the user's country; without one the Dutch page is used.
                val url = when (country) {
                    // The when is an expression and must be exhaustive, so a new Country value
                    // will not compile until it gets a URL branch here.
                    null, Country.NETHERLANDS -> getString(StringRes.orderChargeCardUrlNetherlands)
                    Country.GERMANY -> getString(StringRes.orderChargeCardUrlGermany)
                    Country.SWEDEN -> getString(StringRes.orderChargeCardUrlSweden)
                }
                // The URL is resolved at tap time with the activity's getString, then handed to
                // the platform to open.
                uriHandler.openUri(url)
            }

            Text(
                text = stringResource(StringRes.orderChargeCardFootnote),
                modifier = Modifier.padding(horizontal = 20.dp),
                fontSize = 11.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
            )
        }
    }

    /**
     * Rebuilds the Spanned as an AnnotatedString: the plain text is copied first, then each
     * supported span becomes a SpanStyle over the same offsets. Other span types, such as link
     * spans from <a> tags, are skipped, so their text stays but loses its behavior. Example:
     * "<b>Hi</b> all" gives the text "Hi all" with bold on 0..2.
     */
    fun Spanned.buildStyledText(): AnnotatedString =
        buildAnnotatedString {
            // Appended into an empty builder at offset 0, so span offsets from the Spanned map
            // onto the AnnotatedString unchanged.
            append(this@buildStyledText.toString())
            // Asking for Any returns every span in the whole range; the when below filters them by
            // type.
            getSpans(
                0,
                this@buildStyledText.length,
                Any::class.java,
            ).forEach { span ->
                val start = getSpanStart(span)
                val end = getSpanEnd(span)
                // Spans may overlap; addStyle layers them, so bold text inside a colored run gets
                // both styles.
                when (span) {
                    is StyleSpan ->
                        when (span.style) {
                            Typeface.BOLD -> addStyle(
                                SpanStyle(fontWeight = FontWeight.Bold),
                                start,
                                end,
                            )
                            Typeface.ITALIC -> addStyle(
                                SpanStyle(fontStyle = FontStyle.Italic),
                                start,
                                end,
                            )
                            // BOLD_ITALIC needs both attributes in one SpanStyle; other StyleSpan
                            // styles such as NORMAL fall through and add nothing.
                            Typeface.BOLD_ITALIC -> addStyle(
                                SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                                start,
                                end,
                            )
                        }
                    is UnderlineSpan -> addStyle(
                        SpanStyle(textDecoration = TextDecoration.Underline),
                        start,
                        end,
                    )
                    is ForegroundColorSpan -> addStyle(
                        SpanStyle(color = Color(span.foregroundColor)),
                        start,
                        end,
                    )
                }
            }
        }
}
