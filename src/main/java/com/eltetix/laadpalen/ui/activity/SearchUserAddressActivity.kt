/*
 * Lets the user search for an address and pick it as the SettingLocationType passed to start.
 * Search-bar text is debounced and deduplicated, then performSearch sends it both to the view
 * model's query and to the adapter's filter. The view model's results refill the list and toggle
 * an empty-state block. A picked item goes to the view model with the address type, and the screen
 * closes once the view model reports loading as true.
 */
package com.eltetix.laadpalen.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarorio.domain.enums.SettingLocationType
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.di.AppComponent
import com.eltetix.laadpalen.presentation.search.SearchItemAdapter
import com.eltetix.laadpalen.viewmodel.SearchUserAddressViewModel
import com.eltetix.laadpalen.ui.view.InchargeSearchView
import app.util2.EvseIdValidator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class SearchUserAddressActivity : InchargeActivity() {
    companion object Launcher {

        fun start(context: Context, userAddressType: SettingLocationType) {
            val intent = Intent(context, SearchUserAddressActivity::class.java)
            // The type travels as its enum name under USER_ADDRESS_TYPE, which onCreate turns back
            // into a constant with valueOf.
            intent.putExtra("USER_ADDRESS_TYPE", userAddressType.name)
            context.startActivity(intent)
        }
    }

    private var addressType: SettingLocationType? = null
    private lateinit var viewModel: SearchUserAddressViewModel
    private lateinit var adapter: SearchItemAdapter

    /**
     * Starts out already disposed, so onDestroy can call dispose even when onCreate returned early
     * and never subscribed.
     */
    private var searchDisposable: Disposable = Disposables.disposed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_user_address)

        val extraAddressType = intent.getStringExtra("USER_ADDRESS_TYPE")
        // A missing extra gives null, but a name that matches no constant makes valueOf throw.
        addressType = extraAddressType?.let { SettingLocationType.valueOf(it) }

        // The item callback below needs a type, so the screen closes before any view model or
        // listener is set up.
        if (addressType == null) {
            finish()
            return
        }

        viewModel = AppComponent.Builder.from(this).viewModelFactory.create(SearchUserAddressViewModel::class.java)

        val searchView = findViewById<InchargeSearchView>(R.id.vSearchBar)!!

        // Quick typing of "ams" yields one search for "ams" after 300 ms of quiet, and a repeat of
        // the last emitted text is dropped; results arrive on the main thread because
        // performSearch touches the adapter.
        searchDisposable = searchView.searchTextObservable
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = ::performSearch, onError = { it.printStackTrace() })
        searchView.backImageView.setOnClickListener { closeScreen() }

        when (addressType) {
            SettingLocationType.HOME -> searchView.setSearchHint("Search your home address")
            SettingLocationType.WORK -> searchView.setSearchHint("Search your work address")
            else -> {}
        }

        adapter = SearchItemAdapter(application, emptyList()) { item ->
            viewModel.selectItem(item, addressType!!)
        }
        findViewById<RecyclerView>(R.id.rvSearchItems)!!.adapter = adapter

        viewModel.searchResults().observe(this) { items ->
            adapter.updateItems(items)
            adapter.notifyDataSetChanged()

            val searchInput = searchView.getSearchText()
            val emptyResultsImageView = findViewById<ImageView>(R.id.ivEmptySearch)!!
            val titleTextView = findViewById<TextView>(R.id.tvEmptySearch)!!
            val descriptionTextView = findViewById<TextView>(R.id.tvEmptySearchDescription)!!

            // The empty state needs both a query that passes EvseIdValidator.isNotBlank and no
            // results, so an empty box with an empty list shows no message.
            if (EvseIdValidator.isNotBlank(searchInput) && items.isEmpty()) {
                // Display empty results image, title, and description
                emptyResultsImageView.visibility = View.VISIBLE
                titleTextView.visibility = View.VISIBLE
                descriptionTextView.visibility = View.VISIBLE
            } else {
                // Hide empty results image, title, and description
                emptyResultsImageView.visibility = View.GONE
                titleTextView.visibility = View.GONE
                descriptionTextView.visibility = View.GONE
            }

        }

        viewModel.isLoading().observe(this) {
            // Only true closes the screen; false or null leave it open.
            if (it == true) {
                closeScreen()
            }
        }

        // A restored query is searched at once, without the debounce; a fresh start searches the
        // empty string.
        if (savedInstanceState != null) {
            val searchText = savedInstanceState.getString("SEARCH_INPUT", "")
            performSearch(searchText)
        } else {
            performSearch("")
        }
    }

    private fun performSearch(input: String) {
        viewModel.setQuery(input)
        adapter.filter(input)
    }

    private fun closeScreen() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        searchDisposable.dispose()
    }

    /**
     * Saves the bar's text under SEARCH_INPUT, the key onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val searchText = findViewById<InchargeSearchView>(R.id.vSearchBar)!!.getSearchText()
        outState.putString("SEARCH_INPUT", searchText)
    }

}
