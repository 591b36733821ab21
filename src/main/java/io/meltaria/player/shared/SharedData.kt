/*
 * Wraps a HashMap and forwards every MutableMap call to it, so reads and writes through this
 * object and through the exposed sharedData map act on the same entries.
 */
package io.meltaria.player.shared

class SharedData(
    val sharedData: HashMap<String, Any> = hashMapOf()
) : MutableMap<String, Any> {

    override fun clear() = sharedData.clear()

    /**
     * The entries, keys and values views are live views of the backing map, so removing through
     * them changes it too.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() = sharedData.entries

    override fun containsKey(key: String) = sharedData.containsKey(key)

    override fun containsValue(value: Any): Boolean = value?.let {
        return sharedData.containsValue(value)
    } ?: false

    override fun get(key: String) = sharedData[key]

    override fun isEmpty() = sharedData.isEmpty()

    override val keys: MutableSet<String>
        get() = sharedData.keys

    /**
     * Returns the value previously stored under key, or null if there was none.
     */
    override fun put(key: String, value: Any) = sharedData.put(key, value)

    override fun putAll(from: Map<out String, Any>) = sharedData.putAll(from)

    override fun remove(key: String) = sharedData.remove(key)

    override val size: Int
        get() = sharedData.size

    override val values: MutableCollection<Any>
        get() = sharedData.values
}
