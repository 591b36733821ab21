/*
 * Turns an OkHttp response body into a typed value by passing it, with the stored strategy, to a
 * SerialFormatConverter.
 */
package app.retrofit.serialization

import okhttp3.ResponseBody
import kotlinx.serialization.DeserializationStrategy
import retrofit2.Converter

internal class ResponseConverter<T : Any> (
    private val loader: DeserializationStrategy<T>,
    private val serializer: SerialFormatConverter
) : Converter<ResponseBody, T> {

    /**
     * Both casts are unchecked, so a type mismatch shows up only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(value: ResponseBody): T =
        serializer.decode(loader as DeserializationStrategy<Any>, value) as T

}
