package util

import android.content.Context
import androidx.lifecycle.AndroidViewModel

/** The application context a view model holds. */
object AppContext {
    fun of(viewModel: AndroidViewModel): Context = viewModel.getApplication()
}
