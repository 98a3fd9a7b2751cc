/*
 * Runs a location search screen that feeds debounced search-bar text to both the view model and
 * the adapter's local filter. The view model's LiveData streams drive the result list, an
 * empty-result message, a progress screen and closing. Selecting an item is passed to the view
 * model, which can then signal the screen to close. The current query survives recreation through
 * the saved-instance bundle. A new screen starts from the query passed to launch.
 */
package com.eltetix.laadpalen.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.util2.EvseIdValidator
import com.eltetix.laadpalen.DimenIds
import com.eltetix.laadpalen.LayoutIds
import com.eltetix.laadpalen.ViewIds
import com.eltetix.laadpalen.presentation.search.SearchItemAdapter
import com.eltetix.laadpalen.common.decoration.SpacingItemDecoration
import com.eltetix.laadpalen.di.Injector.appComponent
import com.norratia.feature.search.SearchViewModel
import com.eltetix.laadpalen.ui.view.InchargeSearchView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class SearchLocationActivity : InchargeActivity() {
    private var viewCache: HashMap<Int, View?>? = null

    private lateinit var viewModel: SearchViewModel

    private lateinit var adapter: SearchItemAdapter

    private lateinit var searchInputDisposable: Disposable

    fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        return viewCache!!.getOrPut(id) { findViewById<View>(id) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_search)
        viewModel = appComponent.viewModelFactory.create(SearchViewModel::class.java)

        // Emits only after 300 ms without typing and drops a value equal to the previous one, so
        // typing "ab" quickly yields one search for "ab". Results arrive on the main thread, where
        // runSearch touches views.
        val searchTextObservable = (findCachedView(ViewIds.vSearchBar) as InchargeSearchView).searchTextObservable
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())

        // The subscription is kept so that onDestroy can dispose of it.
        searchInputDisposable = searchTextObservable.subscribeBy(
                onNext = { runSearch(it) },
                onError = { it.printStackTrace() }
        )
        (findCachedView(ViewIds.vSearchBar) as InchargeSearchView).backImageView.setOnClickListener { closeScreen() }

        // Item clicks go straight to the view model's selectItem; the list stays empty until
        // searchItems emits.
        adapter = SearchItemAdapter(application, emptyList()) { viewModel.selectItem(it) }
        (findCachedView(ViewIds.rvSearchItems) as RecyclerView).adapter = adapter

        viewModel.searchItems().observe(this, Observer {
            adapter.updateItems(it)
            adapter.notifyDataSetChanged()
            val query = (findCachedView(ViewIds.vSearchBar) as InchargeSearchView).searchText
            // The empty message shows only for a non-blank query with no results; an empty query
            // with no results keeps it hidden.
            if (EvseIdValidator.isNotBlank(query) && it.isEmpty()) {
                (findCachedView(ViewIds.ivEmptySearch) as ImageView).visibility = View.VISIBLE
                (findCachedView(ViewIds.tvEmptySearch) as TextView).visibility = View.VISIBLE
                (findCachedView(ViewIds.tvEmptySearchDescription) as TextView).visibility = View.VISIBLE
            } else {
                (findCachedView(ViewIds.ivEmptySearch) as ImageView).visibility = View.GONE
                (findCachedView(ViewIds.tvEmptySearch) as TextView).visibility = View.GONE
                (findCachedView(ViewIds.tvEmptySearchDescription) as TextView).visibility = View.GONE
            }
        })

        // A null or false event is ignored, so only an explicit true closes the screen.
        viewModel.closeEvent().observe(this, Observer { if (it == true) closeScreen() })
        viewModel.loading().observe(this, Observer {
            if (it == true) {
                ProgressActivity.show(this)
            } else {
                ProgressActivity.hide()
            }
        })
        viewModel.location().observe(this, Observer {
            javaClass.simpleName
            SearchLocationActivity.toString()
        })

        // A restored screen reruns the query saved in onSaveInstanceState, defaulting to an empty
        // string; a fresh screen uses the launch extra, and an absent extra becomes an empty
        // search.
        if (savedInstanceState != null) {
            val query = savedInstanceState.getString(SearchLocationActivity.SEARCH_INPUT, "")
            runSearch(query)
        } else {
            runSearch(intent.getStringExtra(SEARCH_INPUT) ?: "")
        }

        val spacing = resources.getDimension(DimenIds.item_spacing).toInt()
        (findCachedView(ViewIds.rvSearchItems) as RecyclerView).addItemDecoration(SpacingItemDecoration(spacing))
    }

    override fun onDestroy() {
        super.onDestroy()
        searchInputDisposable.dispose()
    }

    private fun closeScreen() {
        finish()
    }

    /**
     * Sends the query to the view model and also filters the adapter's current items locally.
     */
    private fun runSearch(searchInput: String) {
        viewModel.search(searchInput)
        adapter.filter(searchInput)
    }

    /**
     * Saves the search bar's current text under the same key that launch uses, so both paths in
     * onCreate read one key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(SEARCH_INPUT, (findCachedView(ViewIds.vSearchBar) as InchargeSearchView).searchText)
    }

    companion object {
        private const val SEARCH_INPUT = "SEARCH_INPUT"

        /**
         * A null searchInput stores a null extra, which onCreate turns into an empty search.
         */
        fun launch(context: Context, searchInput: String? = null) {
            val intent = Intent(context, SearchLocationActivity::class.java)
            intent.putExtra(SEARCH_INPUT, searchInput)
            context.startActivity(intent)
        }
    }

}
