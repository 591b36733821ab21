/*
 * Builds the event repository: a GA service from the Retrofit factory and a tracking list whose
 * first entry is always the fixed id.
 */
package analytics3

import app.shortvideo.model.AnalyticData
import app.shortvideo.repository.EventRepository
import com.selvoro.rentenex.network.ga.GARepository
import com.selvoro.rentenex.network.ga.GARetrofitFactory
import com.selvoro.rentenex.network.ga.GAService

object AnalyticsRepositoryProvider {

    fun createRepository(
        extraUA: String?,
        productName: String
    ): EventRepository {
        val googleAnalyticsService = GARetrofitFactory.create(GAService::class.java)
        val trackingList = mutableListOf(AnalyticData("UA-XXXXXXXX-X", productName))
        // A null extraUA adds nothing, leaving one entry; otherwise the extra id comes second,
        // with the same product name.
        extraUA?.let { trackingList.add(AnalyticData(it, productName)) }
        return GARepository(
            googleAnalyticsService,
            trackingList
        )
    }
}
