/*
 * Turns a Retrofit call argument into an OkHttp request body by passing it, with the stored
 * content type and strategy, to a SerialFormatConverter.
 */
package app.retrofit.serialization

import okhttp3.MediaType
import okhttp3.RequestBody
import kotlinx.serialization.SerializationStrategy
import retrofit2.Converter

internal class RequestConverter<T>(
    private val contentType: MediaType,
    private val saver: SerializationStrategy<T>,
    private val serializer: SerialFormatConverter
) : Converter<T, RequestBody> {

    /**
     * The cast widens the strategy to fit encode; generics are erased, so nothing is checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(value: T): RequestBody =
        serializer.encode(contentType, saver as SerializationStrategy<Any?>, value)
}
