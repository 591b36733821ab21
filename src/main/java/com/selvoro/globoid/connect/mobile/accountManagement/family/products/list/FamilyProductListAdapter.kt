/*
 * Shows family product items in a RecyclerView, one row per element of the given list. Each row
 * uses a fixed layout and gets its item from its view holder. The coroutine scope is handed to
 * every holder, which uses it to load that row's icon.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.products.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.mobile.accountManagement.family.products.model.FamilyProductListItem
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

internal class FamilyProductListAdapter(
    private val items: ArrayList<FamilyProductListItem>,
    private val scope: CoroutineScope
) : RecyclerView.Adapter<FamilyProductListViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FamilyProductListViewHolder, position: Int) {
        holder.bindFamilyProductItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyProductListViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_family_product_list_item, parent, false)
        return FamilyProductListViewHolder(view, scope, parent.context)
    }
}
