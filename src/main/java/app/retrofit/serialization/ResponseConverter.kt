/*
 * Turns a response body into a T by passing the body and loader to the shared Serializer, which
 * reads and decodes it.
 */
package app.retrofit.serialization

import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

/** Converter which deserializes instances of [ResponseBody] to [T] */
internal class ResponseConverter<T : Any>(
    private val loader: DeserializationStrategy<T>,
    private val serializer: Serializer,
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T? = serializer.deserialize(loader, value)
}
