/*
 * Supplies content types by index; every in-range index yields null.
 */
package com.selvoro.transfermarket.presentation.view

class TabItemContentType(
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = items[index]?.let { null }
}
