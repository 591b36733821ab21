/*
 * Fills a RecyclerView with legend rows for classification ranges, each showing a coloured square
 * and the range name. The list is fixed at construction, so the item count and positions map one
 * to one onto it. onCreateViewHolder inflates a caption row, and onBindViewHolder passes the range
 * at that position to ViewHolder.bind.
 */
package com.selvoro.confront.presentation.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.confront.databinding.ItemListTableCaptionBinding
import com.selvoro.confront.domain.entity.ConfrontClassification
import com.selvoro.core.extensions.ensureHexStringFormat

class AdapterCaption(
    private val listClassificationRange: List<ConfrontClassification.ClassificationRange>
) : RecyclerView.Adapter<AdapterCaption.ViewHolder>() {

    override fun getItemCount(): Int = listClassificationRange.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listClassificationRange[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemListTableCaptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    inner class ViewHolder(
        private val binding: ItemListTableCaptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(classificationRange: ConfrontClassification.ClassificationRange) = with(binding) {

            // A colour is applied only when it is non-null and non-empty, after
            // ensureHexStringFormat prepares it for Color.parseColor. Otherwise the square's
            // background is left as it is. parseColor throws if the resulting string is still not
            // a valid colour.
            classificationRange.color?.takeIf { it.isNotEmpty() }?.run {
                captionSquare.setBackgroundColor(
                    Color.parseColor(
                        this.ensureHexStringFormat()
                    )
                )
            }

            txtCaptionSquare.text = classificationRange.name
        }
    }
}
