/*
 * Holds four required ad strings: account, CMS id, custom data and unit.
 */
package app.team.model

data class AdsData(
    val adAccountId: String,
    val adCmsId: String,
    val adCustomData: String,
    val adUnit: String
)
