/*
 * Supplies a Glide cache key built from one string: two instances are equal when their strings are
 * equal, and the disk cache digest receives that string's UTF-8 bytes.
 */
package io.meltaria.player

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest

import com.bumptech.glide.load.Key

class StringSignature(val signature: String) : Key {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other class gives false before the cast below.
        if (javaClass != other?.javaClass) return false

        other as StringSignature
        return signature == other.signature
    }

    override fun hashCode(): Int = signature.hashCode()

    override fun toString(): String {
        return "StringSignature{signature='" + signature + '\''.toString() + '}'.toString()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        try {
            // Equal signatures feed identical bytes, so they map to one disk cache entry.
            messageDigest.update(signature.toByteArray(Charset.forName("UTF-8")))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }
}
