package app.cache

/**
 * Holds one value that can be replaced and read back.
 */
interface ValueHolder {
    fun set(value: Any)

    fun get(): Any?
}
