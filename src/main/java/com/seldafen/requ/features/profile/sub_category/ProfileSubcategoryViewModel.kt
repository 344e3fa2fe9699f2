/*
 * Loads the subcategories for the category id passed to ProfileSubcategoryActivity and reports
 * them as a ShowList action. The id is read once from the SavedStateHandle when the view model is
 * built. loadSubcategories first writes a debug log line, then calls the interactor in
 * viewModelScope. On success it sends the returned list. On failure it sends an empty list and
 * logs the cause, so each call whose result arrives sends exactly one ShowList.
 */
package com.seldafen.requ.features.profile.sub_category

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.user.profile.subcategory.GetProfileSubcategoriesInteractor
import app.APViewModel
import kotlinx.coroutines.launch

class ProfileSubcategoryViewModel(
    savedStateHandle: SavedStateHandle,
    private val getProfileSubcategoriesInteractor: GetProfileSubcategoriesInteractor
) : APViewModel<Unit, SubcategoryAction>() {

    override val logTag: String = "ProfileSubcategoryViewModel"
    override val defaultState = Unit

    /**
     * This is null when the extra was not set, and it is passed to the interactor unchanged.
     */
    private val categoryId: String? = ProfileSubcategoryActivity.readCategoryId(savedStateHandle)

    fun loadSubcategories() {
        val message = "onResume(), categoryId=$categoryId"
        val tag: String? = logTag
        val type = APLogger.Type.Debug
        // Both flags come from Constants.isDebug, so when it is false the whole logging block
        // below is skipped.
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        if (logToConsole || logToCrashlytics) {
            try {
                // For example, if short is off, categoryId is 7 and APLogger.isMainThread()
                // returns true, text is "isMain=true; onResume(), categoryId=7".
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                val logTagOrDefault = tag ?: "APLogger"
                if (logToConsole) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(logTagOrDefault, text)
                        APLogger.Type.Verbose -> Log.v(logTagOrDefault, text)
                        APLogger.Type.Debug -> Log.d(logTagOrDefault, text)
                        APLogger.Type.Warning -> Log.w(logTagOrDefault, text, null)
                        APLogger.Type.Error -> Log.e(logTagOrDefault, text, null)
                        else -> {}
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$logTagOrDefault: $text")
                }
            } catch (e: Throwable) {
                if (logToConsole) {
                    println("[${tag ?: "APLogger"}]: $message")
                }
            }
        }

        viewModelScope.launch {
            getProfileSubcategoriesInteractor(categoryId).fold(
                onSuccess = { subcategoryList ->
                    dispatchAction(SubcategoryAction.ShowList(subcategoryList))
                },
                onFailure = { cause ->
                    dispatchAction(SubcategoryAction.ShowList(emptyList()))
                    val errorTag: String? = logTag
                    val errorType = APLogger.Type.Error
                    val errorToConsole = Constants.isDebug
                    try {
                        val text = if (APLogger.short) {
                            "Could not load profile subcategories"
                        } else {
                            "isMain=${APLogger.isMainThread()}; Could not load profile subcategories"
                        }
                        val logTagOrDefault = errorTag ?: "APLogger"
                        if (errorToConsole) {
                            when (errorType) {
                                APLogger.Type.Info -> Log.i(logTagOrDefault, text)
                                APLogger.Type.Verbose -> Log.v(logTagOrDefault, text)
                                APLogger.Type.Debug -> Log.d(logTagOrDefault, text)
                                APLogger.Type.Warning -> Log.w(logTagOrDefault, text, cause)
                                APLogger.Type.Error -> Log.e(logTagOrDefault, text, cause)
                                else -> {}
                            }
                        }
                        // Unlike the console line, this Crashlytics entry is written whatever
                        // Constants.isDebug is, and it appends the cause's string form.
                        Firebase.crashlytics.log("$logTagOrDefault: $text, cause=$cause")
                    } catch (e: Throwable) {
                        if (errorToConsole) {
                            // The fallback adds "; Cause: " and the message only when the cause
                            // has one, so a cause without a message prints just the fixed text.
                            println(
                                "[${errorTag ?: "APLogger"}]: Could not load profile subcategories" +
                                    (if (cause.message == null) "" else "; Cause: ${cause.message}"),
                            )
                        }
                    }
                },
            )
        }
    }
}
