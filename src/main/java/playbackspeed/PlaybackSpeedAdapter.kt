/*
 * Shows playback speeds in a RecyclerView and marks the speed saved in shared preferences with a
 * semi-bold title and a visible icon. Every bind appends its holder to holders. The selection
 * callback handed to the holder walks that list and gives the other rows a regular font and a
 * hidden icon.
 */
package playbackspeed

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.audiopubplayer.R.layout
import audioplayer.speed.PlaybackSpeedViewHolder
import com.selvoro.audiopubplayer.model.AlroTorTheme
import app.layout.AlroTorPlayerView
import com.selvoro.audiopubplayer.domain.PlaybackSpeed

class PlaybackSpeedAdapter(
    val playbackSpeeds: ArrayList<PlaybackSpeed>,
    val productColor: String,
    val alroTorTheme: AlroTorTheme,
    val playerContext: FragmentActivity,
    val alroTorPlayerView: AlroTorPlayerView?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val holders: ArrayList<PlaybackSpeedViewHolder> = ArrayList()

    override fun getItemCount() = playbackSpeeds.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layout.playback_speed_list_item, parent, false)
        return PlaybackSpeedViewHolder(view, playerContext, alroTorTheme)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as PlaybackSpeedViewHolder, position)
    }

    fun bindHolder(holder: PlaybackSpeedViewHolder, position: Int) {
        val playbackSpeed = playbackSpeeds[position]
        holders.add(holder)
        holder.applyThemeTint(productColor)
        holder.speedTitle.text = playbackSpeed.value.first
        val context = holder.itemView.context
        val sharedPref =
            context.getSharedPreferences("AUDIO_PLAYER_FILE_PREFERENCES", Context.MODE_PRIVATE)
        // When the key is absent, the default NORMAL is used, so the NORMAL row is the one marked.
        val speed = sharedPref.getString("PLAYBACK_SPEED_SELECTED", "NORMAL")

        // The saved name is turned back into a PlaybackSpeed and compared with this row's entry.
        // Only a match changes the styling here, and a non-match leaves the holder as it was.
        PlaybackSpeed.valueOf(speed ?: "NORMAL").let { currentSpeed ->
            if (currentSpeed == playbackSpeeds[position]) {
                holder.speedTitle.typeface = Typeface.createFromAsset(holder.itemView.context?.assets, "alroTorPlayerFonts/OpenSans-SemiBold.ttf")
                holder.speedIcon.visibility = View.VISIBLE
            }
        }
        // The callback resets every recorded holder except the one bound here. Inside the lambda,
        // this is the adapter.
        holder.bind(playbackSpeed, alroTorPlayerView) { deselectOthers(this, holder, it) }
    }

    private fun deselectOthers(
        adapter: PlaybackSpeedAdapter,
        holder: PlaybackSpeedViewHolder,
        selectedHolder: PlaybackSpeedViewHolder
    ) {
        // Only holders recorded by bindHolder are reached. The excluded holder is compared with
        // !=, which tests by equals.
        for (otherHolder in adapter.holders) {
            if (holder != otherHolder) {
                otherHolder.speedTitle.typeface =
                    Typeface.createFromAsset(otherHolder.itemView.context?.assets, "alroTorPlayerFonts/OpenSans-Regular.ttf")
                otherHolder.speedIcon.visibility = View.INVISIBLE
            }
        }
    }

}
