/*
 * Adapts a SerialFormatConverter to Retrofit: serializerFor maps each body type to a serializer,
 * which ResponseConverter uses to decode replies and RequestConverter, with the fixed contentType,
 * to encode requests.
 */
package app.retrofit.serialization

import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Gives Retrofit converters for any type the format has a serializer for.
 */
internal class ConverterFactory(
    private val contentType: MediaType,
    private val serializer: SerialFormatConverter
) : Converter.Factory() {
    /**
     * Returns a converter for every type, whatever its annotations, so Retrofit never passes a
     * body on to a later factory.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = ResponseConverter(serializer.serializerFor(type), serializer)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = RequestConverter(contentType, serializer.serializerFor(type), serializer)
}
