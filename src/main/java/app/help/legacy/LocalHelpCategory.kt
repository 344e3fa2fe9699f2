/*
 * Value holder pairing a help category's id and text with one question; every field is nullable.
 */
package app.help.legacy

import com.seldafen.requ.features.help.LocalHelpQuestion

data class LocalHelpCategory(
    private val language: String?,
    val categoryId: Long?,
    val categoryText: String?,
    val helpQuestion: LocalHelpQuestion?,
)
