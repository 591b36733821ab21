/*
 * Shows a block made of a title above a nested list of linked text rows. The binder inflates the
 * block layout and builds a holder that owns one list adapter, attached once when the holder is
 * created. On each bind, the title text is set and the block's item list is handed to that
 * adapter, which redraws its rows. Row clicks go from each row holder straight to the listener
 * given to the binder's constructor.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.annotation.SuppressLint
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvoro.draftjssdk.datatypeslocal.block.EntendaOCaso
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.databinding.ItemRelatedArticlesBinding
import com.selvoro.draftjssdk.draftadapter.databinding.ListEntendaOCasoBinding

/**
 * The listener is not called by the binder itself; it is passed through the holder to every list
 * adapter, and from there to every row.
 */
open class EntendaOCasoBinder(
    private val urlClickedListener: (url: String, hasBotTypeUrl: Boolean) -> Unit
) :
    BaseDraftBlockBinder<EntendaOCaso, EntendaOCasoBinder.EntendaOCasoViewHolder>() {

    /**
     * Rebinding a reused holder reuses its existing adapter, so the rows change in place rather
     * than a new adapter being built.
     */
    override fun bind(item: EntendaOCaso, holder: EntendaOCasoViewHolder) {
        holder.binding.listEntendaOCasoTitle.text = item.data.title
        holder.entendaOCasoAdapter.updateItems(item.data.items)
    }

    override fun createHolder(parent: ViewGroup): EntendaOCasoViewHolder {
        val binding = ListEntendaOCasoBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return EntendaOCasoViewHolder(binding, binding.root)
    }

    /**
     * Declared inner so that its adapter can be built with the enclosing binder's click listener
     * without that listener being passed in.
     */
    inner class EntendaOCasoViewHolder(val binding: ListEntendaOCasoBinding, override val rootView: View) :
        GenericHolder {

        /**
         * Created once per holder, so each block view has its own list of rows.
         */
        val entendaOCasoAdapter = EntendaOCasoAdapter(urlClickedListener)

        init {
            binding.listEntendaOCasoRecyclerview.adapter = entendaOCasoAdapter
        }
    }

    class EntendaOCasoAdapter(
        private val urlClickedListener: (url: String, hasBotTypeUrl: Boolean) -> Unit
    ) : RecyclerView.Adapter<EntendaOCasoAdapter.ViewHolder>() {

        /**
         * The adapter's own backing list; it is changed only through updateItems.
         */
        private val items = mutableListOf<EntendaOCaso.Item>()

        override fun getItemCount(): Int = items.size

        @SuppressLint("NotifyDataSetChanged")
        fun updateItems(items: List<EntendaOCaso.Item>) {
            // Clearing before adding replaces the old rows instead of appending to them; an empty
            // input list leaves the adapter with zero rows.
            this.items.clear()
            this.items.addAll(items)

            // Every row is redrawn, because the new list is not compared with the old one.
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items[position])
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemRelatedArticlesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding, urlClickedListener)
        }

        class ViewHolder(
            private val binding: ItemRelatedArticlesBinding,
            private val urlClickedListener: (url: String, hasBotTypeUrl: Boolean) -> Unit
        ) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Holds the item last bound, so the click listener set up once in init reports the
             * current row's url after the holder is reused; before the first bind it is null and a
             * click does nothing.
             */
            private var item: EntendaOCaso.Item? = null

            init {
                binding.relatedArticlesText.movementMethod = LinkMovementMethod.getInstance()
                // The second listener argument is always false for these rows.
                binding.relatedArticlesText.setOnClickListener {
                    item?.let { urlClickedListener.invoke(it.url, false) }
                }
            }

            fun bind(item: EntendaOCaso.Item) {
                this.item = item

                binding.relatedArticlesText.text = item.title
                binding.relatedArticlesText.setTextColor(item.style.colorPrimary)
            }
        }

    }

}
