/*
 * Holds what the Dom(String) builder produces: top-level elements, each with its tag, text, index
 * range in the normalized text and nested children. toString prints an indented tag outline rather
 * than the content.
 */
package com.seldafen.base.util

data class Dom(val elementList: List<Element>) {

    override fun toString(): String {
        return "\n" + elementList.joinToString("\n") {
            it.toString(0)
        }
    }

    data class Element(
        val tag: String,
        val value: String,
        val startIndex: Int,
        val endIndex: Int,
        val children: List<Element>,
        val href: String = "",
    ) {
        override fun toString(): String =
            "Element(tag=$tag, value=$value, startIndex=$startIndex, endIndex=$endIndex, children=$children, href=$href)"

        /**
         * A leaf prints only a closing tag, while a parent prints opening and closing tags with
         * its children two spaces deeper.
         */
        fun toString(indent: Int): String {
            return if (children.isEmpty()) {
                "".padStart(indent, ' ') +  "</$tag>"
            } else {
                "".padStart(indent, ' ') + "<$tag>\n" + children.joinToString("\n") {
                    it.toString(indent + 2)
                } + "\n" + "".padStart(indent, ' ') + "</$tag>"
            }
        }
    }
}
