package com.eltetix.laadpalen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drarorio.domain.enums.SettingLocationType
import com.eltetix.laadpalen.controller.UserPreferenceController
import com.norratia.core.model.search.MapSearchEntity
import domain.search.repository.SearchedRepository
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import searchusecases.GetSearchAutocompleteSuggestionsUseCase
import java.util.Locale

/**
 * The home or work address search: Places' suggestions for the query, and the place picked stored
 * (with Places' details of it) as the user's home or work.
 */
class SearchUserAddressViewModel(
    private val getSearchAutocompleteSuggestionsUseCase: GetSearchAutocompleteSuggestionsUseCase,
    private val searchedRepository: SearchedRepository,
    private val userPreferenceController: UserPreferenceController,
) : ViewModel() {

    private val results = MutableLiveData<List<MapSearchEntity>>(emptyList())
    private val loading = MutableLiveData(false)
    private var searchJob: Job? = null

    fun searchResults(): LiveData<List<MapSearchEntity>> = results

    fun isLoading(): LiveData<Boolean> = loading

    /** A blank query lists nothing; a failed search lists nothing; a newer query drops the older's answer. */
    fun setQuery(query: String) {
        searchJob?.cancel()
        if (query.isBlank()) {
            results.value = emptyList()
            return
        }
        searchJob = viewModelScope.launch {
            results.value = try {
                getSearchAutocompleteSuggestionsUseCase(query, Locale.getDefault().country, null).first()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                emptyList()
            }
        }
    }

    /**
     * Only a place can be picked. Loading turns true as the save starts; the save is not tied to
     * this view model, so it finishes after the screen closes.
     */
    fun selectItem(item: MapSearchEntity, type: SettingLocationType) {
        val place = item as? MapSearchEntity.AddressSearchEntity ?: return
        loading.value = true
        searchedRepository.getPlaceDetails(place.placeId, Locale.getDefault().language)
            .flatMapCompletable {
                when (type) {
                    SettingLocationType.HOME -> userPreferenceController.updateHomeAddress(it)
                    SettingLocationType.WORK -> userPreferenceController.updateWorkAddress(it)
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { it.printStackTrace() })
    }
}
