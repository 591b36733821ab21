/*
 * Maps a product tenant string, which is either a bare code or a portal URL, to one of the tenant
 * constants; each constant carries a code and a brand color.
 */
package com.selvoro.architecture.enum_

import com.selvoro.architecture.exception.NativeSDKException
import java.io.Serializable
import java.net.URI

enum class Tenant(val code: String, val hexColor: String): Serializable {
    GE("ge", "#06aa48"),
    GSHOW("gshow", "#ec7d00"),
    G1("g1", "#C4170C"),
    RECEITAS("receitas", "#A5147D"),
    GLOBOESPORTE("globoesportes", "#06aa48"),
    CARTOLA("cartola", "#ffaa00");

    companion object {
        private const val HOST = ".news-portal.example"
        private const val HOST_QA = ".qa.news-portal-internal.example"

        fun fromProductTenant(productTenant: String): Tenant {
            // A full URL is reduced to the tenant code taken from its host
            return (productTenant.takeIf { productTenant.contains(HOST) || productTenant.contains(HOST_QA) }
                ?.let {
                    val host = URI(productTenant).host
                    host.replace(HOST, "").replace(HOST_QA, "")
                }
                ?: productTenant)
                .let {
                    // Matching uses the code strings, and "globoesporte" also gives GE.
                    // GLOBOESPORTE's own code has no branch, so that code and any unknown value
                    // throw NativeSDKException.
                    when (it) {
                        GE.code -> GE
                        "globoesporte" -> GE
                        G1.code -> G1
                        GSHOW.code -> GSHOW
                        CARTOLA.code -> CARTOLA
                        RECEITAS.code -> RECEITAS
                        else -> throw NativeSDKException("Este tenant inválido: $it")
                    }
                }
        }
    }
}
