/*
 * Builds a two-level menu entry: a parent titled by the menu_confront string resource, with one
 * child per table entry that pairs a localized label with a page URL. The URL-to-label table lives
 * in the companion object, so it is built once and shared by every instance, while
 * getConfrontMenuItem resolves the labels against the Resources passed in on each call.
 */
package com.selvoro.menu

import android.content.res.Resources
import com.selvoro.menu.domain.model.MenuItem

class ConfrontMenuUtils {
    companion object {
        /**
         * Keys are page URLs and values are string resource ids; mapOf keeps insertion order, so
         * children appear in the order listed here, and a repeated URL key would keep only its
         * last label.
         */
        private val confrontList = mapOf(
            "https://sports.example/pa/futebol/copa-do-brasil/jogo/02-03-2023/aguia-de-maraba-botafogo-pb.ghtml" to R.string.menu_confront_maraba,
            "https://sports.example/beta/jogo/mogi-mirim-duque-de-caxias.ghtml" to R.string.menu_confront_mogi,
            "https://sports.example/beta/jogo/01-06-2013/penapolense-juventude.ghtml" to R.string.menu_confront_penapolense,
            "https://sports.example/beta/jogo/01-06-2013/barra-da-tijuca-mesquita.ghtml" to R.string.menu_confront_tijuca,
            "https://sports.example/beta/jogo/02-06-2013/rubro-condor.ghtml" to R.string.menu_confront_rubro,
            "https://sports.example/futebol/copa-sp-de-futebol-junior/jogo/25-01-2023/palmeiras-america-mg.ghtml" to R.string.menu_confront_knockout_phase,
            "https://sports.example/rr/futebol/campeonato-roraimense/jogo/28-03-2023/atletico-sampaio-rio-negro-rr.ghtml" to R.string.menu_confront_round_group_phase,
            "https://sports.example/futebol/futebol-internacional/futebol-ingles/jogo/26-12-2022/Astonvilla-Liverpool.ghtml" to R.string.menu_confront_round_phase,
            "https://sports.example/futebol/copa-do-mundo/jogo/18-12-2022/argentina-franca.ghtml" to R.string.menu_confront_cup_final,
            "https://sports.example/es/futebol/campeonato-capixaba/jogo/31-03-2023/real-noroeste-porto-vitoria.ghtml" to R.string.menu_confront_odds,
            "https://sports.example/futebol/brasileirao-sub-20/jogo/06-03-2023/santos-sao-paulo.ghtml" to R.string.menu_confront_santos,
            "https://sports.example/futebol/futebol-internacional/liga-conferencia/jogo/07-06-2023/fiorentina-Westham.ghtml" to R.string.menu_confront_fiorentina,
            "https://sports.example/mg/futebol/brasileirao-serie-a/jogo/22-10-2023/atletico-mg-cruzeiro.ghtml" to R.string.menu_confront_atletico,
        )
    }

    /**
     * A new MenuItem tree is built on every call, each child getting its label from the resource
     * id and the URL as its second argument; labels follow the Resources passed in, so a
     * configuration change shows up when this is called again.
     */
    fun getConfrontMenuItem(res: Resources): MenuItem {
        return MenuItem(
            name = res.getString(R.string.menu_confront),
            children = ArrayList(confrontList.map { MenuItem(res.getString(it.value), it.key) })
        )
    }
}
