/*
 * Binds a recirculation card: it sets the title, wires the click to the card's onClick callback,
 * and loads the image with Glide. When there is no image, it falls back to a plain background
 * taken from feedColor.
 */
package app.ui2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selvoro.rentenex.ui.databinding.RecirculationCardBinding
import com.selvoro.rentenex.ui.rail.RecirculationCard
import app.ui3.DrawableRes2
import app.ui3.ParcelableInt

class RecirculationViewHolder(private val recirculationCardBinding: RecirculationCardBinding) :
    RecyclerView.ViewHolder(recirculationCardBinding.root) {

    /**
     * The cast throws ClassCastException for any item that is not a RecirculationCard.
     */
    fun bind(item: ParcelableInt) =
        with(item as RecirculationCard) {
            recirculationCardBinding.run {
                // Action click
                root.setOnClickListener {
                    // A card without cardUrl ignores clicks even when onClick is set.
                    if(item.cardUrl != null) {
                        item.onClick?.invoke()
                    }
                }

                // Title
                recirculationCardTitle.text = item.cardTitle

                // Image
                if(item.cardImg == null ||
                        Glide.with(root)
                            .load(item.cardImg)
                            .centerCrop()
                            .placeholder(DrawableRes2.placeholderImage)
                            .error(DrawableRes2.errorImage)
                            .into(recirculationCardImage) == null) {
                    // Clearing the request and the drawable matters on a recycled view, where an
                    // earlier card's image could otherwise stay or still arrive. Color.parseColor
                    // throws IllegalArgumentException for a string it cannot parse.
                    Glide.with(root).clear(recirculationCardImage)
                    recirculationCardImage.setImageDrawable(null)
                    item.feedColor?.let {
                        recirculationCardImage.setBackgroundColor(Color.parseColor(it))
                    }
                }
            }
        }
    
    companion object Factory {
        fun create(parent: ViewGroup): RecirculationViewHolder {
            val itemView = RecirculationCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecirculationViewHolder(itemView)
        }
    }
}
