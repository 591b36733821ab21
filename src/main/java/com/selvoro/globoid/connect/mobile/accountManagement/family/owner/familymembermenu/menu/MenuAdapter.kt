/*
 * Shows a fixed list of menu items in a RecyclerView, one inflated row per item with its label,
 * icon and click callback. onCreateViewHolder keeps the parent's context, and onBindViewHolder
 * later uses it to load each icon, so binding depends on a holder having been created first.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymembermenu.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.globoid.connect.R

internal class MenuAdapter(
    private val items: List<MenuItem>
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    /**
     * Set in onCreateViewHolder; reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    class MenuViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_family_member_menu_item, parent, false)
        context = parent.context
        return MenuViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val item = items[position]
        with (holder) {
            view.findViewById<AppCompatTextView>(R.id.menu_label).text = item.title
            view.findViewById<ImageView>(R.id.menu_icon).setImageDrawable(ContextCompat.getDrawable(context, item.icon))
            // Clicking anywhere on the row runs the item's callback with no arguments.
            view.setOnClickListener { item.callback() }

            // The last item has no divider below it
            if (item == items.last()) {
                // INVISIBLE hides the divider but keeps its space in the row layout, unlike GONE.
                view.findViewById<View>(R.id.divisor).visibility = View.INVISIBLE
            }
        }
    }
}
