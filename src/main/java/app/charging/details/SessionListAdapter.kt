/*
 * Shows a list of active charging sessions in a RecyclerView, with one holder per visible row.
 * Each holder shows the session's volume and last update time when bound, and recomputes the
 * elapsed duration on a one-second ticker. submitSessions replaces the adapter's list in place and
 * uses DiffUtil to dispatch only the rows that changed.
 */
package app.charging.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.StringRes
import app.extensions3.formatDateTime
import app.extensions3.formatFloat
import app.extensions3.makeVisible
import app.extensions3.parseIsoDate
import app.ui.TickerSource
import com.drarorio.domain.presenter.DatePrinter
import com.eltetix.laadpalen.databinding.ActivityChargingSessionCircleDetailsRvItemBinding
import com.norratia.incharge.core.network.model.activesession.NetworkActiveChargingSession
import util.Clock

class SessionListAdapter(
    private val sessions: MutableList<NetworkActiveChargingSession>,
    private val viewLifeCycleOwner: LifecycleOwner,
    private val appClock: Clock
) : RecyclerView.Adapter<SessionListAdapter.SessionViewHolder>() {

    /**
     * The holder keeps the last bound session so the ticker callback can redraw the duration
     * without a rebind.
     */
    class SessionViewHolder(
        private val binding: ActivityChargingSessionCircleDetailsRvItemBinding,
        private val viewLifeCycleOwner: LifecycleOwner,
        private val appClock: Clock
    ) : RecyclerView.ViewHolder(binding.root) {
        private var session: NetworkActiveChargingSession? = null

        /**
         * Each new holder adds its own observer, tied to the lifecycle owner rather than to the
         * holder's own recycling.
         */
        init {
            // Refresh the shown duration every second
            TickerSource.tick(1_000L).observe(viewLifeCycleOwner) {
                this.updateDuration()
            }
        }

        /**
         * The session is stored before updateDuration is called, because that method reads the
         * field and not the argument.
         */
        fun bindSession(sessionInfo: NetworkActiveChargingSession) {
            session = sessionInfo
            updateDuration()
            binding.detailsCircle.tvCircleDetailsDuration.makeVisible()

            binding.detailsCircle.tvCircleDetailsVolumeUpdate.makeVisible()
            binding.detailsCircle.tvVolumeLabel.makeVisible()
            binding.detailsCircle.lastUpdateInfo.makeVisible()

            // A null volume leaves the text null, so the volume view is shown empty.
            binding.detailsCircle.tvCircleDetailsVolumeUpdate.text = sessionInfo.volume?.let { formatFloat(it) }
            binding.detailsCircle.lastUpdateInfo.text = binding.root.resources.getString(
                StringRes.lastUpdateInfo,
                sessionInfo.lastUpdateTime.parseIsoDate().formatDateTime()
            )
        }

        private fun updateDuration() {
            // Ticks that arrive before the first bind do nothing.
            val session = session ?: return

            // The elapsed time runs from the parsed start time to the injected clock's now, so
            // tests can control it.
            val durationString = DatePrinter.printDuration(
                session.sessionStartTime.parseIsoDate(),
                appClock.now()
            )
            binding.detailsCircle.tvCircleDetailsDuration.text = durationString
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // No parent is passed, so the layout's root layout params are not applied from the
        // RecyclerView.
        val binding = ActivityChargingSessionCircleDetailsRvItemBinding.inflate(layoutInflater)
        return SessionViewHolder(binding, viewLifeCycleOwner, appClock)
    }

    override fun onBindViewHolder(holder: SessionViewHolder, position: Int) {
        val session = sessions[position]
        holder.bindSession(session)
    }

    override fun getItemCount(): Int = sessions.size

    fun submitSessions(newSessions: List<NetworkActiveChargingSession>) {
        // The callback holds the same list instance, so the diff must be calculated before
        // clear(). For example, old [A,B] and new [B,C] yield A removed, C inserted and B kept.
        val diffCallback = SessionDiffCallback(sessions, newSessions)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        sessions.clear()
        sessions.addAll(newSessions)
        diffResult.dispatchUpdatesTo(this)
    }

    class SessionDiffCallback(
        private val oldList: List<NetworkActiveChargingSession>,
        private val newList: List<NetworkActiveChargingSession>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Rows are identified by sessionId, so a session whose other fields change is updated in
         * place rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].sessionId == newList[newItemPosition].sessionId
        }

        /**
         * Id, volume and lastUpdateTime are compared. Duration is refreshed by the ticker anyway.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].sessionId == newList[newItemPosition].sessionId &&
                    oldList[oldItemPosition].volume == newList[newItemPosition].volume &&
                    oldList[oldItemPosition].lastUpdateTime == newList[newItemPosition].lastUpdateTime
        }
    }
}
