/*
 * Shows the add-card page and, when its card view is tapped, sends the user to the credit-card
 * entry destination through the injected navigation.
 */
package app.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import app.core.LayoutIds
import navigation.AppNavigation
import com.eltetix.laadpalen.databinding.FragmentAddCardBinding
import javax.inject.Inject

class AddCardFragment : BaseAddCardFragment() {


    @Inject
    lateinit var appNavigation: AppNavigation


    /**
     * Bound to the view inflated in onCreateView, so it can be read only from onViewCreated until
     * the view is destroyed.
     */
    private val binding by viewBinding(FragmentAddCardBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(LayoutIds.fragment_add_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cardView.setOnClickListener { onAddCardClicked(it) }
    }





    private fun onAddCardClicked(view: View) {
        appNavigation.navigate(this, AppNavigation.Destination.ADD_CREDIT_CARD)
    }


}
