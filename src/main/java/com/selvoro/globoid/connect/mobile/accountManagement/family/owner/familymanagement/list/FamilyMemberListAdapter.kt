/*
 * Feeds a fixed list of family member items into a RecyclerView. Each row inflates the member list
 * item layout and gets a view holder that shares the adapter's coroutine scope. Binding passes the
 * item at that position to the holder.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymanagement.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the list reference it is given and never changes it, so the row count comes straight from
 * the list size.
 */
class FamilyMemberListAdapter(
    private val items: List<FamilyMemberItem>,
    private val scope: CoroutineScope
) :
    RecyclerView.Adapter<FamilyMemberListViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FamilyMemberListViewHolder, position: Int) {
        val familyMemberItem: FamilyMemberItem = items[position]
        holder.bindFamilyMemberItem(familyMemberItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyMemberListViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val layout: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_family_member_list_item, parent, false)
        val context: Context = parent.context
        return FamilyMemberListViewHolder(
            layout,
            context,
            scope
        )
    }
}
