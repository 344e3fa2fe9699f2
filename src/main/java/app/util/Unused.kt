package app.util

/** Marks a value that is deliberately not used. */
@Suppress("UNUSED_PARAMETER")
fun unused(value: Any?) = Unit
