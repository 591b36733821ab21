/*
 * Pairs an error category, of which only AUTHORIZATION exists, with a readable message.
 */
package tv.com.selvoro.globocastsdk.core.models

data class CastError(val code: Type, val message: String) {
    enum class Type {
        AUTHORIZATION
    }
}
