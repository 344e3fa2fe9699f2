/*
 * Defines analytics events as a name plus an ordered list of typed parameters, with value
 * equality: two events with the same name and parameters compare equal even when their concrete
 * subclasses differ.
 */
package com.seldafen.base.analytics

abstract class Event(open val name: String, open val paramList: List<Param>) {
    sealed class Param {
        abstract val key: kotlin.String
        abstract val value: Any

        data class Int(override val key: kotlin.String, override val value: kotlin.Int) : Param()
        data class Double(override val key: kotlin.String, override val value: kotlin.Double) : Param()
        data class Boolean(override val key: kotlin.String, override val value: kotlin.Boolean) : Param()
        data class String(override val key: kotlin.String, override val value: kotlin.String) : Param()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event) return false

        if (name != other.name) return false
        // Order-sensitive comparison: the data-class params match only when key, value type and
        // value are equal position by position.
        if (paramList != other.paramList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + paramList.hashCode()
        return result
    }
}
