// Stand-in for NPAW Youbora's utilities, which no registry serves.
package com.npaw.youbora.lib6

import java.util.Locale

object YouboraUtil {
    /**
     * "<width>x<height>@<bitrate>" with the bitrate in bps, Kbps or Mbps, e.g. 1280, 720, 2500000.0
     * gives "1280x720@2.50Mbps"; a missing part is left out.
     */
    @JvmStatic
    fun buildRenditionString(width: Int, height: Int, bitrate: Double): String {
        val size = if (width > 0 && height > 0) "${width}x$height" else ""
        val rate = when {
            bitrate <= 0 -> ""
            bitrate < 1e3 -> String.format(Locale.US, "%.0fbps", bitrate)
            bitrate < 1e6 -> String.format(Locale.US, "%.0fKbps", bitrate / 1e3)
            else -> String.format(Locale.US, "%.2fMbps", bitrate / 1e6)
        }
        return if (size.isNotEmpty() && rate.isNotEmpty()) "$size@$rate" else size + rate
    }
}
