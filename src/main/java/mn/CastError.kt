package mn

/**
 * A failure of a cast device or service; [error] carries its cause and text.
 */
open class CastError(val error: Throwable, private val disconnected: Boolean = false) {
    fun message(): String = error.message ?: ""

    /** True when the error ended a connection that was already made. */
    fun isDisconnected(): Boolean = disconnected

    override fun toString(): String = "CastError(${message()})"
}
