/*
 * Turns outgoing values into request bodies by handing the content type, the strategy and the
 * value to the shared Serializer.
 */
package app.retrofit.serialization

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

/** Converter which serializes instances of [T] to [RequestBody] */
internal class RequestBodyConverter<T>(
    private val contentType: MediaType,
    private val saver: SerializationStrategy<T>,
    private val serializer: Serializer,
) : Converter<T, RequestBody> {

    /**
     * The body is tagged with contentType, and saver decides how the value is encoded.
     */
    override fun convert(value: T): RequestBody? =
        serializer.serialize(contentType, saver, value)
}
