/*
 * Hosts the search screen in a transparent Scaffold. Its snackbar host shows a busy snackbar
 * driven by the view model's busyState flow. The snackbar state is remembered across
 * recompositions and the flow is collected with lifecycle awareness. The content gets the scaffold
 * padding plus a flag that exposes test tags as resource ids.
 */
package com.norratia.feature.search

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.search.AppSnackbarVisuals
import app.search.SearchActivityComposables
import resources.R

/**
 * **Search Scaffold with Snackbar State**
 */
internal class SearchContentLambda(val activity: SearchActivity) {
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke() {
        // Remembered so the same host state, and any snackbar it is showing, survives
        // recomposition.
        val snackbarHostState = remember { SnackbarHostState() }
        // Collected only while the lifecycle is at least started, so updates pause while the
        // screen is in the background.
        val shouldShowSnackbar = activity.viewModel.busyState.collectAsStateWithLifecycle()
        // Shows an indefinite snackbar whenever the view model flags it
        LaunchedEffect(shouldShowSnackbar.value) {
            // Because the effect is keyed on the value, turning it false cancels the previous
            // effect and its suspended showSnackbar call, which removes the indefinite snackbar;
            // nothing is shown on false.
            if (shouldShowSnackbar.value) {
                // With an indefinite duration, showSnackbar suspends until the snackbar is
                // dismissed or this coroutine is cancelled.
                snackbarHostState.showSnackbar(
                    AppSnackbarVisuals(
                        activity.getString(R.string.search_snackbar_title),
                        activity.getString(R.string.search_snackbar_message),
                        SnackbarDuration.Indefinite
                    )
                )
            }
        }
        // The container is transparent so whatever lies behind shows through, and the Scaffold's
        // contentPadding is applied to the search content.
        Scaffold(
            snackbarHost = { SnackbarHost(snackbarHostState, snackbar = SearchActivityComposables.appSnackbarLambda) },
            containerColor = Color.Transparent
        ) { contentPadding ->
            activity.SearchContent(
                Modifier.padding(contentPadding).semantics { testTagsAsResourceId = true }
            )
        }
    }
}
