/*
 * Title and body as non-null strings, built from a response with missing fields replaced by empty
 * strings.
 */
package com.seldafen.base.config.document

data class Document(
    val title: String,
    val body: String,
) {

    constructor(response: DocumentResponse) : this(
        title = response.title ?: "",
        body = response.body ?: ""
    )

}
