/*
 * Exposes optional deep-link data with a type derived from its URI.
 */
package com.seldafen.base.app.provider

import android.os.Bundle
import com.seldafen.base.Constants

interface DeepLinkProvider {
    val data: Data?

    data class Data(val uri: String?, val extras: Bundle?) {
        // The first entry whose pattern appears in the URI wins, and a null URI gives a null type.
        val type = Constants.DeepLink.entries.find { uri?.contains(it.pathPattern) == true }
    }
}
