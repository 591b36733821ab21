package com.selvoro.touchpoint.util

import java.security.MessageDigest

/**
 * Gera o hash SHA256 de uma string, em hexadecimal.
 * */

internal fun String.digestSha256() =
    MessageDigest.getInstance("SHA-256")
        .digest(toByteArray())
        .joinToString("") { "%02x".format(it) }
