/*
 * Lets the user change the API hostname. The text field shows the stored hostname, or stays empty
 * when that hostname equals the current configuration's label, which then shows only as the hint.
 * One preset button per ApiConfiguration entry fills the field with that entry's label. The button
 * at the bottom sends the trimmed field text to SettingsViewModel.updateApiAddress. onCreateView
 * inflates the layout that the binding reads in onViewCreated.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import app.injection.views.MapFilterController
import app.network.ApiConfiguration
import app.extensions3.dpToPx
import by.kirich1409.viewbindingdelegate.viewBinding
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.databinding.FragmentChangeInchargeApiAddressBinding
import com.eltetix.laadpalen.viewmodel.SettingsViewModel

class ChangeInchargeApiAddressFragment : BaseBindingFragment() {

    private val binding by viewBinding(FragmentChangeInchargeApiAddressBinding::bind)

    private val viewModel: SettingsViewModel by viewModels()
    val buttonLayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    private fun populatePresets(view: View) {
        // Clearing first keeps a repeated call from adding a second set of preset buttons.
        binding.layout.removeAllViews()
        val padding: Int = requireActivity().dpToPx(8f)
        ApiConfiguration.entries.forEach { item ->
            MapFilterController(view.context).apply {
                setPadding(padding, 0, padding, 0)
                textView.text = item.label
                setOnClickListener {
                    // Tapping the active configuration empties the field, so its label appears
                    // only as the hint set in onViewCreated.
                    if (viewModel.configuration != item) {
                        binding.editText.setText(item.label)
                        // Moves the cursor to the end of the inserted label.
                        binding.editText.setSelection(binding.editText.length())
                    } else {
                        binding.editText.setText("")
                    }
                }
            }.also {
                binding.layout.addView(it, buttonLayoutParams)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_change_incharge_api_address, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.editText.hint = viewModel.configuration.label

        viewModel.hostnameLiveData.value.let {
            // When the stored hostname matches the current label, the field is left empty so the
            // hint shows it instead.
            if (viewModel.configuration.label != it) {
                binding.editText.setText(it)
                binding.editText.setSelection(binding.editText.length())
            } else {
                binding.editText.setText("")
            }
        }

        populatePresets(view)

        binding.button.setOnClickListener {
            // Trimming keeps spaces around a typed hostname from reaching updateApiAddress.
            val hostname = binding.editText.text.toString().trim()
            viewModel.updateApiAddress(hostname)
        }
    }
}
