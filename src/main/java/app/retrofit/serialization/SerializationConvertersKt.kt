/*
 * Lets a StringFormat plug into Retrofit by wrapping it in a StringFormatConverter and handing it,
 * with the content type, to ConverterFactory.
 */
package app.retrofit.serialization

import okhttp3.MediaType
import kotlinx.serialization.StringFormat
import retrofit2.Converter

internal fun StringFormat.asConverterFactory(contentType: MediaType) : Converter.Factory =
    ConverterFactory(contentType, SerialFormatConverter.StringFormatConverter(this))
