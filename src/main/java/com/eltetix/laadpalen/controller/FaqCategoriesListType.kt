package com.eltetix.laadpalen.controller

import com.drarorio.network.response.FaqCategory
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/**
 * Type token used by Gson to read the stored list of FAQ categories.
 */
internal class FaqCategoriesListType : TypeToken<ArrayList<FaqCategory>>()
