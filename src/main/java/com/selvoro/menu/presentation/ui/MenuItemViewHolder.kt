/*
 * Binds one MenuItem to a menu row. It sets the name, forwards clicks to MenuItemEvents and shows
 * the footer image when showFooter is set. The arrow appears only for items with children, and the
 * "new" badge appears when the item's name is in tagNew.
 */
package com.selvoro.menu.presentation.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.menu.databinding.MenuItemViewHolderBinding
import com.selvoro.menu.domain.model.MenuItem

open class MenuItemViewHolder(
    private val binding: MenuItemViewHolderBinding,
    private val listener: MenuItemEvents,
    private val tagNew: ArrayList<String>? = null
) : RecyclerView.ViewHolder(binding.root) {

    private fun hasVisibility(view: View, hasVisibility: Boolean) {
        view.visibility = if (hasVisibility) View.VISIBLE else View.GONE
    }

    fun bind(item: MenuItem, showFooter: Boolean) {
        val isTagNew = tagNew?.contains(item.name)
        // Holders are recycled, so the click listener is replaced on every bind to point at the
        // current item.
        binding.root.setOnClickListener { listener.onMenuItemClickListener(item) }
        binding.globoGroupImg.visibility = if (showFooter) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // INVISIBLE keeps the arrow's layout space, unlike GONE used for the badge and footer.
        binding.menuArrrowIcon.visibility = if (item.children.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        binding.menuItemTxt.text = item.name

        hasVisibility(binding.menuItemNew, isTagNew?: false)

    }

    interface MenuItemEvents {
        fun onMenuItemClickListener(item: MenuItem)
    }
}
