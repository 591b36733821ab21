/*
 * Fixed table of feed sections, each with a slug id, display title, background hex color and emoji
 * image URL. Ids do not always match the constant names: PODCASTS uses "podcast". OUTROS and
 * PODCASTS share one color, as do the last two entries.
 */
package com.dortavik.feedcore.presentation.ui.viewholder

enum class Jujubinha(val id: String, val section: String, val backgroundColor: String, val emojiUrl: String) {
    OUTROS("outros", "Outros", "#FF6700", "https://static.example/emojis/emoji-programas.png"),
    TUDO_MAIS("tudo-mais", "Tudo Mais", "#D7008D", "http://images.example/emoji-trends.png"),
    NOVELAS("novelas", "Novelas", "#E72500", "http://images.example/emoji-novelas.png"),
    REALITIES("realities", "Realities", "#5001B3", "http://images.example/emoji-realities.png"),
    PODCASTS("podcast", "Podcasts", "#FF6700", "http://images.example/emoji-podcasts.png"),
    MODA_E_BELEZA("moda-e-beleza", "Moda e Beleza", "#9B00D4", "http://images.example/emoji-beleza.png"),
    HOROSCOPO_ETC("horoscopo-etc", "Horóscopo Etc", "#9B00D4", "http://images.example/emoji-horoscopo.png")
}
