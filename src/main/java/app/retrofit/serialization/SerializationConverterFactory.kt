/*
 * Plugs a kotlinx serialization format into Retrofit. For each body type it asks the Serializer
 * for a strategy and wraps that strategy, with the same Serializer, in a response or request
 * converter. Neither method returns null, so Retrofit consults no converter factory added after
 * this one.
 */
package app.retrofit.serialization

import java.lang.reflect.Type
import kotlinx.serialization.DeserializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Converts request and response bodies of every type with the serializer the format has for it.
 */
internal class SerializationConverterFactory(
    private val contentType: MediaType,
    private val serializer: Serializer,
) : Converter.Factory() {

    /**
     * The cast is unchecked: serializerFor works from a runtime Type, so the strategy is cast to
     * Any to fit whatever type the call declares.
     */
    @Suppress("UNCHECKED_CAST")
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> =
        ResponseConverter(serializer.serializerFor(type) as DeserializationStrategy<Any>, serializer)

    /**
     * Request bodies are encoded with the same format and labeled with contentType.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> =
        RequestBodyConverter(contentType, serializer.serializerFor(type), serializer)
}
