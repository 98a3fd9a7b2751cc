/*
 * Shows the whitelisted cards of one charging station in a list, lets the user pick one, and on
 * confirm asks the view model to activate it, then returns the station name as the activity
 * result. The STATION_NAME extra sets the view model's station and starts loading, and each card
 * list that is observed gets a new adapter. All rows share the activity's selectedPosition,
 * hasActiveCard and editMode fields plus viewModel.selectedIndex, so a click on one row can clear
 * another row's icon.
 */
package com.eltetix.laadpalen.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.drarorio.domain.model.WhitelistedCard
import com.eltetix.laadpalen.databinding.ActivityAutostartBinding
import com.eltetix.laadpalen.viewmodel.MyChargingStationAutostartViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.core.ColorIds
import app.core.DrawableRes
import app.core.LayoutIds2
import app.core.ViewIds

@AndroidEntryPoint
class MyStationsAutostartActivity : Hilt_MyStationsAutostartActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityAutostartBinding.inflate(layoutInflater) }
    /**
     * Position of the row that was bound as the active card; it is only meaningful once
     * hasActiveCard is true.
     */
    private var selectedPosition: Int = 0
    private var hasActiveCard: Boolean = false
    /**
     * True while some row is shown as selected; isSelected checks it before comparing positions.
     */
    private var editMode: Boolean = false

    private val viewModel by viewModels<MyChargingStationAutostartViewModel>()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Without this extra, stationName is not set and loadWhitelistedCards is not called from
        // here.
        val name = intent?.getStringExtra("STATION_NAME")
        name?.let {
            viewModel.stationName = it
            viewModel.loadWhitelistedCards()
        }

        // Each emission replaces the adapter, so every row is bound again and bind re-applies the
        // active card's selection.
        viewModel.whitelistedCards.observe(this) { cards ->
            binding.rvAutostartDetailsCards.adapter = CardAdapter(cards, this)
        }

        // The confirm button starts disabled and only a row click can enable it.
        updateButtonState(false)

        binding.btnAutostartConfirm.setOnClickListener { onSubmitClick() }
    }

    private fun onSubmitClick() {
        // The emitted value is not inspected, so any emission ends the activity with the result.
        viewModel.activateSelectedCard().observe(this) { onStationSaved(it as Unit) }
    }

    private fun onStationSaved(isUpdated: Unit) {
        returnStationResult()
    }

    private fun updateButtonState(isSelected: Boolean) {
        if (isSelected) {
            binding.btnAutostartConfirm.setTextColor(ContextCompat.getColor(this, ColorIds.buttonTextEnabled))
            binding.btnAutostartConfirm.setBackgroundResource(DrawableRes.buttonBackgroundEnabled)
            binding.btnAutostartConfirm.isEnabled = true
        } else {
            binding.btnAutostartConfirm.setTextColor(ContextCompat.getColor(this, ColorIds.buttonTextDisabled))
            binding.btnAutostartConfirm.setBackgroundResource(DrawableRes.buttonBackgroundDisabled)
            binding.btnAutostartConfirm.isEnabled = false
        }
    }

    /**
     * Sends back the same station name with RESULT_OK and closes the screen.
     */
    private fun returnStationResult() {
        val resultIntent = Intent().apply {
            putExtra("STATION_NAME", viewModel.stationName)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    inner class CardAdapter(
        private val cards: List<WhitelistedCard>,
        private val activity: MyStationsAutostartActivity,
    ) : RecyclerView.Adapter<CardViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
            val view = LayoutInflater.from(activity).inflate(
                LayoutIds2.itemAutostartCard,
                parent, false
            )
            return CardViewHolder(view)
        }

        override fun getItemCount() = cards.size

        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            holder.bind(cards[position])
        }
    }

    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val numberView: TextView = itemView.findViewById<TextView>(ViewIds.cardNumber)!!
        val iconView: ImageView = itemView.findViewById<ImageView>(ViewIds.cardCheckIcon)!!

        fun bind(cardData: WhitelistedCard) {
            numberView.text = cardData.number
            itemView.setOnClickListener { onItemClick(this) }
            // Binding the active row makes it both the remembered active position and the current
            // selection, and turns edit mode on.
            if (cardData.active) {
                hasActiveCard = true
                selectedPosition = layoutPosition
                selectCard(layoutPosition)
                setEditMode(true)
            } else {
                // A row shows the selected icon only if edit mode is on and its position equals
                // viewModel.selectedIndex.
                iconView.setImageResource(if (isSelected()) DrawableRes.cardSelected else DrawableRes.cardUnselected)
            }
        }

        /**
         * Example with the active card at row 0: clicking row 2 clears row 0's icon, selects row 2
         * and enables confirm. Clicking row 0 again selects it, but the active-card branch then
         * disables confirm. Clicking the already selected row clears it, turns edit mode off and
         * disables confirm.
         */
        fun onItemClick(holder: CardViewHolder) {
            updateButtonState(true)
            if (holder.isEditing()) {
                holder.resetCardIcon(viewModel.selectedIndex)
            }
            if (holder.isSelected()) {
                holder.resetCardIcon(holder.layoutPosition)
                updateButtonState(false)
                setEditMode(false)
            } else {
                holder.selectCard(holder.layoutPosition)
                setEditMode(true)
            }

            // Picking the active card again leaves it selected but with confirm disabled.
            if (holder.isActiveCard()) {
                holder.resetCardIcon(viewModel.selectedIndex)
                holder.selectCard(holder.layoutPosition)
                setEditMode(true)
                updateButtonState(false)
            }
        }

        fun isEditing() = editMode

        fun isActiveCard(): Boolean {
            return hasActiveCard && (selectedPosition == layoutPosition)
        }

        fun isSelected(): Boolean {
            return isEditing() && (viewModel.selectedIndex == layoutPosition)
        }

        /**
         * Rows that are not laid out yield no holder, so their icon is left as it is.
         */
        fun resetCardIcon(index: Int) {
            // The index is the row's layout position in the list.
            (binding.rvAutostartDetailsCards.findViewHolderForLayoutPosition(index) as? CardViewHolder)
                ?.iconView
                ?.setImageResource(DrawableRes.cardUnselected)
        }

        /**
         * Stores the position in the view model, where every row compares against it, and marks
         * this row's icon as selected.
         */
        fun selectCard(layoutPosition: Int) {
            viewModel.selectedIndex = layoutPosition
            iconView.setImageResource(DrawableRes.cardSelected)
        }

        /**
         * editMode belongs to the activity, so setting it from one row changes isEditing and
         * isSelected for all rows.
         */
        fun setEditMode(mode: Boolean) {
            editMode = mode
        }
    }
}
