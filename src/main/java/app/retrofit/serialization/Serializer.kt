package app.retrofit.serialization

import java.lang.reflect.Type
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Sealed so every format variant is declared here; each supplies the format used by serializerFor.
 */
internal sealed class Serializer {
    /**
     * Protected so callers reach the format only through serializerFor and the encode/decode
     * methods.
     */
    protected abstract val format: SerialFormat

    /**
     * Deserialize the given [body] to a parameterized type
     *
     * @param loader the deserialization strategy for [T]
     * @param body the body to be deserialized
     */
    abstract fun <T : Any> deserialize(
        loader: DeserializationStrategy<T>,
        body: ResponseBody
    ): T

    /**
     * Serialize the given [value] to a [RequestBody] with a parameterized type
     *
     * @param contentType the `Content-Type` each request body should be tagged with
     * @param saver the serialization strategy for [T]
     * @param value the value to be serialized in the [RequestBody]
     */
    abstract fun <T> serialize(
        contentType: MediaType,
        saver: SerializationStrategy<T>,
        value: T
    ): RequestBody

    /** Look up the [KSerializer] for the given [type] from the declared `SerializersModule` */
    fun serializerFor(type: Type): KSerializer<*> =
        format.serializersModule.serializer(type)

    class FormatSerializer(override val format: StringFormat) : Serializer() {
        // body.string() reads the whole response into memory and closes it, so the body cannot be
        // read again.
        override fun <T : Any> deserialize(
            loader: DeserializationStrategy<T>,
            body: ResponseBody
        ): T = format.decodeFromString(loader, body.string())

        // The full value is encoded to a string before being wrapped with the given contentType.
        override fun <T> serialize(
            contentType: MediaType,
            saver: SerializationStrategy<T>,
            value: T
        ): RequestBody = RequestBody.create(contentType, format.encodeToString(saver, value))
    }
}
