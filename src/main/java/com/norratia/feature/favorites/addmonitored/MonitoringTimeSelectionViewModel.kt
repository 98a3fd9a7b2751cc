/*
 * Adds the selected charging group to monitoring through a use case, optionally with a start and
 * end time, and reports the outcome through LiveData. The activity observes succeeded and error
 * and calls clearError after it shows a message.
 */
package com.norratia.feature.favorites.addmonitored

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norratia.feature.favorites.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import usecase.AddSelectedChargingGroupToMonitoredUseCase
import java.util.Calendar

class MonitoringTimeSelectionViewModel(
    private val context: Context,
    private val addSelectedChargingGroupToMonitoredUseCase: AddSelectedChargingGroupToMonitoredUseCase
) : ViewModel() {

    private val loadingState = MutableLiveData<Boolean>(false)
    private val succeededState = MutableLiveData<Boolean>(false)
    private val errorState = MutableLiveData<String?>()

    val loading: LiveData<Boolean> = loadingState
    val succeeded: LiveData<Boolean> = succeededState
    val error: LiveData<String?> = errorState

    /**
     * Calendars are converted to Date before the coroutine starts, and null stays null. The use
     * case runs on the IO dispatcher. A true result sets succeeded; a false result or any
     * exception posts the generic error string, so the UI never sees the raw exception.
     */
    fun monitorChargingGroup(start: Calendar?, end: Calendar?) {
        val startDate = start?.time
        val endDate = end?.time
        this.viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = addSelectedChargingGroupToMonitoredUseCase.execute(
                    startDate,
                    endDate
                )
                // loadingState is reset only on this non-throwing path.
                withContext(Dispatchers.Main) {
                    loadingState.postValue(false)
                    if(result){
                        succeededState.postValue(true)
                    } else {
                        errorState.postValue(context.getString(R.string.generic_error))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                errorState.postValue(context.getString(R.string.generic_error))
            }
        }
    }

    fun clearError(){
        // Uses setValue, so it must be called on the main thread, as the activity's observer does.
        errorState.value = null
    }


}
