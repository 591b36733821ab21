/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns them as 64 lowercase hex characters.
 */
package app.svg

import java.security.MessageDigest

fun String.sha256Hex(): String {
    return MessageDigest
        .getInstance("SHA-256")
        .digest(this.toByteArray(Charsets.UTF_8))
        .joinToString(separator = "") { byteToHex(it) }
}

private fun byteToHex(b: Byte): CharSequence {
    return "%02x".format(b)
}
