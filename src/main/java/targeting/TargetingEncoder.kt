package targeting

import java.net.URLEncoder
import java.security.MessageDigest

/**
 * Encodes the targeting values of an ad request so that the ad server takes them as they are:
 * values, urls and page strings are URL-encoded (the server refuses = , & ; and the like in
 * key-values), and the publisher-provided id is sent as the SHA-256 hex of the user's id, never
 * the id itself.
 */
object TargetingEncoder {
    fun encodeValue(raw: String): String = URLEncoder.encode(raw, Charsets.UTF_8.name())

    fun encodeUrl(raw: String): String = encodeValue(raw.trim())

    fun encodePgStr(raw: String): String = encodeValue(raw.trim())

    fun encodePublisherId(id: String): String =
        MessageDigest.getInstance("SHA-256").digest(id.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
