/*
 * Open base for decoding failures; it extends Throwable, not Exception, so a catch (e: Exception)
 * block does not catch it.
 */
package com.selvoro.globoid.connect.account.decode

open class IdTokenDecoderException(
    message: String
) : Throwable(message)
