package myfavorites

import myfavorites.di.MyFavoritesKoin
import org.koin.core.Koin
import org.koin.core.KoinComponent

/**
 * Makes Koin lookups use the favourites' own Koin application, the one MyFavoritesKoin.start
 * builds; it must have run first.
 */
interface DiComponent : KoinComponent {
    override fun getKoin(): Koin = MyFavoritesKoin.koin.koin
}
