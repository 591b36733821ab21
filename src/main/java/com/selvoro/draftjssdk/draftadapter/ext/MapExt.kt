/*
 * Builds presized HashMaps from pair lists, where a later pair replaces an earlier one with the
 * same key, and maps entries along with an index.
 */
package com.selvoro.draftjssdk.draftadapter.ext

import kotlin.Pair

fun <K,V> hashMapOfList(pairs: List<Pair<K,V>>): HashMap<K,V> {
    val hashMap = HashMap<K, V>(pairs.size)
    hashMap.putAll(pairs)
    return hashMap
}

inline fun <K, V, R> Map<out K, V>.mapIndexed(transform: (Int, Map.Entry<K, V>) -> R): List<R> {
    return mapIndexedTo(ArrayList<R>(size), transform)
}

inline fun <K, V, R, C: MutableCollection<in R>> Map<out K, V>.mapIndexedTo(destination: C, transform: (Int, Map.Entry<K, V>) -> R): C {
    // Indexes start at 0 and follow the map's iteration order.
    var index = 0
    for (item in this) {
        destination.add(transform(index++, item))
    }
    return destination
}
