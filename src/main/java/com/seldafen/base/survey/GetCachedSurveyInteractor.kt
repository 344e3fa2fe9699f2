/*
 * Looks up an active survey by id in the memory cache, returning it or a SurveyNotFound failure
 * wrapped in a Result.
 */
package com.seldafen.base.survey

import com.seldafen.base.GeneralException
import com.seldafen.base.MemoryCache
import javax.inject.Inject

class GetCachedSurveyInteractor @Inject constructor(
    private val memoryCache: MemoryCache
) {

    companion object {
        private const val TAG = "GetCachedSurveyInteractor"
    }

    operator fun invoke(surveyId: String): Result<Survey> = runCatching {
        // A null survey list or no matching id falls through to the throw, which runCatching turns
        // into a failure.
        memoryCache.activeSurveys?.firstOrNull { it.id == surveyId }?.let { survey ->
            return Result.success(value = survey)
        }
        throw GeneralException.SurveyNotFound(surveyId)
    }
}
