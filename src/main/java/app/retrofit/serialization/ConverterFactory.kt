/*
 * Wraps a StringFormat in Serializer.FormatSerializer to build a Retrofit converter factory for
 * contentType.
 */
package app.retrofit.serialization

import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import retrofit2.Converter

fun StringFormat.asConverterFactory(contentType: MediaType): Converter.Factory =
    SerializationConverterFactory(contentType, Serializer.FormatSerializer(this))
