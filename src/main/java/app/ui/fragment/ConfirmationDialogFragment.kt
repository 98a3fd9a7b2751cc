package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.databinding.FragmentConfirmationBinding

/**
 * A dialog fragment that asks the user to confirm an action.
 *
 * Configure via the fluent builder methods before showing:
 * ```
 * ConfirmationDialogFragment()
 *     .setTitle("Title")
 *     .setMessage("Message")
 *     .setPositiveLabel("OK")
 *     .setPositiveClickListener { /* confirm */ }
 *     .show(parentFragmentManager, null)
 * ```
 */
class ConfirmationDialogFragment : DialogFragment() {

    private val binding by viewBinding(FragmentConfirmationBinding::bind)

    /**
     * Listeners are plain fields, not stored in arguments, so after the fragment is recreated they
     * are null and taps only dismiss.
     */
    var positiveClickListener: View.OnClickListener? = null
    /**
     * There is no builder setter for this; assign the property directly.
     */
    var negativeClickListener: View.OnClickListener? = null

    /** Optional title shown in the dialog. Hidden when not set. */
    fun setTitle(title: String) = apply {
        // Reuses the existing Bundle so values from earlier setters are kept. Call before show, as
        // arguments cannot be replaced once the fragment's state is saved.
        arguments = (arguments ?: Bundle()).also { it.putString(ARG_TITLE, title) }
    }

    /** Main informational text displayed in the dialog body. */
    fun setMessage(message: String) = apply {
        arguments = (arguments ?: Bundle()).also { it.putString(ARG_MESSAGE, message) }
    }

    /** Label for the primary action. */
    fun setPositiveLabel(label: String) = apply {
        arguments = (arguments ?: Bundle()).also { it.putString(ARG_POSITIVE_LABEL, label) }
    }

    /** Click listener fired when the user taps the primary action. Dialog dismisses automatically. */
    fun setPositiveClickListener(listener: View.OnClickListener) = apply {
        positiveClickListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_confirmation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString(ARG_TITLE)
        if (title != null) {
            // The title is shown in footerText. Without a title, footerText is hidden entirely.
            binding.footerText.text = title
            binding.footerText.visibility = View.VISIBLE
        } else {
            binding.footerText.visibility = View.GONE
        }

        // Without a message or label, the text from the layout stays.
        arguments?.getString(ARG_MESSAGE)?.let { binding.bodyText.text = it }

        arguments?.getString(ARG_POSITIVE_LABEL)?.let { binding.noteText.text = it }

        // noteText is the positive action; the dialog dismisses after the listener runs, even when
        // none is set.
        binding.noteText.setOnClickListener {
            positiveClickListener?.onClick(it)
            dismiss()
        }

        // headingText is the negative action and likewise always dismisses.
        binding.headingText.setOnClickListener {
            negativeClickListener?.onClick(it)
            dismiss()
        }
    }

    companion object {
        private const val ARG_TITLE = "TITLE"
        private const val ARG_MESSAGE = "MESSAGE"
        private const val ARG_POSITIVE_LABEL = "POSITIVE_LABEL"
    }
}
