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
import androidx.compose.ui.focus.k_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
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
import searchui.SearchTab
import searchui.logSearchBarClearClicked
import searchui.logSearchKindChanged
import typography.appFontFamily

/** Items of the search results list, one row per [MapSearchEntity]. */
class LazyColumnContent(
    private val entities: List<MapSearchEntity>,
    private val isEnabled: Boolean,
    private val activity: SearchActivity,
    private val onAddressSelected: (MapSearchEntity) -> Unit,
    private val onEntityClick: (MapSearchEntity) -> Unit,
    private val onChargingGroupAction: (MapSearchEntity, String) -> Unit,
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    fun buildItems(lazyColumn: LazyListScope) {
        // Stable keys let animateItemPlacement follow a row when the list changes. Charging groups
        // are keyed by stationId and other rows by entityId, so keys must stay unique across all
        // rows, because Compose rejects duplicate keys in one list.
        lazyColumn.items(entities, key = { entity ->
            when (entity) {
                is MapSearchEntity.AddressSearchEntity -> entity.entityId
                is MapSearchEntity.SearchChargingGroup -> entity.stationId
                is MapSearchEntity.Header -> entity.entityId
            }
        }) { entity ->
            when (entity) {
                is MapSearchEntity.AddressSearchEntity -> {
                    // A selection of the address and a tap on the entity go to two separate
                    // callbacks.
                    AddressItem(
                        addressSearchEntity = entity,
                        modifier = Modifier.animateItemPlacement(),
                        enabled = isEnabled,
                        onClick = AddressSelectedAction(
                            activity = activity,
                            entity = entity,
                            isEnabled = isEnabled,
                            onAddressSelected = onAddressSelected,
                        ),
                        onEntityClick = EntityClickAction(
                            onEntityClick = onEntityClick,
                            entity = entity,
                        ),
                    )
                }

                is MapSearchEntity.SearchChargingGroup -> {
                    // Merging descendants makes accessibility services treat the whole charging
                    // group row as one node.
                    ListItem(
                        headlineContent = {
                            ChargingGroupBodyContent(
                                group = entity,
                                isEnabled = isEnabled,
                                onAddressSelected = onAddressSelected,
                                activity = activity,
                                onChargingGroupAction = onChargingGroupAction,
                            )
                        },
                        modifier = Modifier
                            .animateItemPlacement()
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .semantics(mergeDescendants = true) {}
                            .shadow(4.dp),
                        colors = ListItemDefaults.colors(containerColor = Color.h()),
                    )
                }

                is MapSearchEntity.Header -> {
                    // Headers get no animateItemPlacement, so they move without animation when the
                    // list changes.
                    HeaderItem(
                        header = entity,
                    )
                }
            }
        }
    }

    /**
     * Lets an instance be passed directly as the content block of a lazy list.
     */
    override fun invoke(lazyColumn: LazyListScope) = buildItems(lazyColumn)
}

/** Hides the software keyboard as soon as the content starts scrolling. */
class KeyboardHideScrollConnection(
    private val keyboardController: SoftwareKeyboardController?,
) : NestedScrollConnection {
    /**
     * This runs for every scroll delta before the child scrolls, so the keyboard hides on the
     * first movement. A null controller does nothing.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        keyboardController?.hide()
        // Consumes nothing, so the scroll itself goes through unchanged.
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
    fun onPreviewKeyEvent(keyEvent: KeyEvent): Boolean {
        // Returning true stops the matched key from reaching the focused field. Every other key
        // returns false and goes on as normal.
        return if (keyEvent.key == Key.g()) {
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
     * The keyboard action scope is ignored.
     */
    override fun invoke(receiver: KeyboardActionScope) {
        action()
    }
}

/** Forwards only values that contain no line break. */
class SingleLineTextFilter(
    private val onValueChange: (String) -> Unit,
) : (String) -> Unit {
    fun onValueChange(value: String) {
        // A value that contains a line break is dropped whole, not stripped. A paste with a
        // newline therefore leaves the text unchanged.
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
        // With empty text the button is left out entirely, not just disabled.
        if (text.isNotEmpty()) {
            // The clear is logged before the text is reset to "" through onTextChange.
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

class ClearFocusEffect(
    private val focusManager: k_2,
) : suspend (CoroutineScope) -> Unit {
    fun onEffect() {
        focusManager.f()
    }

    /**
     * This has the shape of a suspend block that takes a CoroutineScope. The scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = onEffect()
}

/**
 * The text is fixed at construction, so a new instance is needed whenever the text changes.
 */
class HideKeyboardAndSubmit(
    private val keyboardController: SoftwareKeyboardController?,
    private val onSubmit: (String) -> Unit,
    private val text: String,
) : () -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    fun onAction() {
        // The keyboard is hidden before the submit callback runs.
        keyboardController?.hide()
        onSubmit(text)
    }

    override fun invoke() = onAction()
}

/** Indicator drawn under the selected search tab. */
class TopTabsIndicator(
    private val selectedTab: SearchTab,
) {
    @Composable
    fun onCompose(tabPositions: List<TabPosition>) {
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
    private val selectedTab: SearchTab,
    private val activity: SearchActivity,
    private val searchText: String,
    private val onTabSelected: (Int) -> Unit,
) {
    @Composable
    fun onCompose() {
        tabs.forEachIndexed { index, title ->
            val isSelected = selectedTab.ordinal == index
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
                        fontFamily = appFontFamily(),
                        fontWeight = FontWeight.d(),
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
