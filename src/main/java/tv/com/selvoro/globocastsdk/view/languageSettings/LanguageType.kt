package tv.com.selvoro.globocastsdk.view.languageSettings

/**
 * The kind of track a language entry selects.
 */
enum class LanguageType {
    AUDIO,
    SUBTITLE
}
