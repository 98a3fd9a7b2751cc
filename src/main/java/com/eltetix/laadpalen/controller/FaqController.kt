/*
 * Keeps the FAQ categories in memory, backed by a JSON string in AppConfig, and builds from them a
 * flat display list and the selected question. loadFaqs tries one language after another, and the
 * first non-empty reply goes through saveFaqs, which replaces the in-memory list and writes it
 * back to config. The selected question is stored only as an index into faqList, so it points to
 * the same entry only while the stored categories stay the same.
 */
package com.eltetix.laadpalen.controller

import android.content.Context
import android.text.TextUtils
import com.drarorio.network.NinjaTurtlesApi
import com.drarorio.network.response.FaqCategory
import com.google.gson.Gson
import app.config.AppConfig
import io.reactivex.Observable
import java.lang.reflect.Type
import app.ui.LocaleUtils

class FaqController(private val applicationContext: Context, val api: NinjaTurtlesApi, val config: AppConfig) {

    /**
     * Read from config once, on first access; an empty or unparseable string gives an empty list.
     * Later updates change this same list in saveFaqs, because the lazy value is never read again.
     */
    val faqCategories: ArrayList<FaqCategory> by lazy {
        val json = config.getString(AppConfig.StringKey.FAQ_QUESTIONS)
        if (TextUtils.isEmpty(json)) {
            arrayListOf()
        } else {
            try {
                val type: Type = FaqCategoriesListType().type
                // If Gson returns null here (for example for stored JSON null), the `!!` throws
                // and the catch below turns that into an empty list.
                val result = Gson().fromJson<ArrayList<FaqCategory>>(json, type)!!
                result
            } catch (ex: Exception) {
                arrayListOf()
            }
        }
    }

    // Flat list of each non-empty category's name followed by its questions
    val faqList: ArrayList<Any>
        get() {
            val list: ArrayList<Any> = arrayListOf()
            faqCategories.forEach { faqItem ->
                if (faqItem.faqs.isNullOrEmpty().not()) {
                    // A null name still takes one slot, as an empty string, so indexes stay
                    // aligned: categories A with 2 questions, B with none and C with 1 give [A,
                    // q1, q2, C, q3], and index 4 selects q3.
                    list.add(faqItem.name ?: "")
                    faqItem.faqs?.forEach { faqQuestion ->
                        list.add(faqQuestion)
                    }
                }
            }
            return list
        }

    val languageCodes: ArrayList<String>
        get() {
            val list = LocaleUtils.getDeviceLanguages()
            // English goes last, so it is asked for only after every device language returns
            // nothing.
            list.add("en")
            return list
        }

    val selectedFaq: FaqCategory.FaqQuestion?
        get() {
            // A stored index that lands on a category name or past the end gives null.
            val faqIndex = config.getLong(AppConfig.ConfigKey.SELECTED_FAQ_QUESTION_INDEX).toInt()
            val selectedFaq = faqList.getOrNull(faqIndex)
            return if (selectedFaq is FaqCategory.FaqQuestion) {
                val faqQuestion = selectedFaq as FaqCategory.FaqQuestion
                faqQuestion
            } else null
        }

    fun saveFaqs(faqCategoryList: List<FaqCategory>) {
        // The first access here can load the stored list from config, which is then replaced right
        // away.
        faqCategories.clear()
        faqCategories.addAll(faqCategoryList)
        val faqString = Gson().toJson(faqCategories)
        config.setString(AppConfig.StringKey.FAQ_QUESTIONS, faqString)
    }

    fun setSelectedFaqIndex(index: Int) {
        config.putLong(AppConfig.ConfigKey.SELECTED_FAQ_QUESTION_INDEX, index.toLong())
    }

    // Requests the FAQ per language in order and keeps the first non-empty result
    fun loadFaqs(): Observable<List<FaqCategory>> {
        // concat subscribes to each request only after the one before it completes, and take(1)
        // stops any later languages once one reply is non-empty.
        val observables = languageCodes.map {
            api.getFaq(it)
        }
        return Observable
            .concat(observables)
            .filter { it.isNotEmpty() }
            .take(1)
            .doOnNext {
                saveFaqs(it)
            }
    }
}
