/*
 * Shows a search screen and forwards what the user does to SearchViewModel. onCreate starts two
 * flow collectors on the activity's lifecycleScope, logs entry and sets the Compose content. The
 * composables read the query, mode, result and loading flows and send edits, submits, tab changes
 * and row clicks back through view model method references. SearchScreen stacks a toolbar holding
 * the text field, a two-tab row that selects the search mode, and a body chosen from SearchState,
 * with rows built by LazyColumnContent. The small callable classes below wrap lambdas for key
 * events, keyboard actions, text filtering, tab drawing and the clear button; some hold the
 * activity to reach its analytics tracker.
 */
package com.norratia.feature.search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norratia.core.model.search.MapSearchEntity
import designsystem.R
import kotlinx.coroutines.CoroutineScope
import feature.search.listitem.AddressItem
import feature.search.listitem.HeaderItem
import app.search.SearchActivityComposables
import app.search.logSearchBarClearClicked
import app.search.logSearchKindChanged
import app.analytics2.AnalyticsTracker
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.handleLocation
import search.SearchMode
import app.search.logSearchBarCloseClicked
import app.search.logSearchEntered
import com.norratia.core.model.search.SearchChargingPoint
import theme.ContentRoot
import theme.appFontFamily
import javax.inject.Inject

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {

    /**
     * lateinit: reading it before injection throws UninitializedPropertyAccessException. The
     * toolbar reads it here, and the tab and clear-button classes read it through the activity
     * reference they hold.
     */
    @Inject
    lateinit var analyticsHelper: AnalyticsTracker

    /**
     * The delegate creates the view model lazily on first access and scopes it to the activity, so
     * the same instance and its flows survive configuration changes.
     */
    internal val viewModel by viewModels<SearchViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both collectors are launched in lifecycleScope, so they end when the activity is
        // destroyed but keep running while it is only stopped.
        observeState()

        // Runs on every onCreate, including re-creation after a configuration change, because
        // savedInstanceState is not checked.
        analyticsHelper.logSearchEntered()

        setContent {
            ContentRoot(false, false, false) {
                SearchContentLambda(this)()
            }
        }
    }

    @Composable
    fun SearchContent(modifier: Modifier) {

        // Fills the screen with the screen background color; the header, body and loading bar are
        // all drawn inside it.
        Surface(
            modifier = modifier.fillMaxSize(),
            color = colorResource(R.color.screen_background)
        ) {
            // Each flow is collected only while the activity is at least STARTED, and a new value
            // recomposes this block. isLoadingVisible comes from modeFlow and is used as the
            // Boolean that gates the loading bar below.
            val searchQuery by viewModel.searchQueryFlow.collectAsStateWithLifecycle()
            val searchMode by viewModel.searchModeFlow.collectAsStateWithLifecycle()
            val searchState by viewModel.searchResultsState.collectAsStateWithLifecycle()
            val isLoadingVisible by viewModel.modeFlow.collectAsStateWithLifecycle()

            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.systemBars))

            // SearchScreen gets only values and callbacks: view model method references for input
            // and selection, plus ::finish for the back arrow.
            SearchScreen(
                onSearchQueryChanged = viewModel::onSearchQueryChanged,
                onSearchSubmitted = viewModel::onSearchSubmitted,
                searchQuery = searchQuery,
                searchMode = searchMode,
                onSearchModeChanged = viewModel::setSearchMode,
                searchState = searchState,
                onSearchItemSelected = viewModel::onSearchItemClicked,
                onSelectedChargingPoint = viewModel::onChargingGroupSelected,
                onNavigateClick = viewModel::onAddressSelected,
                onBack = ::finish,
            )

            // Drawn after SearchScreen, so the progress bar appears over the screen content while
            // the flag is true.
            if (isLoadingVisible) {
                Loading()
            }

            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
        }

    }

    @Composable
    fun Loading() {
        // A full-size column that holds only a full-width bar, so the bar runs along the top edge
        // of the area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    /**
     * Takes all screen data as parameters and reports events through callbacks. Only the three
     * selection callbacks have no default.
     */
    @Composable
    fun SearchScreen(
        modifier: Modifier = Modifier,
        onBack: () -> Unit = {},
        onSearchQueryChanged: (String) -> Unit = {},
        onSearchSubmitted: (query: String) -> Unit = {},
        searchQuery: String = "",
        searchMode: SearchMode = SearchMode.LocationSearch,
        onSearchModeChanged: (Int) -> Unit = {},
        searchState: SearchState = SearchState.EmptyQuery(),
        onSearchItemSelected: (MapSearchEntity) -> Unit,
        onNavigateClick: (MapSearchEntity.AddressSearchEntity) -> Unit,
        onSelectedChargingPoint: (SearchChargingPoint, MapSearchEntity.SearchChargingGroup) -> Unit,
    ) {

        Column(
            modifier = modifier,
        ) {

            // A shadow with clip = false draws a 15dp elevation under the toolbar and tabs without
            // clipping their content, which sets the header apart from the list below.
            Column(
                modifier = modifier.shadow(elevation = 15.dp, clip = false),
            ) {
                SearchToolbar(
                    onBack = onBack,
                    onSearchQueryChanged = onSearchQueryChanged,
                    searchQuery = searchQuery,
                    onSearchSubmitted = onSearchSubmitted,
                )

                TopTabs(
                    searchMode = searchMode,
                    searchQuery = searchQuery,
                    onSearchModeChanged = onSearchModeChanged,
                )
            }

            // An empty query lists the recent searches (saved entries); a search lists its
            // results, or says that the selected tab found nothing.
            when (searchState) {
                is SearchState.EmptyQuery -> SearchResultBody(
                    searchState.recentSearchResult,
                    onSearchItemSelected,
                    onSelectedChargingPoint,
                    true,
                    onNavigateClick,
                )

                // Idle (a failed search) shows nothing below the header.
                SearchState.Idle -> {}

                is SearchState.Success -> {
                    // hasNoResults checks only searchResult. The message follows the current mode:
                    // LocationSearch shows the empty-addresses text, and any other mode shows the
                    // empty-charging-points text.
                    if (searchState.hasNoResults) {
                        SearchEmpty(
                            modifier,
                            stringResource(
                                if (searchMode == SearchMode.LocationSearch) R.string.search_empty_addresses
                                else R.string.search_empty_charging_points
                            )
                        )
                    } else {
                        // isSaved = false marks these rows as live results; the recent-search
                        // branch above passes true.
                        SearchResultBody(
                            searchState.searchResult,
                            onSearchItemSelected,
                            onSelectedChargingPoint,
                            false,
                            onNavigateClick,
                        )
                    }
                }
            }
        }
    }

    /**
     * A row with the back arrow at the start and the text field taking the remaining width, on the
     * surface background color.
     */
    @Composable
    private fun SearchToolbar(
        modifier: Modifier = Modifier,
        onBack: () -> Unit,
        onSearchQueryChanged: (String) -> Unit,
        searchQuery: String = "",
        onSearchSubmitted: (query: String) -> Unit,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(colorResource(R.color.surface_background)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The close is logged before onBack, so the event is recorded even though onBack
            // finishes the activity.
            IconButton(
                onClick = {
                    analyticsHelper.logSearchBarCloseClicked()
                    onBack()
                }
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back_vector),
                    contentDescription = null,
                    tint = Color.White,
                )
            }

            SearchTextField(
                onSearchQueryChanged,
                searchQuery,
                onSearchSubmitted,
            )

        }
    }

    /**
     * A single-line field that reports every edit upward. It submits the current query from either
     * the IME search key or a hardware Enter key.
     */
    @Composable
    private fun SearchTextField(
        onSearchQueryChanged: (String) -> Unit,
        query: String,
        onSearchSubmitted: (query: String) -> Unit,
    ) {
        // remember keeps one FocusRequester across recompositions. The focusRequester modifier
        // attaches it, and the LaunchedEffect below uses that same instance.
        val focusRequester = remember { FocusRequester() }
        val keyboardController = LocalSoftwareKeyboardController.current

        // Shared by the hardware Enter handler and the IME search action. It hides the keyboard
        // when a controller exists, then submits the query value of this composition.
        val onSearch = {
            keyboardController?.hide()
            onSearchSubmitted(query)
        }

        // Indicator lines are transparent and the container is white in the focused, unfocused and
        // disabled states, so the field is marked only by its white 32dp rounded shape.
        val colors = TextFieldDefaults.colors(
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            disabledContainerColor = Color.White,
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
        )

        TextField(
            value = query,
            onValueChange = { onSearchQueryChanged(it) },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onKeyEvent {
                    // Enter is consumed on both press and release, but it submits only on KeyDown,
                    // so one hardware press runs one search. Other keys return false and reach the
                    // field as usual.
                    if (it.key == Key.Enter) {
                        if (it.type == KeyEventType.KeyDown) onSearch()
                        true
                    } else {
                        false
                    }
                }
                .testTag("searchTextField"),
            placeholder = {
                Text(text = stringResource(R.string.search_placeholder))
            },
            leadingIcon = null,
            trailingIcon = {
                SearchTextFieldContent(query, this@SearchActivity, onSearchQueryChanged).onCompose()
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch() }),
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(32.dp),
            colors = colors,
        )

        // Put the cursor into the search field when the screen opens
        LaunchedEffect(Unit) {
            // LaunchedEffect(Unit) runs once each time this enters composition. That happens after
            // the modifier has attached the requester, so requestFocus has a target.
            focusRequester.requestFocus()
        }
    }

    /**
     * The position of each tab maps to a SearchMode ordinal. The selected tab is
     * searchMode.ordinal, and a click reports the tab index as an Int, not as a SearchMode.
     */
    @Composable
    fun TopTabs(
        searchMode: SearchMode = SearchMode.LocationSearch,
        searchQuery: String,
        onSearchModeChanged: (Int) -> Unit,
    ) {
        // The order matters: tab i must describe the mode whose ordinal is i, because both the
        // selection and the indicator are indexed by ordinal. The mode's ordinal must also stay
        // below the tab count, since the indicator reads tabPositions at that index.
        val tabTitles = listOf(
            stringResource(R.string.search_tab_locations),
            stringResource(R.string.search_tab_charging_points),
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            TabRow(
                selectedTabIndex = searchMode.ordinal,
                indicator = { tabPositions -> TopTabsIndicator(searchMode).onCompose(tabPositions) },
            ) {
                TopTabsContent(tabTitles, searchMode, this@SearchActivity, searchQuery, onSearchModeChanged).onCompose()
            }
        }
    }

    /**
     * The scrollable list used for both recent searches and live results. isSaved sets how the
     * rows look and is passed on to each row's click actions.
     */
    @Composable
    fun SearchResultBody(
        searchData: List<MapSearchEntity>,
        onSearchItemSelected: (MapSearchEntity) -> Unit,
        onSelectedChargingPoint: (SearchChargingPoint, MapSearchEntity.SearchChargingGroup) -> Unit,
        isSaved: Boolean,
        onNavigateClick: (MapSearchEntity.AddressSearchEntity) -> Unit,
    ) {
        // This can be null when no software keyboard controller is available; the scroll
        // connection then only lets scrolls pass through.
        val keyboardController = LocalSoftwareKeyboardController.current

        // Hides the keyboard as soon as the result list is scrolled
        val nestedScrollConnection = remember { KeyboardHideScrollConnection(keyboardController) }

        // Remembered across recompositions, so the scroll position is kept while new data arrives.
        val listState = rememberLazyListState()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection)
        ) {
            // Items are spaced 10dp apart. The navigate callback casts to AddressSearchEntity; the
            // cast holds because LazyColumnContent attaches onEntityClick only to address rows.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("search:searchScreen"),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(10.dp),
                content = LazyColumnContent(
                    searchData,
                    isSaved,
                    this@SearchActivity,
                    onSearchItemSelected,
                    { onNavigateClick(it as MapSearchEntity.AddressSearchEntity) },
                    onSelectedChargingPoint,
                ),
            )
        }
    }

    /**
     * A panel for empty results: a full-width illustration with a bold title below it, centered,
     * on the surface background. Top padding of 8dp is applied outside the background.
     */
    @Composable
    fun SearchEmpty(modifier: Modifier, title: String) {

        Box(
            modifier = modifier
                .padding(top = 8.dp)
                .background(colorResource(R.color.surface_background))
        ) {
            Column(
                modifier = modifier
                    .padding(horizontal = 20.dp, vertical = 40.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(R.drawable.search_empty),
                    contentDescription = stringResource(R.string.search_empty_description),
                    modifier = Modifier.fillMaxWidth(),
                )

                Text(
                    text = title,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily,
                )
            }
        }
    }

    /**
     * Two independent collectors. A true from searchFlow finishes the activity, and false is
     * ignored. A non-null value from coordinatesFlow is passed to handleLocation with this
     * activity, and null is ignored.
     */
    private fun observeState() {
        viewModel
            .searchFlow
            .onEach {
                if (it) {
                    finish()
                }
            }
            .launchIn(lifecycleScope)

        viewModel
            .coordinatesFlow
            .onEach {
                if (it != null) {
                    handleLocation(it, this)
                }
            }
            .launchIn(lifecycleScope)
    }

}

/** Items of the search results list, one row per [MapSearchEntity]. */
class LazyColumnContent(
    private val entities: List<MapSearchEntity>,
    private val isEnabled: Boolean,
    private val activity: SearchActivity,
    private val onAddressSelected: (MapSearchEntity) -> Unit,
    private val onEntityClick: (MapSearchEntity) -> Unit,
    private val onChargingGroupAction: (SearchChargingPoint, MapSearchEntity.SearchChargingGroup) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * animateItemPlacement belongs to the experimental foundation API, so the opt-in is needed.
     */
    @OptIn(ExperimentalFoundationApi::class)
    fun buildItems(lazyColumn: LazyListScope) {
        // Keys come from each entity's id, so rows keep their identity and state when the list
        // changes. Ids must be unique across addresses, charging groups and headers taken
        // together, because LazyColumn rejects duplicate keys. The key lambda and the row lambda
        // both handle the same three kinds.
        lazyColumn.items(entities, key = { entity ->
            when (entity) {
                is MapSearchEntity.AddressSearchEntity -> entity.id
                is MapSearchEntity.SearchChargingGroup -> entity.id
                is MapSearchEntity.Header -> entity.id
            }
        }) { entity ->
            when (entity) {
                is MapSearchEntity.AddressSearchEntity -> {
                    // isEnabled is true for recent searches. It turns on highlighting and is
                    // passed as isSaved to the click action. The row click goes through
                    // onAddressSelected, and the navigate button goes through onEntityClick.
                    AddressItem(
                        addressSearchEntity = entity,
                        modifier = Modifier.animateItemPlacement(),
                        highlighted = isEnabled,
                        onClick = AddressSelectedAction(
                            activity = activity,
                            entity = entity,
                            isSaved = isEnabled,
                            onSelected = onAddressSelected,
                        ),
                        onNavigateClick = EntityClickAction(
                            onClick = onEntityClick,
                            entity = entity,
                        ),
                    )
                }

                is MapSearchEntity.SearchChargingGroup -> {
                    // Charging groups get the same isSaved flag, with onAddressSelected as the
                    // group callback and onChargingGroupAction as the point callback.
                    // mergeDescendants turns the row into one accessibility node, and shadow(4.dp)
                    // lifts it off the list background.
                    ListItem(
                        headlineContent = {
                            ChargingGroupBodyContent(
                                entity = entity,
                                isSaved = isEnabled,
                                onGroupClick = onAddressSelected,
                                activity = activity,
                                onPointClick = onChargingGroupAction,
                            )()
                        },
                        modifier = Modifier
                            .animateItemPlacement()
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .semantics(mergeDescendants = true) {}
                            .shadow(4.dp),
                        colors = ListItemDefaults.colors(containerColor = Color.White),
                    )
                }

                is MapSearchEntity.Header -> {
                    // Headers receive no callbacks.
                    HeaderItem(
                        mapSearchEntity = entity,
                    )
                }
            }
        }
    }

    /**
     * Lets an instance be passed directly as the content lambda of LazyColumn.
     */
    override fun invoke(lazyColumn: LazyListScope) = buildItems(lazyColumn)
}

/** Hides the software keyboard as soon as the content starts scrolling. */
class KeyboardHideScrollConnection(
    private val keyboardController: SoftwareKeyboardController?,
) : NestedScrollConnection {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        // Called before the list consumes each scroll delta, whether from a drag or a fling. The
        // keyboard is hidden on the first movement, and hide is called again on every later delta.
        keyboardController?.hide()
        // Nothing is consumed, so the list still receives the whole delta and scrolls normally.
        return Offset.Zero
    }
}

/** Callback that ignores the given index. */
object NoOpIntCallback : (Int) -> Unit {
    fun accept(value: Int) {}

    override fun invoke(value: Int) = accept(value)
}

/** Callback that ignores the given text. */
object NoOpTextCallback : (String) -> Unit {
    fun acceptTextNoOp(text: String) {}

    override fun invoke(text: String) = acceptTextNoOp(text)
}

/** Callback that ignores the given text. */
object NoOpStringCallback : (String) -> Unit {
    fun acceptText(text: String) {}

    override fun invoke(text: String) = acceptText(text)
}

/** No-op action. */
object EmptyAction : () -> Unit {
    fun run() {}

    override fun invoke() = run()
}

/** Runs [onEscape] and consumes the event when the matching key is pressed. */
class KeyEventHandler(
    private val onEscape: () -> Unit
) : (KeyEvent) -> Boolean {
    /**
     * Returns true only for Escape, which marks the event as consumed so it goes no further. Every
     * other key returns false and keeps propagating.
     */
    fun onPreviewKeyEvent(keyEvent: KeyEvent): Boolean {
        return if (keyEvent.key == Key.Escape) {
            onEscape()
            true
        } else {
            false
        }
    }

    override fun invoke(keyEvent: KeyEvent) = onPreviewKeyEvent(keyEvent)
}

/** Keyboard action that runs [action]. */
class ActionInvoker(
    private val action: () -> Unit
) : (KeyboardActionScope) -> Unit {
    /**
     * The KeyboardActionScope receiver is ignored, so only action runs and no default keyboard
     * action is triggered.
     */
    override fun invoke(receiver: KeyboardActionScope) {
        action()
    }
}

/** Forwards only values that contain no line break. */
class SingleLineTextFilter(
    private val onValueChange: (String) -> Unit,
) : (String) -> Unit {
    /**
     * A value that contains any newline is dropped whole, not stripped. For example, pasting a
     * two-line text changes nothing, and the caller keeps the previous value.
     */
    fun onValueChange(value: String) {
        if (!value.contains("\n")) {
            this.onValueChange.invoke(value)
        }
    }

    override fun invoke(value: String) = onValueChange(value)
}

/** Trailing clear button of the search field, shown while there is text. */
class SearchTextFieldContent(
    private val text: String,
    private val activity: SearchActivity,
    private val onTextChange: (String) -> Unit,
) {
    @Composable
    fun onCompose() {
        // Emptiness is the only condition, so a query made of spaces still shows the button.
        if (text.isNotEmpty()) {
            // Logs the clear first, then resets the query by sending an empty string to
            // onTextChange.
            IconButton(
                onClick = {
                    activity.analyticsHelper.logSearchBarClearClicked()
                    onTextChange("")
                },
                content = SearchActivityComposables.trailingIconLambda,
            )
        }
    }
}

/**
 * Shaped as suspend (CoroutineScope) -> Unit so it can serve as a LaunchedEffect block. Running it
 * clears focus from whichever element holds it.
 */
class ClearFocusEffect(
    private val focusManager: FocusManager,
) : suspend (CoroutineScope) -> Unit {
    fun onEffect() {
        focusManager.clearFocus()
    }

    override suspend fun invoke(scope: CoroutineScope) = onEffect()
}

/**
 * Follows the same order as onSearch in SearchTextField: hide the keyboard when a controller
 * exists, then submit. text is fixed at construction, so submitting a newer query needs a new
 * instance.
 */
class HideKeyboardAndSubmit(
    private val keyboardController: SoftwareKeyboardController?,
    private val onSubmit: (String) -> Unit,
    private val text: String,
) : () -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    fun onAction() {
        keyboardController?.hide()
        onSubmit(text)
    }

    override fun invoke() = onAction()
}

/** Indicator drawn under the selected search tab. */
class TopTabsIndicator(
    private val selectedTab: SearchMode,
) {
    @Composable
    fun onCompose(tabPositions: List<TabPosition>) {
        // tabIndicatorOffset is a member extension of TabRowDefaults, hence the with block; it
        // places the box at the bottom of the selected tab with that tab's width. The bar is 4dp
        // tall, and because padding comes before background, the colored part is inset 28dp from
        // each side of the tab.
        Box(
            modifier = with(TabRowDefaults) {
                Modifier
                    .testTag("search_view_tab_indicator")
                    .tabIndicatorOffset(tabPositions[selectedTab.ordinal])
            }
                .height(4.dp)
                .clip(RoundedCornerShape(8.dp))
                .padding(horizontal = 28.dp)
                .background(colorResource(R.color.search_tab_selected))
        )
    }
}

/** One tab per title; selecting a tab is logged before [onTabSelected] is called. */
class TopTabsContent(
    private val tabs: List<String>,
    private val selectedTab: SearchMode,
    private val activity: SearchActivity,
    private val searchText: String,
    private val onTabSelected: (Int) -> Unit,
) {
    @Composable
    fun onCompose() {
        // The index is compared directly with the ordinal, so tabs[i] must describe the SearchMode
        // with ordinal i. A click logs the current search text with the tab index and then reports
        // the index, even when that tab is already selected.
        tabs.forEachIndexed { index, title ->
            val isSelected = selectedTab.ordinal == index
            // The label color is set explicitly from isSelected, so it overrides the Tab's
            // selected and unselected content colors for the text.
            Tab(
                selected = isSelected,
                onClick = {
                    activity.analyticsHelper.logSearchKindChanged(searchText, index)
                    onTabSelected(index)
                },
                modifier = Modifier
                    .background(colorResource(R.color.search_tab_background))
                    .testTag("search_view_tab_$index"),
                text = {
                    Text(
                        text = (title),
                        fontFamily = appFontFamily,
                        fontWeight = FontWeight.Normal,
                        fontSize = 16.sp,
                        color = colorResource(if (isSelected) R.color.search_tab_selected else R.color.search_tab_unselected)
                    )
                },
                selectedContentColor = colorResource(R.color.search_tab_selected),
                unselectedContentColor = colorResource(R.color.search_tab_unselected),
            )
        }
    }
}
