/*
 * Shows one row per video of a matchup tab: the thumbnail, the timing texts, the title and
 * subtitle, and an optional strip with the team badge plus the player's photo and name when an
 * athlete is attached. updateList copies the list and rebinds everything. bind picks one of three
 * layouts depending on whether teamDetails and athleteDetails are present, and sets matching
 * accessibility descriptions. Tapping the thumbnail passes that row's video to the startVideoTab
 * callback given to the constructor.
 */
package com.selvoro.confront.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.confront.R
import com.selvoro.confront.domain.entity.VideoTabConfront
import com.selvoro.core.extensions.renderPng
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

/**
 * Invoked with the tapped row's video; the adapter does nothing else on click.
 */
internal class AdapterVideo(
  private val startVideoTab: ((VideoTabConfront) -> Unit)
) :

  RecyclerView.Adapter<AdapterVideo.VideoViewHolder>() {
  private val videoTabConfront = arrayListOf<VideoTabConfront>()
  override fun getItemCount(): Int = videoTabConfront.size

  /**
   * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound
   * without per-item animations.
   */
  fun updateList(list: List<VideoTabConfront>) {
    videoTabConfront.clear()
    videoTabConfront.addAll(list)
    this.notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
    holder.bind(videoTabConfront, position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val viewVideo = inflater.inflate(
      R.layout.item_list_tab_video, parent, false
    )
    return VideoViewHolder(viewVideo)
  }

  internal inner class VideoViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Prefix for thumbnail URLs; bind appends the video id and ".png".
     */
    private val THUMB_VIDEO = "https://thumbs.example/x720/"

    private val imgBackgroundVideo =
      itemView.findViewById<ImageView>(R.id.img_background_video)
    private val txtTimerVideo = itemView.findViewById<TextView>(R.id.txt_timer_video)
    private val txtTitleVideo = itemView.findViewById<TextView>(R.id.txt_title_video)
    private val txtTimeVideo = itemView.findViewById<TextView>(R.id.txt_time_video)
    private val txtSubTitleVideo = itemView.findViewById<TextView>(R.id.txt_subtitle_video)
    private val imgPlayer = itemView.findViewById<CircleImageView>(R.id.img_player)
    private val imgShield = itemView.findViewById<ImageView>(R.id.img_shield)
    private val txtNameClubOrPlayer =
      itemView.findViewById<TextView>(R.id.txt_name_club_or_player)
    private val txtNameClub = itemView.findViewById<TextView>(R.id.txt_name_club)
    private val llPlayerAndShield =
      itemView.findViewById<LinearLayout>(R.id.ll_player_and_shield)

    private fun playVideo(video: VideoTabConfront) {
      startVideoTab(video)
    }

    /**
     * Runs on every bind, so a recycled view's old listener is replaced with one for the video now
     * shown.
     */
    private fun setListeners(video: VideoTabConfront) {
      imgBackgroundVideo.setOnClickListener { playVideo(video) }
    }

    /**
     * There are three cases. With a team and an athlete, the row shows the badge, the team name,
     * the photo and the player name. With a team alone, it shows only the badge, with the team
     * name in the shared name field. With no team, the strip is hidden. Visibility is set in every
     * case because the holder may come from a row that used another case.
     */
    fun bind(videoTabConfront: ArrayList<VideoTabConfront>, position: Int) {
      val context = itemView.context
      if (videoTabConfront[position].teamDetails != null) {
        llPlayerAndShield.visibility = View.VISIBLE
        // With an athlete, show the player's photo and name next to the team badge
        if (videoTabConfront[position].athleteDetails != null) {
          imgPlayer.visibility = View.VISIBLE
          txtNameClub.visibility = View.VISIBLE
          // The image is cleared first and the photo is loaded only when photoUrl is non-null.
          imgPlayer.setImageDrawable(null)
          videoTabConfront[position].athleteDetails?.photoUrl?.let {
            imgPlayer.renderPng(it)
          }
          txtNameClubOrPlayer.text = videoTabConfront[position].athleteDetails?.popularName
          // Falls back to a generic player label when popularName is null, so the description is
          // never formatted from a missing name.
          imgPlayer.contentDescription = context.getString(
            R.string.confront_accessibility_player_photo,
            videoTabConfront[position].athleteDetails?.popularName
              ?: context.getString(R.string.confront_accessibility_generic_player)
          )

          videoTabConfront[position].teamDetails?.badgePng.let {
            imgShield.renderPng(it)
          }
          txtNameClub.text = videoTabConfront[position].teamDetails?.popularName
          imgShield.contentDescription = context.getString(
            R.string.confront_accessibility_team_badge,
            videoTabConfront[position].teamDetails?.popularName ?: ""
          )

        }
        // Without an athlete, only the team badge and name are shown
        else {
          videoTabConfront[position].teamDetails?.badgePng.let {
            imgShield.renderPng(it)
          }
          txtNameClubOrPlayer.text = videoTabConfront[position].teamDetails?.popularName
          imgShield.contentDescription = context.getString(
            R.string.confront_accessibility_team_badge,
            videoTabConfront[position].teamDetails?.popularName ?: ""
          )
          // The photo and the second name line are hidden, and the photo's description is cleared;
          // the team name already sits in txtNameClubOrPlayer.
          imgPlayer.visibility = View.GONE
          txtNameClub.visibility = View.GONE
          imgPlayer.contentDescription = null

          // In this layout the badge gets wrap-content size with zero margins.
          val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
          )
          params.setMargins(0, 0, 0, 0)
          imgShield.layoutParams = params
        }
      } else {
        // With no team, both descriptions are cleared so that text left from a recycled row is not
        // announced.
        llPlayerAndShield.visibility = View.GONE
        imgPlayer.contentDescription = null
        imgShield.contentDescription = null
      }
      txtTimerVideo.text = videoTabConfront[position].timeVideoFormatted
      txtTitleVideo.text = videoTabConfront[position].titleVideo
      txtTimeVideo.text = videoTabConfront[position].timeVideo
      txtSubTitleVideo.text = videoTabConfront[position].subTitleVideo
      // Example: idVideo 42 gives the prefix followed by "42.png".
      val url = "$THUMB_VIDEO${videoTabConfront[position].idVideo}.png"
      if (url.lowercase(Locale.ROOT).contains(".png")) {
        imgBackgroundVideo.renderPng(url)
      }
      // The thumbnail's description names the video by its title.
      imgBackgroundVideo.contentDescription = context.getString(
        R.string.confront_accessibility_video_thumbnail,
        videoTabConfront[position].titleVideo
      )
      setListeners(videoTabConfront[position])
    }
  }
}
