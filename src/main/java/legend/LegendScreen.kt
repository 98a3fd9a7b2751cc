package legend

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import feature.legend.LegendComposableSingletons

/** The map legend: a bar with the title and a close button over the scrolling legend items. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LegendScreen(onClose: () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = LegendComposableSingletons.legendTitleLambda,
                navigationIcon = { IconButton(onClick = onClose, content = LegendComposableSingletons.legendIconLambda) },
            )
        },
        content = LegendComposableSingletons.legendContentLambda,
    )
}
