/*
 * Base for the family products screen, where subclasses supply only the message text. onCreateView
 * inflates the layout, sets the toolbar, writes the message and fills the list from the
 * "familyProductsExtra" parcelable list in the arguments. It then publishes a screen view event.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.ScreenViewEventType
import com.selvoro.globoid.connect.core.view.components.HtmlTextView
import com.selvoro.globoid.connect.mobile.accountManagement.AccountManagementBaseFragment
import com.selvoro.globoid.connect.mobile.accountManagement.family.products.list.FamilyProductListAdapter
import com.selvoro.globoid.connect.mobile.accountManagement.family.products.model.FamilyProductListItem

/**
 * Fragment with the family products.
 */
internal abstract class FamilyProductsFragment : AccountManagementBaseFragment() {

    /**
     * Read during onCreateView, so subclass getters run while the fragment is attached and can
     * resolve string resources.
     */
    abstract val message: String

    private fun loadProducts(view: View, bundle: Bundle) {
        // If the key is absent or the view has no products_list, no adapter is set and the list
        // stays empty.
        bundle.getParcelableArrayList<FamilyProductListItem>("familyProductsExtra")
            ?.let { products ->
                view.findViewById<RecyclerView>(R.id.products_list)
                    ?.let {
                        // The adapter gets the view lifecycle's coroutine scope, so work it
                        // launches is cancelled when this view is destroyed, not when the fragment
                        // is.
                        it.adapter = FamilyProductListAdapter(products, viewLifecycleOwner.lifecycle.coroutineScope)
                        it.layoutManager = LinearLayoutManager(it.context)
                    }
            }
    }

    private fun setupMessage(view: View) {
        view.findViewById<HtmlTextView>(R.id.message)
            .text = message
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_family_products, container, false)
        setupToolbar(view, R.drawable.ic_arrow_back)
        setupMessage(view)
        arguments?.apply { loadProducts(view, this) }
        // Runs on every view creation, so returning from the back stack logs another screen view.
        EventBus.publisher.publish(ScreenViewEventType.ACCOUNT_MANAGEMENT_FAMILY_PRODUCTS)
        return view
    }
}
