/*
 * Models text as either a resource id with format arguments or literal text, and only literal text
 * can report itself blank.
 */
package com.seldafen.base.app

sealed interface StringResource {
    data class Id(val id: Int, val args: List<Any> = listOf()) : StringResource
    data class Text(val text: String) : StringResource{
        override fun isBlank(): Boolean {
            return text.isBlank()
        }
    }
    fun isBlank() : Boolean {
        return false
    }
}
