package document.screen

import com.seldafen.base.Constants.DocumentType
import com.seldafen.base.config.document.Document

/** The document sheet's state: the type named by the route and its cached document, if any. */
data class DocumentViewState(
    val documentType: DocumentType?,
    val document: Document?,
)
