/*
 * Cycles enum entries past a match and maps Arabic-Indic digits to ASCII.
 */
package com.seldafen.base.util

import kotlin.enums.EnumEntries

inline fun <reified E : Enum<E>> EnumEntries<E>.nextBy(predicate: (E) -> Boolean): E {
    val entry = firstOrNull(predicate) ?: return first()
    // No match returns the first entry; modulo wraps the last entry back to the first.
    return get((entry.ordinal + 1) % size)
}


private val ARABIC_DIGITS = setOf(
    '٠' to '0', '١' to '1', '٢' to '2', '٣' to '3', '٤' to '4',
    '٥' to '5', '٦' to '6', '٧' to '7', '٨' to '8', '٩' to '9'
)
fun String.replaceArabicDigits() =
    map { c -> ARABIC_DIGITS.find { it.first == c }?.second ?: c }.joinToString("")
