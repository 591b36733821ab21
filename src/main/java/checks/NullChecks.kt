package checks

/**
 * Checks on values that must be present.
 */
object NullChecks {
    /** Throws when [value] is null. */
    fun fail(value: Any?) {
        if (value == null) throw NullPointerException("Required value was null.")
    }
}
