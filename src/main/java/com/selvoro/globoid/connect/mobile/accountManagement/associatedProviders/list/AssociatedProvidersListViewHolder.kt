/*
 * Fills one provider row with its name, message, date, icon, and expanded or collapsed state. The
 * icon loads in the adapter's coroutine scope. A click animates the expanded area and arrow, then
 * flips the item's isExpanded flag. Because bindItem reads that flag, a recycled row shows the
 * state that was last toggled.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.associatedProviders.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.core.view.components.ImageDownloader
import com.selvoro.globoid.connect.mobile.accountManagement.associatedProviders.model.AssociatedProviderListItem
import com.selvoro.globoid.connect.mobile.components.Animations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AssociatedProvidersListViewHolder(
    private val view: View,
    private val scope: CoroutineScope,
    private val context: Context
) : RecyclerView.ViewHolder(view) {

  private val animations = Animations()
  internal val imageDownloader = ImageDownloader()
  /**
   * The running icon download for this row, kept so a rebind can cancel it.
   */
  private var iconJob: Job? = null

  private fun downloadProviderIcon(downloadUrl: String) {
    // Cancelling and clearing first stops a recycled row from showing, or later receiving, the
    // previous provider's icon.
    iconJob?.cancel()
    view.findViewById<ImageView>(R.id.provider_icon).setImageDrawable(null)
    iconJob = scope.launch {
      try {
        // The download runs on IO and the bitmap is set back in the scope's context. Only
        // ImageDownloaderException falls back to the default icon.
        val bitmap = withContext(Dispatchers.IO) {
          imageDownloader(downloadUrl)
        }
        view.findViewById<ImageView>(R.id.provider_icon).setImageBitmap(bitmap)
      } catch (exception: ImageDownloader.ImageDownloaderException) {
        view.findViewById<ImageView>(R.id.provider_icon).setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_associated_providers)
        )
      }
    }
  }

  private fun setupOnCellClickListener(
      view: View,
      associatedProviderListItem: AssociatedProviderListItem
  ) {
    view.setOnClickListener {
      // Expanded rows collapse and turn the arrow to 90 degrees. Collapsed rows expand and turn it
      // to 270. The flag flips after the animation starts.
      if (associatedProviderListItem.isExpanded) {
        animations.collapseView(view.findViewById<LinearLayout>(R.id.expanded_area))
        animations.rotateView(view.findViewById<ImageView>(R.id.arrow_icon), 90f)
      } else {
        animations.expandView(view.findViewById<LinearLayout>(R.id.expanded_area))
        animations.rotateView(view.findViewById<ImageView>(R.id.arrow_icon), 270f)
      }
      associatedProviderListItem.isExpanded = !associatedProviderListItem.isExpanded
    }
  }

  fun bindItem(provider: AssociatedProviderListItem) {
    // The listener is replaced on each bind so clicks toggle the item currently shown.
    setupOnCellClickListener(view, provider)
    // A collapse leaves its last frame's height behind, so the area gets its own height back too.
    view.findViewById<LinearLayout>(R.id.expanded_area).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    // Set without animation, to the same end states the click handler animates to.
    view.findViewById<LinearLayout>(R.id.expanded_area).visibility =
        if (provider.isExpanded) View.VISIBLE else View.GONE
    view.findViewById<ImageView>(R.id.arrow_icon).rotation = if (provider.isExpanded) 270f else 90f
    downloadProviderIcon(provider.imageUrl)
    view.findViewById<AppCompatTextView>(R.id.provider_name).text = provider.name
    view.findViewById<TextView>(R.id.provider_message).text = provider.message
    view.findViewById<TextView>(R.id.provider_association_date).text = context.getString(
            R.string.associated_providers_associated_date_text,
            provider.associationDate
    )
  }
}
