package com.seldafen.base.util

import java.util.Locale

object LanguageProvider {
    /**
     * The device's language code, for example "en".
     */
    val language: String
        get() = Locale.getDefault().language
}
