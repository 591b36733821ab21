/*
 * Shows MenuItem rows through MenuItemViewHolder and hands every holder the same click listener
 * and tagNew list. A DiffUtil callback lets list updates animate per item.
 */
package com.selvoro.menu.presentation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.selvoro.menu.databinding.MenuItemViewHolderBinding
import com.selvoro.menu.domain.model.MenuItem
import com.selvoro.menu.enums.MenuType

class MenuAdapter(
    private val listener: MenuItemViewHolder.MenuItemEvents,
    private val type: MenuType,
    private val tagNew: ArrayList<String>? = null
) : ListAdapter<MenuItem, MenuItemViewHolder>(diffUtilCallback) {

    private fun showFooter(position: Int): Boolean {
        // True only for the last row of a top-level menu: with 5 items, position 4 gets the footer
        // when type is MENU.
        return itemCount == position + 1 && type == MenuType.MENU
    }

    companion object {
        private val diffUtilCallback = object : DiffUtil.ItemCallback<MenuItem>() {
            // Rows are matched by url alone, so two items with null urls count as the same item.
            override fun areItemsTheSame(oldItem: MenuItem, newItem: MenuItem): Boolean =
                oldItem.url == newItem.url

            // Content changes rely on MenuItem's equals.
            override fun areContentsTheSame(oldItem: MenuItem, newItem: MenuItem): Boolean =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        holder.bind(getItem(position), showFooter = showFooter(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder =
        MenuItemViewHolder(
            binding = MenuItemViewHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener = listener,
            tagNew = tagNew
        )
}
