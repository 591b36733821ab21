/*
 * Adapts a fixed list of provider items to a RecyclerView. Each holder is inflated from the
 * list-item layout and receives the shared coroutine scope and the parent's context. Binding
 * passes the item at that position to the holder, which does all per-row work.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.associatedProviders.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.mobile.accountManagement.associatedProviders.model.AssociatedProviderListItem
import kotlinx.coroutines.CoroutineScope

class AssociatedProvidersListAdapter(
    private val items: List<AssociatedProviderListItem>,
    private val scope: CoroutineScope
) : RecyclerView.Adapter<AssociatedProvidersListViewHolder>() {

  override fun getItemCount() = items.size

  /**
   * Only assigned and read inside onCreateViewHolder, so each holder gets the context of the
   * parent it is created for.
   */
  private lateinit var context: Context

  override fun onBindViewHolder(holder: AssociatedProvidersListViewHolder, position: Int) {
    holder.bindItem(items[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssociatedProvidersListViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    val view = layoutInflater.inflate(R.layout.view_associated_provider_list_item, parent, false)
    context = parent.context
    return AssociatedProvidersListViewHolder(view, scope, context)
  }
}
