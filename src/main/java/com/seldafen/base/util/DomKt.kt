/*
 * Parses a small HTML-like string into a Dom by scanning it for tags with a regex. The builder
 * normalizes line breaks and right double quotes, then repeatedly finds the next tag and hands it
 * to createElement. createElement recursively consumes nested tags until it meets the matching
 * closing tag, and it wraps loose text between children as "untagged" elements. Link, bold and
 * italic tags are passed over by findNextTag, so they stay inside the surrounding text. All
 * indices refer to the normalized text, not the input.
 */
package com.seldafen.base.util

import kotlin.text.MatchResult

fun Dom(input: String): Dom {
    val text = input.replaceBreaks().replaceQuotes()
    val elementList = mutableListOf<Dom.Element>()
    var startIndex = 0
    do {
        val element = findNextTag(text, startIndex)?.let { createElement(text, it) }
        if (element != null) {
            elementList.add(element)
        }
        // Scanning resumes at the end of the parsed element; when an opening tag has no matching
        // close, createElement returns null and the loop ends there, so later tags are not parsed.
        startIndex = element?.endIndex ?: text.length
    } while (element != null)

    return Dom(
        elementList = elementList,
    )
}

private fun createElement(text: String, result: MatchResult): Dom.Element? {
    val matchValue = result.value
    // The name is the text between "<" and the first space, so "<p class=x>" gives "p".
    val tagName = matchValue.substringAfter("<").substringBefore(">").split(" ").first()
    // Searching starts on the opening tag's ">", which the tag regex cannot match from.
    var searchFrom = result.range.last
    val untaggedList = mutableListOf<Dom.Element>()
    do {
        val otherTag = findNextTag(text, searchFrom)
        val anyTag = otherTag?.value
        if (anyTag != null) {
            if (anyTag == "</$tagName>") {
                val tagElementStartIndex = result.range.first
                val tagElementEndIndex = otherTag.range.last + 1
                // For "<p>hi</p>" at index 0, the value runs from 0 + 3 to 9 - 4, giving "hi"; an
                // element with child tags gets an empty value and keeps its text in untagged
                // children instead.
                val tagValue = if (untaggedList.isEmpty()) {
                    text.substring(
                        matchValue.length + tagElementStartIndex,
                        tagElementEndIndex - "</$tagName>".length
                    )
                } else ""

                if (untaggedList.isNotEmpty()) {
                    // Text after the last child, up to the closing tag, becomes a trailing
                    // untagged element.
                    val lastChildEndIndex = untaggedList.lastOrNull()?.endIndex
                    if (lastChildEndIndex != null) {
                        text.substring(lastChildEndIndex, tagElementEndIndex).also {
                            val trimmedString = it.removeSuffix("</$tagName>")
                            if (trimmedString.isNotBlank()) {
                                untaggedList.add(
                                    createUntaggedElement(trimmedString, lastChildEndIndex, tagElementEndIndex)
                                )
                            }
                        }
                    }
                }

                return Dom.Element(
                    tag = tagName,
                    value = tagValue,
                    startIndex = tagElementStartIndex,
                    endIndex = tagElementEndIndex,
                    children = untaggedList,
                    href = if (tagName == "a") {
                        // For an "a" tag the link is the text between href=" and the following
                        // quote-bracket; otherwise the inner text is used.
                        if (matchValue.contains("href")) {
                            matchValue.substring(matchValue.indexOf("href=\""))
                                .substringAfter("href=\"")
                                .substringBefore("\">")
                        } else {
                            tagValue
                        }
                    } else "",
                )
            } else {
                // Any other tag is parsed recursively as a child, and the text before it becomes
                // untagged after dropping everything up to the first ">", which on the first pass
                // is the previous tag's bracket.
                val childTag = createElement(text, otherTag)
                if (childTag != null) {
                    text.substring(searchFrom, childTag.startIndex).also {
                        val trimmedString = it.substringAfter(">")
                        if (trimmedString.isNotBlank()) {
                            untaggedList.add(
                                createUntaggedElement(trimmedString, searchFrom, childTag.startIndex)
                            )
                        }
                    }
                    untaggedList.add(childTag)
                    searchFrom = childTag.endIndex
                } else {
                    // A nested tag whose close is never found is stepped over; a stray closing tag
                    // of another name ends up here as well.
                    searchFrom = otherTag.range.last
                }
            }
        }
    } while (otherTag != null)

    // Reaching the end of the text without the matching close yields null.
    return null
}

private fun createUntaggedElement(value: String, startIndex: Int, endIndex: Int) =
    Dom.Element(
        tag = "untagged",
        value = value,
        startIndex = startIndex,
        endIndex = endIndex,
        children = emptyList(),
    )

// Inline formatting tags and links are skipped; the search continues after them.
private fun findNextTag(textToSearch: String, startIndex: Int): MatchResult? {
    // The lazy pattern matches from "<" to the nearest ">", so each match is a single tag.
    val regex = "<.*?>".toRegex()
    return regex.find(textToSearch, startIndex)?.let {
        when {
            // Checks use contains, so any tag that carries href= is skipped, whatever its name.
            it.value.contains("<a>") -> findNextTag(textToSearch, it.range.last)
            it.value.contains("href=") -> findNextTag(textToSearch, it.range.last)
            it.value.contains("</a>") -> findNextTag(textToSearch, it.range.last)
            it.value.contains("<b>") -> findNextTag(textToSearch, it.range.last)
            it.value.contains("</b>") -> findNextTag(textToSearch, it.range.last)
            it.value.contains("<i>") -> findNextTag(textToSearch, it.range.last)
            it.value.contains("</i>") -> findNextTag(textToSearch, it.range.last)
            else -> it
        }
    }
}

/**
 * Only the right double quote is normalized, which lets href extraction find its quote characters.
 */
private fun String.replaceQuotes() = replace("\u201D", "\"")

/**
 * All three break forms become newlines and every line is trimmed, so indentation around tags
 * disappears.
 */
private fun String.replaceBreaks() = replace("<br>", "\n").replace("<br/>", "\n").replace("</br>", "\n").split("\n").joinToString("\n") {
    it.trim()
}
