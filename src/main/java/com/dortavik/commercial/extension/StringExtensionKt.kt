/*
 * String helpers that hash text to lowercase hex digests of its UTF-8 bytes, and that trim a URL
 * scheme, surrounding brackets, or turn a bracketed quoted list into a slash-separated path.
 */
package com.dortavik.commercial.extension

import java.security.MessageDigest

fun String.sha1Hex(): String {
    val bytes = this.toByteArray(charset = Charsets.UTF_8)
    val md: MessageDigest = MessageDigest.getInstance("SHA-1")
    val digest: ByteArray = md.digest(bytes)
    // Each byte becomes exactly two lowercase hex digits, so SHA-1 yields 40 characters and
    // SHA-256 yields 64.
    return digest.joinToString("") { "%02x".format(it) }
}

fun String.sha256Hex(): String {
    val bytes = this.toByteArray(charset = Charsets.UTF_8)
    val md: MessageDigest = MessageDigest.getInstance("SHA-256")
    val digest: ByteArray = md.digest(bytes)
    return digest.joinToString("") { "%02x".format(it) }
}

fun String.stripHttpScheme(): String {
    return removePrefix("https://").removePrefix("http://")
}

fun String.stripBrackets(): String {
    return removePrefix("[")
        .removeSuffix("]")
}

/**
 * Example: ["a", "b"] loses its brackets, becomes "a"/"b", then drops the quotes to give a/b.
 */
fun String.formatPathList(): String =
    removePrefix("[").removeSuffix("]").replace(", ", "/").replace("\"", "")
