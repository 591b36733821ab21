/*
 * Fills one recycled device-list row from a DeviceListItem and sends its clicks back through a
 * callback. bind sets every view it touches on each call, in both the shown and the hidden state,
 * so nothing from a row's previous item carries over. Each private helper maps the item's type to
 * one visual choice.
 */
package tv.com.selvoro.globocastsdk.view.deviceList.listView

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import resources.CastColors
import resources.EvsaNiaIds
import resources.DrawableResources
import resources.ResStrings
import dimensions.DimensionResolver

internal class DeviceListItemViewHolder(view: View): RecyclerView.ViewHolder(view) {
    fun bind(
        item: DeviceListItem,
        isLast: Boolean,
        onSelect: (DeviceListItem) -> Unit,
    ) {
        // Each lookup uses !!, so binding throws if the row layout lacks any of these ids.
        itemView.findViewById<FrameLayout>(EvsaNiaIds.divider)!!.visibility = (!isLast).visibilityOf()
        itemView.findViewById<TextView>(EvsaNiaIds.title)!!.text = item.textFor()
        itemView.findViewById<TextView>(EvsaNiaIds.connectingLabel)!!.visibility = (item.type == DeviceListItem.Type.CONNECTING).visibilityOf()

        // SEARCH and CONNECTING have no icon, so the tint and image are skipped and the spinner
        // shows instead. For example, a CONNECTING row shows the spinner, the connecting label and
        // the device name.
        val icon = item.iconFor()?.also { icon ->
            itemView.findViewById<ImageView>(EvsaNiaIds.icon)!!.setColorFilter(item.colorFilterFor())
            itemView.findViewById<ImageView>(EvsaNiaIds.icon)!!.setImageResource(icon)
        }
        itemView.findViewById<ImageView>(EvsaNiaIds.icon)!!.visibility = (icon != null).visibilityOf()
        itemView.findViewById<ProgressBar>(EvsaNiaIds.progress)!!.visibility = (icon == null).visibilityOf()
        itemView.findViewById<TextView>(EvsaNiaIds.title)!!.setTextColor(item.textColorFor())

        // The listener is replaced on every bind, so a click reports the item currently shown.
        itemView.setOnClickListener { onSelect(item) }
    }

    @DrawableRes
    private fun DeviceListItem.iconFor(): Int? =
        when (type) {
            DeviceListItem.Type.DEVICE -> DrawableResources.icDevice
            DeviceListItem.Type.CONNECTED -> DrawableResources.icConnected
            DeviceListItem.Type.TRY_AGAIN -> DrawableResources.icTryAgain
            DeviceListItem.Type.CANCEL -> DrawableResources.icCancel
            else -> null
        }

    /**
     * DEVICE, CONNECTING and CONNECTED rows show the device name; a null device gives an empty
     * string.
     */
    private fun DeviceListItem.textFor(): String =
        when (type) {
            DeviceListItem.Type.DEVICE -> device?.name
            DeviceListItem.Type.TRY_AGAIN -> DimensionResolver.getString(ResStrings.tryAgain)
            DeviceListItem.Type.CANCEL -> DimensionResolver.getString(ResStrings.cancel)
            DeviceListItem.Type.SEARCH -> DimensionResolver.getString(ResStrings.searching)
            else -> device?.name
        } ?: ""

    private fun DeviceListItem.colorFilterFor(): ColorFilter {
        val primaryColorId = if (type == DeviceListItem.Type.CONNECTED) {
            CastColors.connectedIconTint
        } else {
            CastColors.iconTint
        }
        val primaryColor = ContextCompat.getColor(itemView.context, primaryColorId)
        // SRC_ATOP paints the colour only over the icon's drawn pixels, so the glyph's shape and
        // transparency are kept.
        return PorterDuffColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP)
    }

    @ColorInt
    private fun DeviceListItem.textColorFor() =
        when (type) {
            DeviceListItem.Type.CONNECTED -> DimensionResolver.getColor(CastColors.connectedText)
            DeviceListItem.Type.SEARCH -> DimensionResolver.getColor(CastColors.searchText)
            DeviceListItem.Type.CONNECTING -> DimensionResolver.getColor(CastColors.connectingText)
            else -> DimensionResolver.getColor(CastColors.defaultText)
        } ?: 0

    private fun Boolean.visibilityOf() =
        if (this) {
            View.VISIBLE
        } else {
            // GONE, not INVISIBLE, so hidden views take no layout space.
            View.GONE
        }
}
