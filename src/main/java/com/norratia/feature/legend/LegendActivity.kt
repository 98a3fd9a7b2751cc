/*
 * Hosts the legend screen in Compose inside the app theme, filling the surface with the legend
 * background color and closing the activity when the screen's callback fires.
 */
package com.norratia.feature.legend

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.ui.res.colorResource
import dagger.hilt.android.AndroidEntryPoint
import legend.LegendResources
import legend.LegendScreen
import theme.AppTheme

@AndroidEntryPoint
class LegendActivity : Hilt_LegendActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent {
      AppTheme(false, false, false) {
        Surface(color = colorResource(LegendResources.backgroundColor)) {
          // The trailing lambda finishes this activity, returning to the previous screen.
          LegendScreen { finish() }
        }
      }
    }
  }
}
