/*
 * Adapts a two-argument key function into an index-only lambda by looking up the item.
 */
package com.selvoro.transfermarket.presentation.view

class TabItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
