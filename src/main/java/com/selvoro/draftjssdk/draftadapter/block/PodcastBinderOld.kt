/*
 * Renders a legacy podcast block with an inline player driven by a shared PodcastController. bind
 * fills the holder from the item's extraBlock, or hides the row when it is absent. Status
 * NotPlaying disables every control, while a Playing status decides which toggle buttons show and
 * where the seek bar sits. The holder wires its buttons once, in init, to controller calls, and
 * keeps the bound PodcastExtras so that play uses the current item's path. A seek is sent only
 * when the user releases the seek bar.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.selvoro.draftjssdk.datatypeslocal.block.PodcastExtras
import com.selvoro.draftjssdk.datatypeslocal.block.PodcastOld
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.ImageLoaderInterface
import com.selvoro.draftjssdk.draftadapter.PodcastController
import com.selvoro.draftjssdk.draftadapter.R

import java.text.SimpleDateFormat
import java.util.Locale

internal open class PodcastBinderOld(
    private val imageLoader: ImageLoaderInterface,
    private val podcastControllerProvider: () -> PodcastController
) : BaseDraftBlockBinder<PodcastOld, PodcastBinderOld.PodcastViewHolderOld>() {

    /**
     * The provider is called once, on first use in createHolder, and that single controller is
     * shared by every holder this binder creates.
     */
    private val podcastController by lazy { podcastControllerProvider() }

    /**
     * Hours appear only when nonzero. For example, 3725 gives 1 h, 2 min and 5 s, shown as
     * "01:02:05", while 65 gives "01:05".
     */
    private fun formatTime(totalTimeInSeconds: Int): String {
        fun Int.format() = toString().padStart(2, '0')

        val hours = totalTimeInSeconds / 3600
        val min = (totalTimeInSeconds / 60) % 60
        val sec = totalTimeInSeconds % 60

        val hoursFormatted = if (hours > 0) "${hours.format()}:" else ""
        val minFormatted = min.format()
        val secFormatted = sec.format()

        return "$hoursFormatted$minFormatted:$secFormatted"
    }

    /**
     * Same parsing as the newer binder's date helper, but the output also includes the time as
     * HH:mm. Any failure yields an empty string.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun getStringForCreatedDate(date: String): String =
        try {
            val datePattern: Locale = Locale.getDefault()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", datePattern)
            dateFormat.parse(date.replace("Z$".toRegex(), "+0000"))?.let {
                val resultDate = SimpleDateFormat("dd/MM/yyyy HH:mm", datePattern).format(it)
                resultDate ?: ""
            } ?: ""
        } catch (e: Exception) {
            ""
        }

    override fun bind(item: PodcastOld, holder: PodcastViewHolderOld) {

        val extraBlock = item.extraBlock
        // With no extraBlock, the row is hidden and podcastExtras is cleared so that the play
        // button does nothing for this item.
        if (extraBlock != null) {
            holder.podcastExtras = extraBlock
            holder.rootView.isVisible = true

            holder.qualifier.text = extraBlock.qualifier
            holder.qualifier.setTextColor(item.style.colorPrimary)

            holder.title.text = extraBlock.title

            holder.credits.text = extraBlock.broadcaster.site.name

            holder.createdDate.text = getStringForCreatedDate(extraBlock.createdAt)

            imageLoader.loadImage(extraBlock.photo.photoMediaRes, holder.image, 0, 0, 0)

            val status = extraBlock.status

            // Controls are disabled only for NotPlaying; every other status enables them.
            val controlsEnabled = status != PodcastExtras.Status.NotPlaying
            holder.seekBar.isEnabled = controlsEnabled
            // The seek bar's max and its progress below both come from values in seconds, so the
            // bar position and the time labels use the same units.
            holder.seekBar.max = extraBlock.metadata.duration.toInt()
            // BlendModeColorFilter needs API 29 (Q). On older versions the seek bar keeps its
            // default colours.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val filter = BlendModeColorFilter(item.style.colorPrimary, BlendMode.SRC_IN)
                holder.seekBar.progressDrawable.colorFilter = filter
                holder.seekBar.thumb.colorFilter = filter
            }

            holder.rewind10.isEnabled = controlsEnabled
            holder.forward10.isEnabled = controlsEnabled

            holder.mute.isEnabled = controlsEnabled
            holder.unmute.isEnabled = controlsEnabled

            // Each pair of buttons toggles with isInvisible, so one of them stays laid out in
            // place. Mute shows while unmuted, unmute while muted, play while paused and pause
            // while playing.
            if (status is PodcastExtras.Status.Playing) {
                holder.mute.isInvisible = status.muted
                holder.unmute.isInvisible = !status.muted
                holder.play.isInvisible = !status.paused
                holder.pause.isInvisible = status.paused

                val time = status.position.toInt()

                holder.seekBar.progress = time

                holder.elapsedTime.text = formatTime(time)
            } else {
                holder.mute.isVisible = true
                holder.unmute.isInvisible = true
                holder.play.isVisible = true
                holder.pause.isInvisible = true

                holder.seekBar.progress = 0
                holder.elapsedTime.text = formatTime(0)
            }

            // The total time is shown from the same duration used for the seek bar's max, whatever
            // the status.
            holder.totalTime.text = formatTime(extraBlock.metadata.duration.toInt())
        } else {
            holder.rootView.isGone = true
            holder.podcastExtras = null
        }
    }

    override fun createHolder(parent: ViewGroup) =
        PodcastViewHolderOld(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_podcast, parent, false),
            podcastController
        )

    /**
     * Views are looked up once, and the listeners set in init outlive rebinds; only podcastExtras
     * changes between items.
     */
    internal class PodcastViewHolderOld(override val rootView: View, podcastController: PodcastController) : GenericHolder {
        val qualifier: TextView = rootView.findViewById(R.id.item_podcast_qualifier)
        val title: TextView = rootView.findViewById(R.id.item_podcast_title)
        val image: ImageView = rootView.findViewById(R.id.item_podcast_image)
        val credits: TextView = rootView.findViewById(R.id.item_podcast_credits)
        val createdDate: TextView = rootView.findViewById(R.id.item_podcast_created_date)
        val seekBar: SeekBar = rootView.findViewById(R.id.item_podcast_seek_bar)
        val play: View = rootView.findViewById(R.id.item_podcast_play)
        val pause: View = rootView.findViewById(R.id.item_podcast_pause)
        val forward10: View = rootView.findViewById(R.id.item_podcast_forward_10)
        val rewind10: View = rootView.findViewById(R.id.item_podcast_replay_10)
        val mute: View = rootView.findViewById(R.id.item_podcast_volume)
        val unmute: View = rootView.findViewById(R.id.item_podcast_volume_off)
        val elapsedTime: TextView = rootView.findViewById(R.id.item_podcast_time_elapsed)
        val totalTime: TextView = rootView.findViewById(R.id.item_podcast_time_total)

        var podcastExtras: PodcastExtras? = null

        // True from the start to the end of a touch on the seek bar.
        var userHoldsSeekBar = false

        init {
            play.setOnClickListener {
                // Play needs the bound item's metadata path, while the other buttons send commands
                // that do not depend on the bound item.
                podcastExtras?.let { podcastController.play(it.metadata.path) }
            }

            pause.setOnClickListener {
                podcastController.pause()
            }

            forward10.setOnClickListener {
                podcastController.forward10()
            }

            rewind10.setOnClickListener {
                podcastController.rewind10()
            }

            mute.setOnClickListener {
                podcastController.mute()
            }

            unmute.setOnClickListener {
                podcastController.unmute()
            }

            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Left empty, so dragging the bar sends nothing to the controller until the touch
                // ends.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                }
                override fun onStartTrackingTouch(bar: SeekBar?) {
                    userHoldsSeekBar = true
                }

                override fun onStopTrackingTouch(bar: SeekBar?) {
                    userHoldsSeekBar = false
                    // Here seekBar is the holder's property, since the callback's own parameter is
                    // named bar. Its progress in seconds is sent as a Double.
                    podcastController.seekTo(seekBar.progress.toDouble())
                }
            })
        }
    }
}
