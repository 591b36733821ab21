/*
 * Binds a list of optional menu items into RecyclerView rows, where an entry that is null or
 * marked invisible is collapsed to zero size instead of removed, so positions stay fixed. Creating
 * a row stores its original layout params in the view tag, and binding restores them when a
 * recycled row becomes visible again. The context used for icons is captured while view holders
 * are created, so binding depends on creation having run first.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.home.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.globoid.connect.R

internal class MenuAdapter(private val items: List<MenuItem?>) :
    RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {
    private lateinit var context: Context

    class MenuViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    fun find(key: MenuItemKey): MenuItem? {
        return items.firstOrNull { it?.id == key }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        // A null entry is hidden and binds nothing else.
        val view = holder.view
        setupMenuItemVisibility(items[position], view)
        val item = items[position] ?: return
        view.findViewById<AppCompatTextView>(R.id.menu_title).text = item.title
        view.findViewById<AppCompatTextView>(R.id.menu_subtitle).text = item.subtitle
        val icon = holder.view.findViewById<ImageView>(R.id.menu_icon)
        icon.setImageDrawable(ContextCompat.getDrawable(context, item.icon))
        holder.view.setOnClickListener { item.onClickCallback.invoke() }
        // The row matching the last list entry hides its divider.
        if (item == items.last()) {
            holder.view.findViewById<View>(R.id.menu_divisor).visibility = View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(
            R.layout.view_account_management_home_menu_item, parent, false
        )
        this.context = parent.context
        // Kept so setupMenuItemVisibility can restore the size that hideMenuItem overwrites with 0
        // by 0.
        view.tag = view.layoutParams
        return MenuViewHolder(view)
    }

    private fun setupMenuItemVisibility(menuItem: MenuItem?, view: View) =
        menuItem?.run {
            if (menuItem.isVisible.not()) hideMenuItem(view) else view.setVisibility(
                View.VISIBLE
            ).also { view.layoutParams = view.tag as ViewGroup.LayoutParams }
        } ?: hideMenuItem(view)

    private fun hideMenuItem(view: View) = view.run {
        setVisibility(View.GONE)
        // Zero-size params keep the collapsed row from taking space in the list.
        layoutParams = RecyclerView.LayoutParams(0, 0)
    }
}
