package app.tuple

/**
 * One of two values: Left (by convention the failure) or Right (the success).
 */
sealed class Either<out L, out R> {
    data class Left<out L>(val value: L) : Either<L, Nothing>()

    data class Right<out R>(val value: R) : Either<Nothing, R>()
}

fun <L, R> leftOf(value: L): Either<L, R> = Either.Left(value)

fun <L, R> rightOf(value: R): Either<L, R> = Either.Right(value)

/**
 * False for errors that must not be caught and turned into a value: VM errors, interruption and
 * linkage errors.
 */
val Throwable.isNonFatal: Boolean
    get() = when (this) {
        is VirtualMachineError, is ThreadDeath, is InterruptedException, is LinkageError -> false
        else -> true
    }
