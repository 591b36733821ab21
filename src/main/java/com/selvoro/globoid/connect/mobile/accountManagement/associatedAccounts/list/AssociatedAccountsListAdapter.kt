/*
 * Renders a fixed list of external associations in a RecyclerView, one row per item with the
 * provider's icon and a formatted provider name. onCreateViewHolder inflates each row and stores
 * the parent's Context. onBindViewHolder uses that Context to load the icon and looks up both
 * child views by id on every bind.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.associatedAccounts.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.mobile.accountManagement.associatedAccounts.model.ExternalAssociation
import java.util.Locale

class AssociatedAccountsListAdapter(private val items: List<ExternalAssociation>) :
    RecyclerView.Adapter<AssociatedAccountsListAdapter.AssociatedAccountsListViewHolder>() {
    /**
     * Set by onCreateViewHolder, which RecyclerView runs before binding the holder it creates;
     * reading it before any holder exists throws.
     */
    private lateinit var context: Context

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: AssociatedAccountsListViewHolder, position: Int) {
        val item = items[position]

        with(holder){
            view.findViewById<ImageView>(R.id.account_icon).setImageDrawable(ContextCompat.getDrawable(context, item.icon))
            // Example: a provider name GOOGLE becomes google, then Google; Locale.ROOT keeps the
            // result the same whatever the device language.
            view.findViewById<AppCompatTextView>(R.id.account).text = item.externalProvider.lowercase(Locale.ROOT).capitalize(Locale.ROOT)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            AssociatedAccountsListViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.view_associated_account_list_item, parent, false)
        context = parent.context

        return AssociatedAccountsListViewHolder(view)
    }

    class AssociatedAccountsListViewHolder(val view: View): RecyclerView.ViewHolder(view)
}
