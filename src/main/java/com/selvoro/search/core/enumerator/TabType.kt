/*
 * Maps each tab to its display label and chooses which ordered list of labels a tenant gets, based
 * on the tenant URL prefix.
 */
package com.selvoro.search.core.enumerator

enum class TabType(val tabName: String) {
    RECENTS("Recentes"),
    VIDEOS("Vídeo On Demand"),
    BLOG("Blog"),
    RECIPES("Recipe");

    companion object {
        fun getListByTenant(tenant: String): List<String> {
            return when {
                tenant.startsWith("https://gshow") ->
                    listOf(RECENTS, VIDEOS, RECIPES).map { t -> t.tabName }
                tenant.startsWith("https://receitas") ->
                    listOf(BLOG, VIDEOS, RECIPES).map { t -> t.tabName }
                tenant.startsWith("https://g1") ||
                        tenant.startsWith("https://ge") ||
                        tenant.startsWith("https://globoesporte") ->
                    listOf(RECENTS, VIDEOS, BLOG).map { t -> t.tabName }
                else -> throw IllegalArgumentException("If you are not in G family should use newInstance @param customTablist")
            }
        }
    }
}
