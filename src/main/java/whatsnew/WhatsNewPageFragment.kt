/*
 * Shows one what's-new page: two texts, an optional image, an optional animation and an optional
 * preview button. newInstance stores every value in the arguments bundle, and lazy properties read
 * them back once the view exists. Clicking the preview button hides it and passes the preview to
 * the showcase view.
 */
package whatsnew

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.databinding.FragmentWhatsnewPageBinding
import extensions.hide
import extensions.visible as show

class WhatsNewPageFragment : Fragment(R.layout.fragment_whatsnew_page) {
  private val binding by viewBinding(FragmentWhatsnewPageBinding::bind)

  private val titleText: String by lazy {
    // Bundle.getInt returns 0 for a missing key, so the fallback text applies only when arguments
    // itself is null.
    getString(arguments?.getInt(TITLE_TEXT_RES_ID_KEY) ?: R.string.whatsnew_fallback_text)
  }

  private val subtitleText: String by lazy {
    getString(arguments?.getInt(SUBTITLE_TEXT_RES_ID_KEY) ?: R.string.whatsnew_fallback_text)
  }

  private val imageResId: Int? by lazy {
    // A null imageResId is read back by getInt as 0, so 0 here means no image.
    arguments?.getInt(IMAGE_RES_ID_KEY)?.takeIf { it != 0 }
  }

  private val animationFileName: String? by lazy {
    arguments?.getString(ANIMATION_FILE_NAME_KEY)
  }

  private val preview: FeaturePreview? by lazy {
    // Deserialised through FeaturePreview.CREATOR.
    arguments?.getParcelable(FEATURE_PREVIEW_KEY)
  }

  override fun onViewCreated(
    view: android.view.View,
    savedInstanceState: android.os.Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    binding.apply {
      imageResId?.let {
        iconImage.setImageResource(it)
        iconImage.show()
      }

      animationFileName?.let {
        firstAnimation.setAnimation(it)
        firstAnimation.repeatCount = 1
        firstAnimation.playAnimation()
        firstAnimation.show()
      }

      // The qualified this is needed because the binding has a titleText view that shadows this
      // property.
      bodyText.text = this@WhatsNewPageFragment.titleText
      titleText.text = subtitleText

      preview?.let { feature ->
        button.show()
        button.setText(feature.actionTitle)
        // Hides the button after one tap, so the showcase is set up only once per view.
        button.setOnClickListener {
          button.hide()

          showcaseView.setup(preview)
        }
      }
    }
  }

  /**
   * The keys are private, so newInstance is the only writer of these arguments.
   */
  companion object WhatsNewPageFactory {

    // region Keys
    private const val TITLE_TEXT_RES_ID_KEY = "TITLE_RES_ID_BUNDLE_KEY"
    private const val SUBTITLE_TEXT_RES_ID_KEY = "SUBTITLE_RES_ID_BUNDLE_KEY"
    private const val IMAGE_RES_ID_KEY = "IMAGE_ID_BUNDLE_KEY"
    private const val ANIMATION_FILE_NAME_KEY = "ANIMATION_FILE_NAME_BUNDLE_KEY"
    private const val FEATURE_PREVIEW_KEY = "PREVIEW_BUNDLE_KEY"
    // endregion

    fun newInstance(
      @StringRes titleText: Int,
      @StringRes subtitleText: Int,
      @DrawableRes imageResId: Int? = null,
      animationFileName: String? = null,
      preview: FeaturePreview? = null,
    ): WhatsNewPageFragment {
      return WhatsNewPageFragment()
        .apply {
          // Absent optional values are stored as null entries under their keys.
          arguments = bundleOf(
            TITLE_TEXT_RES_ID_KEY to titleText,
            SUBTITLE_TEXT_RES_ID_KEY to subtitleText,
            IMAGE_RES_ID_KEY to imageResId,
            ANIMATION_FILE_NAME_KEY to animationFileName,
            FEATURE_PREVIEW_KEY to preview,
          )
        }
    }
  }
}
