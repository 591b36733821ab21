/*
 * Adapts a kotlinx.serialization format so that Retrofit converters can encode values into request
 * bodies and decode response bodies. The request and response converters call encode and decode
 * here. serializerFor lets callers obtain a serializer for a reflective Java Type. Only a
 * string-format variant is shown.
 */
package app.retrofit.serialization

import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer

// Bridges a kotlinx.serialization format to OkHttp request and response bodies.
internal sealed class SerialFormatConverter {
    /**
     * The lookup uses the format's own serializers module, so contextual serializers registered
     * there are found; it throws if no serializer exists for the type.
     */
    fun serializerFor(type: Type): KSerializer<Any> =
        serialFormat.serializersModule.serializer(type)

    protected abstract val serialFormat: SerialFormat

    abstract fun encode(
        contentType: MediaType,
        saver: SerializationStrategy<Any?>,
        value: Any?
    ): RequestBody

    abstract fun decode(
        loader: DeserializationStrategy<Any>,
        body: ResponseBody
    ): Any

    /**
     * Works with text formats, handling each body as one whole string.
     */
    class StringFormatConverter(private val format: StringFormat) : SerialFormatConverter() {
        override val serialFormat: StringFormat
            get() = format

        /**
         * OkHttp uses UTF-8 for the string when the content type names no charset.
         */
        override fun encode(
            contentType: MediaType,
            saver: SerializationStrategy<Any?>,
            value: Any?
        ): RequestBody = RequestBody.create(contentType, format.encodeToString(saver, value))

        /**
         * body.string() reads the whole body into memory and closes it, so the body cannot be read
         * again afterward.
         */
        override fun decode(
            loader: DeserializationStrategy<Any>,
            body: ResponseBody
        ): Any = format.decodeFromString(
            loader,
            body.string()
        )
    }
}
