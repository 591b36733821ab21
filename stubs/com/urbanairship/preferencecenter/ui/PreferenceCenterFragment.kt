// Stand-in for the Urban Airship SDK's preference center screen, which no registry serves: the
// preference center of the given id, as the JSON file that the system property
// "airship.preferencecenters" names defines it (there is no Airship backend to ask): its name and
// description, then each section's name and its channel subscription lists as switches, on while
// the channel is subscribed to the list; a switch subscribes the channel to its list or
// unsubscribes it. An id the file doesn't define shows an empty center.
package com.urbanairship.preferencecenter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.urbanairship.UAirship
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class PreferenceCenterFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        fun text(value: String, size: Float) = TextView(context).apply {
            text = value
            textSize = size
            setPadding(0, padding / 2, 0, padding / 2)
        }
        val center = findCenter(requireArguments().getString(ARG_PREFERENCE_CENTER_ID).orEmpty())
        val channel = UAirship.shared().channel
        center?.optJSONObject("display")?.let {
            column.addView(text(it.optString("name"), 22f))
            column.addView(text(it.optString("description"), 14f))
        }
        center?.optJSONArray("sections").objects().forEach { section ->
            column.addView(text(section.optJSONObject("display")?.optString("name").orEmpty(), 18f))
            section.optJSONArray("items").objects().filter { it.optString("type") == "channel_subscription" }.forEach { item ->
                val listId = item.getString("subscription_id")
                column.addView(Switch(context).apply {
                    text = item.optJSONObject("display")?.optString("name")
                    textSize = 16f
                    minHeight = padding * 3
                    isChecked = listId in channel.getSubscriptionLists()
                    setOnCheckedChangeListener { _, subscribe -> channel.editSubscriptionLists().mutate(listId, subscribe).apply() }
                })
            }
        }
        return ScrollView(context).apply { addView(column) }
    }

    private fun findCenter(id: String): JSONObject? {
        val file = System.getProperty(PREFERENCE_CENTERS_PROPERTY)?.let(::File)?.takeIf { it.isFile } ?: return null
        return JSONArray(file.readText()).objects().firstOrNull { it.optString("id") == id }
    }

    private fun JSONArray?.objects(): List<JSONObject> = if (this == null) emptyList() else (0 until length()).map(::getJSONObject)

    companion object {
        private const val ARG_PREFERENCE_CENTER_ID = "preference_center_id"
        private const val PREFERENCE_CENTERS_PROPERTY = "airship.preferencecenters"

        @JvmStatic
        fun create(preferenceCenterId: String) = PreferenceCenterFragment().apply {
            arguments = Bundle().apply { putString(ARG_PREFERENCE_CENTER_ID, preferenceCenterId) }
        }
    }
}
