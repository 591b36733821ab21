/*
 * Feeds a RecyclerView with transmission rows. It inflates one ItemListTransmissionLiveBinding per
 * holder and gives each holder the list-wide tracking values: URL, period and broadcast status. At
 * bind time it passes the row's item, the login and GPS flags and the four optional click
 * listeners to TransmissionBroadcastingViewHolder.bind, which decides what the row shows. The
 * setters only store the listeners, so rows bound before a setter runs do not get that listener
 * until they are bound again.
 */
package com.selvoro.confront.presentation.adapters.transmission

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.confront.databinding.ItemListTransmissionLiveBinding
import com.selvoro.confront.model.TransmissionBroadcastingItemModel
import com.selvoro.confront.presentation.fragments.player.OnTransmissionItemListener
import com.selvoro.core.domain.entity.PeriodId

class TransmissionBroadcastingAdapter constructor(
    private val transmissionList: List<Any?>,
    private val isLoggedUser: Boolean,
    private val confrontUrl: String,
    private val periodId: PeriodId,
    private val broadcastStatus: String?,
    private val isGpsEnabled: Boolean
) : RecyclerView.Adapter<TransmissionBroadcastingViewHolder>() {

    /**
     * Each listener stays null until its setter runs. A null listener is still passed to the
     * holder, which then attaches no handler for that part of the row.
     */
    private var broadcastingClickListener: OnTransmissionItemListener? = null
    private var broadcastingPrimaryBtnClickListener: View.OnClickListener? = null
    private var broadcastingSecondaryBtnClickListener: BroadcastingSecondaryBtnClickListener? = null
    private var broadcastingMainBtnClickListener: BroadcastingMainBtnClickListener? = null

    override fun getItemCount(): Int {
        return transmissionList.size
    }

    fun setBroadcastingClickListener(broadcastingClickListener: OnTransmissionItemListener) {
        this.broadcastingClickListener = broadcastingClickListener
    }

    fun setBroadcastingMainBtnClickListener(mainBtnClickListener: BroadcastingMainBtnClickListener) {
        this.broadcastingMainBtnClickListener = mainBtnClickListener
    }

    fun setBroadcastingPrimaryBtnClickListener(primaryBtnClickListener: View.OnClickListener) {
        this.broadcastingPrimaryBtnClickListener = primaryBtnClickListener
    }

    fun setBroadcastingSecondaryBtnClickListener(btnClickListener: BroadcastingSecondaryBtnClickListener) {
        this.broadcastingSecondaryBtnClickListener = btnClickListener
    }

    override fun onBindViewHolder(holder: TransmissionBroadcastingViewHolder, position: Int) {
        holder.bind(
            transmissionList[position] as TransmissionBroadcastingItemModel,
            isLoggedUser,
            isGpsEnabled,
            broadcastingClickListener,
            broadcastingPrimaryBtnClickListener,
            broadcastingSecondaryBtnClickListener,
            broadcastingMainBtnClickListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransmissionBroadcastingViewHolder {
        val binding: ItemListTransmissionLiveBinding = ItemListTransmissionLiveBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // These values are passed at creation rather than at bind because they are the same for
        // every row, and the holder uses them only in its tracking calls.
        return TransmissionBroadcastingViewHolder(binding, confrontUrl, periodId, broadcastStatus)
    }
}
