/*
 * Joins strings with commas and splits them back; an element that contains a comma comes back as
 * several elements.
 */
package app.util

internal object CommaListCodec {
    @JvmStatic
    fun join(value: List<String>): String =
        value.joinToString(separator = ",")

    @JvmStatic
    fun split(value: String): List<String> =
        if (value == "") {
            emptyList<String>()
        } else {
            value.split(',')
        }
}
