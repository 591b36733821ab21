/*
 * Binds one product row by setting its description text and loading its logo URL into the icon
 * view. The download runs on the IO dispatcher inside a coroutine launched in the given scope.
 * Holders are reused across rows, so each bind cancels the previous icon load and clears the icon
 * first. This keeps a stale image from landing on the new item.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.products.list

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.core.view.components.ImageDownloader
import com.selvoro.globoid.connect.mobile.accountManagement.family.products.model.FamilyProductListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class FamilyProductListViewHolder(
    val view: View,
    private val scope: CoroutineScope,
    val context: Context
) : RecyclerView.ViewHolder(view) {

    private var imageDownloader: ImageDownloader = ImageDownloader()

    /**
     * Holds the load started by the most recent bind and is null until the first bind.
     */
    private var iconJob: Job? = null

    private fun downloadProductIcon(url: String) {
        // Cancelling before launching drops a late download for the row previously shown here, so
        // it cannot overwrite this item's icon.
        iconJob?.cancel()
        view.findViewById<ImageView>(R.id.product_icon).setImageDrawable(null)
        iconJob = scope.launch {
            try {
                val bitmap = withContext(Dispatchers.IO) {
                    imageDownloader(url)
                }
                view.findViewById<ImageView>(R.id.product_icon).setImageBitmap(bitmap)
            } catch (e: ImageDownloader.ImageDownloaderException) {
                // Fall back to the default product icon when the download fails
                view.findViewById<ImageView>(R.id.product_icon).setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_product)
                )
            }
        }
    }

    fun bindFamilyProductItem(productItem: FamilyProductListItem) {
        this.downloadProductIcon(productItem.logo)
        view.findViewById<AppCompatTextView>(R.id.product_description).setText(productItem.description)
    }
}
