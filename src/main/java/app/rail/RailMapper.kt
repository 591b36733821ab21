package app.rail

import android.net.Uri
import app.rail.response.RailResponse
import app.shortvideo.model.Rail
import app.shortvideo.model.ShortVideo

object RailMapper {

	// Returns a Uri only when the text contains an http(s) or ftp link
	private fun parseUri(uriString: String?): Uri? {
		val regex = Regex("(?:https?|ftp)://\\S+")
		// Uri.parse receives only the matched link, not the whole string.
		return uriString?.let { regex.find(it) }?.let { Uri.parse(it.value) }
	}

	/**
	 * Missing items give an empty list. Missing fields become 0 or empty strings, and the deep
	 * link comes from the summary.
	 */
	fun toRailInfo(railId: String, response: RailResponse): Rail {
		return Rail(
			id = railId,
			renteNex = response.items.orEmpty().map { item ->
				ShortVideo(
					id = item.content?.video?.id ?: 0,
					thumbURL = item.content?.image?.sizes?.vertical?.url.orEmpty(),
					title = item.content?.title.orEmpty(),
					description = item.content?.summary.orEmpty(),
					ctaUrl = parseUri(item.content?.summary),
					preview = item.content?.video?.previewUrl.orEmpty(),
					duration = item.content?.video?.duration?.toLong() ?: 0L
				)
			}.toMutableList()
		)
	}
}
