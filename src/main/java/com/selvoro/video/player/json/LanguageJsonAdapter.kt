/*
 * Serialises language track info to JSON strings: each track becomes an object with a localised
 * label, its language code and role, and a conversion event becomes its language mapping plus both
 * track languages.
 */
package com.selvoro.video.player.json

import android.content.Context
import com.selvoro.video.player.util.LocaleWrapper
import io.meltaria.player.components.LanguageInfo
import io.meltaria.player.playback.LanguageConvertedEvent
import org.json.JSONArray
import org.json.JSONObject

class LanguageJsonAdapter(private val context: Context) : JsonAdapter2<List<LanguageInfo>> {

    private fun toJsonObject(languageInfo: LanguageInfo): JSONObject {
        val jsonObject = JSONObject()
        // Builds a new LocaleWrapper for each track to render the code as a display name.
        jsonObject.put("label", LocaleWrapper(context).displayLanguage(languageInfo.language))
        jsonObject.put("lang", languageInfo.language)
        jsonObject.put("role", languageInfo.role)
        return jsonObject
    }

    override fun toJson(target: List<LanguageInfo>): String {
        val jsonArray = JSONArray()
        target.forEach {
            jsonArray.put(this.toJsonObject(it))
        }
        return jsonArray.toString()
    }

    fun languageInfoToJson(languageInfo: LanguageInfo): String {
        return this.toJsonObject(languageInfo).toString()
    }

    fun convertedEventToJson(languageConvertedEvent: LanguageConvertedEvent): String {
        // Mapping entries become top-level keys; one named track_language or
        // converted_track_language is overwritten by the puts below.
        val jsonObject = JSONObject(languageConvertedEvent.languageMapping ?: emptyMap<String, String>())
        jsonObject.put("track_language", languageConvertedEvent.trackLanguage)
        jsonObject.put("converted_track_language", languageConvertedEvent.convertedTrackLanguage)
        return jsonObject.toString()
    }
}
