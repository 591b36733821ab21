/*
 * Row model for the language list, where a null type marks a header.
 */
package tv.com.selvoro.globocastsdk.view.languageSettings.listView

import tv.com.selvoro.globocastsdk.view.languageSettings.LanguageType

data class LanguageListItem(val type: LanguageType?, val id: Int, val name: String)
