/*
 * Fetches router configuration for Tenant.ge over GraphQL and stores it through
 * SharedPreferencesManager. saveGeUri builds the query, then launches a coroutine on
 * Dispatchers.IO that executes it and sends the outcome to a local callback object. A response
 * with a product stores that product's two lists as JSON, while a response carrying an exception
 * stores two built-in JSON arrays instead. The method returns before the request finishes, so
 * callers cannot tell from the call itself when, or whether, the preferences were written.
 */
package com.selvoro.data.features.tenant

import android.content.Context

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.navigation.GetUrisByTenantIdQuery
import com.apollographql.apollo.navigation.type.Tenant
import com.selvoro.domain.repository.GeUrisRepository
import com.selvoro.navigation.data.SharedPreferencesManager
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds the Apollo client that sends the query and the preferences manager that receives the
 * router config; each saveGeUri call starts its own independent request.
 */
class GeUrisRepositoryImpl(
    val context: Context,
    val apolloClient: ApolloClient,
    val sharedPreferencesManager: SharedPreferencesManager
) : GeUrisRepository {

    /**
     * Returns at once; the write to preferences happens later on an IO thread, or not at all when
     * the response has neither an exception nor a product.
     */
    override fun saveGeUri() {
        // The query is parameterised by the Tenant.ge value, and its result is read as
        // data.product in onResponse.
        val query = GetUrisByTenantIdQuery(Tenant.ge)

        // Only prepares the call; no request goes out until execute() runs inside the coroutine.
        val queryEnqueue = apolloClient.query(query)
        // An anonymous object kept in a local val, so Kotlin exposes onFailure and onResponse on
        // it directly; it is not registered with Apollo and is invoked only from the coroutine
        // below.
        val callback = object {
            fun onFailure(e: ApolloException) {
                // Logs the failure under ERROR_TAG_LOG before the fallback is written.
                Timber.tag(ERROR_TAG_LOG).e(e.message)

                // The first argument is a JSON array of regex strings, and the second is a JSON
                // array of objects with regex and type keys, in the same order onResponse uses for
                // inAppBrowserUrls and regexRouterList. Any edit must keep both texts valid JSON:
                // a Kotlin escape such as \\\\d becomes \\d in the stored text and \d once the
                // JSON is parsed.
                sharedPreferencesManager.saveRouterConfig("[\n    \".*/sc/futebol/catarinense-segunda-divisao(?:/?(?:index.html)?)$\",\n    \".*/ac/futebol/campeonato-acreano(?:/?(?:index.html)?)$\",\n    \".*/al/futebol/campeonato-alagoano(?:/?(?:index.html)?)$\",\n    \".*/am/futebol/campeonato-amazonense(?:/?(?:index.html)?)$\",\n    \".*/ap/futebol/campeonato-amapaense(?:/?(?:index.html)?)$\",\n    \".*/ba/futebol/campeonato-baiano(?:/?(?:index.html)?)$\",\n    \".*/ce/futebol/campeonato-cearense(?:/?(?:index.html)?)$\",\n    \".*/ce/futebol/cearense-serie-b(?:/?(?:index.html)?)$\",\n    \".*/df/futebol/campeonato-brasiliense(?:/?(?:index.html)?)$\",\n    \".*/es/futebol/campeonato-capixaba(?:/?(?:index.html)?)$\",\n    \".*/es/futebol/capixaba-serie-b(?:/?(?:index.html)?)$\",\n    \".*/es/futebol/copa-espirito-santo(?:/?(?:index.html)?)$\",\n    \".*/eventos/futsal/copa-do-mundo-de-futsal(?:/?(?:index.html)?)$\",\n    \".*/futebol/brasileirao-serie-a(?:/?(?:index.html)?)$\",\n    \".*/futebol/brasileirao-serie-b(?:/?(?:index.html)?)$\",\n    \".*/futebol/brasileirao-serie-c(?:/?(?:index.html)?)$\",\n    \".*/futebol/brasileirao-serie-d(?:/?(?:index.html)?)$\",\n    \".*/futebol/copa-da-asia(?:/?(?:index.html)?)$\",\n    \".*/futebol/copa-do-brasil(?:/?(?:index.html)?)$\",\n    \".*/futebol/copa-do-mundo/$\",\n    \".*/futebol/copa-do-mundo(?:/?(?:index|classificacao)(/|.html)?)$\",\n    \".*/futebol/copa-do-mundo/eliminatorias-africa(?:/?(?:index.html)?)$\",\n    \".*/futebol/copa-do-mundo/eliminatorias-america-do-norte-e-central(?:/?(?:index.html)?)$\",\n    \".*/futebol/copa-do-mundo/eliminatorias-america-do-sul(?:/?(?:index.html)?)$\",\n    \".*/futebol/copa-do-mundo/eliminatorias-asia(?:/?(?:index.html)?)$\",\n    \".*/futebol/copa-do-mundo/eliminatorias-europa(?:/?(?:index.html)?)$\",\n    \".*/futebol/copa-do-mundo/eliminatorias-oceania(?:/?(?:index.html)?)$\",\n    \".*/futebol/copa-do-mundo/eliminatorias-repescagem-mundial(?:/?(?:index.html)?)$\",\n    \".*/futebol/copa-do-nordeste(?:/?(?:index.html)?)$\",\n    \".*/futebol/[cC]opa-[sS][pP]-de-futebol-junior(?:/?(?:index.html)?)$\",\n    \".*/futebol/copa-sul-americana(?:/?(?:index.html)?)$\",\n    \".*/futebol/copa-sul-minas-rio(?:/?(?:index.html)?)$\",\n    \".*/futebol/copa-verde(?:/?(?:index.html)?)$\",\n    \".*/futebol/eliminatorias-da-eurocopa(?:/?(?:index.html)?)$\",\n    \".*/futebol/eurocopa-sub-21(?:/?(?:index.html)?)$\",\n    \".*/futebol/futebol-internacional/futebol-alemao(?:/?(?:index.html)?)$\",\n    \".*/futebol/futebol-internacional/futebol-argentino(?:/?(?:index.html)?)$\",\n    \".*/futebol/futebol-internacional/futebol-chines(?:/?(?:index.html)?)$\",\n    \".*/futebol/futebol-internacional/futebol-espanhol(?:/?(?:index.html)?)$\",\n    \".*/futebol/futebol-internacional/futebol-frances(?:/?(?:index.html)?)$\",\n    \".*/futebol/futebol-internacional/futebol-ingles(?:/?(?:index.html)?)$\",\n    \".*/futebol/futebol-internacional/futebol-italiano(?:/?(?:index.html)?)$\",\n    \".*/futebol/futebol-internacional/futebol-portugues(?:/?(?:index.html)?)$\",\n    \".*/futebol/futebol-internacional/liga-dos-campeoes(?:/?(?:index.html)?)$\",\n    \".*/futebol/futebol-internacional/mls(?:/?(?:index.html)?)$\",\n    \".*/futebol/libertadores(?:/?(?:index.html)?)$\",\n    \".*/futebol/liga-dos-campeoes(?:/?(?:index.html)?)$\",\n    \".*/futebol/liga-europa(?:/?(?:index.html)?)$\",\n    \".*/futebol/mundial-feminino(?:/?(?:index.html)?)$\",\n    \".*/futebol/mundial-sub-17(?:/?(?:index.html)?)$\",\n    \".*/futebol/mundial-sub-20(?:/?(?:index.html)?)$\",\n    \".*/futebol/primeira-liga(?:/?(?:index.html)?)$\",\n    \".*/futebol/sul-americano-sub-17(?:/?(?:index.html)?)$\",\n    \".*/futebol/sul-americano-sub-20(?:/?(?:index.html)?)$\",\n    \".*/futebol/torneio-da-florida(?:/?(?:index.html)?)$\",\n    \".*/go/futebol/campeonato-goiano(?:/?(?:index.html)?)$\",\n    \".*/ma/futebol/campeonato-maranhense(?:/?(?:index.html)?)$\",\n    \".*/mg/futebol/campeonato-mineiro(?:/?(?:index.html)?)$\",\n    \".*/mg/futebol/mineiro-modulo-2(?:/?(?:index.html)?)$\",\n    \".*/mg/futebol/mineiro-segunda-divisao(?:/?(?:index.html)?)$\",\n    \".*/ms/futebol/campeonato-sul-mato-grossense(?:/?(?:index.html)?)$\",\n    \".*/mt/futebol/campeonato-mato-grossense(?:/?(?:index.html)?)$\",\n    \".*/pa/futebol/campeonato-paraense(?:/?(?:index.html)?)$\",\n    \".*/pa/futebol/paraense-segunda-divisao(?:/?(?:index.html)?)$\",\n    \".*/pb/futebol/campeonato-paraibano(?:/?(?:index.html)?)$\",\n    \".*/pb/futebol/paraibano-segunda-divisao(?:/?(?:index.html)?)$\",\n    \".*/pe/futebol/campeonato-pernambucano(?:/?(?:index.html)?)$\",\n    \".*/pe/futebol/pernambucano-serie-a2(?:/?(?:index.html)?)$\",\n    \".*/pi/futebol/campeonato-piauiense(?:/?(?:index.html)?)$\",\n    \".*/pr/futebol/campeonato-paranaense(?:/?(?:index.html)?)$\",\n    \".*/rj/futebol/campeonato-carioca(?:/?(?:index.html)?)$\",\n    \".*/rj/futebol/carioca-serie-b(?:/?(?:index.html)?)$\",\n    \".*/rj/futebol/carioca-serie-b1(?:/?(?:index.html)?)$\",\n    \".*/rj/futebol/carioca-serie-b2(?:/?(?:index.html)?)$\",\n    \".*/rj/futebol/carioca-serie-c(?:/?(?:index.html)?)$\",\n    \".*/rj/futebol/copa-rio(?:/?(?:index.html)?)$\",\n    \".*/rn/futebol/campeonato-potiguar(?:/?(?:index.html)?)$\",\n    \".*/ro/futebol/campeonato-rondoniense(?:/?(?:index.html)?)$\",\n    \".*/rr/futebol/campeonato-roraimense(?:/?(?:index.html)?)$\",\n    \".*/rs/futebol/campeonato-gaucho(?:/?(?:index.html)?)$\",\n    \".*/rs/futebol/gaucho-segunda-divisao(?:/?(?:index.html)?)$\",\n    \".*/sc/futebol/campeonato-catarinense(?:/?(?:index.html)?)$\",\n    \".*/sc/futebol/catarinense-segunda-divisao(?:/?(?:index.html)?)$\",\n    \".*/sc/futebol/copa-santa-catarina(?:/?(?:index.html)?)$\",\n    \".*/se/futebol/campeonato-sergipano(?:/?(?:index.html)?)$\",\n    \".*/sp/futebol/campeonato-paulista(?:/?(?:index.html)?)$\",\n    \".*/sp/futebol/copa-paulista(?:/?(?:index.html)?)$\",\n    \".*/sp/futebol/paulista-segunda-divisao(?:/?(?:index.html)?)$\",\n    \".*/sp/futebol/paulista-serie-a2(?:/?(?:index.html)?)$\",\n    \".*/sp/futebol/paulista-serie-a3(?:/?(?:index.html)?)$\",\n    \".*/to/futebol/campeonato-tocantinense(?:/?(?:index.html)?)$\",\n    \".*/basquete/nbb/classificacao.html\",\n    \".*/futebol/copa-america/classificacao.html\",\n    \".*/futebol/copa-das-confederacoes/classificacao.html\",\n    \".*/futebol/eurocopa/classificacao.html\",\n    \".*/futebol/mundial-de-clubes/classificacao.html\",\n    \".*/futebol/mundial-de-clubes/classificacaovelho.html\",\n    \".*/jogos-pan-americanos/futebol/feminino.html\",\n    \".*/jogos-pan-americanos/futebol/masculino.html\",\n    \".*/olimpiadas/futebol/feminino.html\",\n    \".*/olimpiadas/futebol/masculino.html\",\n    \".*/rj/futebol/campeonato-carioca/index-responsivo.html\"\n]", "[\n        {\n          \"regex\": \".*/jogo/\\\\d{2}-\\\\d{2}-\\\\d{4}/.*\",\n          \"type\": \"tempo_real\"\n        },\n        {\n          \"regex\": \".*/placar-ge/(\\\\d{2}-\\\\d{2}-\\\\d{4}|hoje)/jogos.ghtml.*\",\n          \"type\": \"placar_ge\"\n        },\n        {\n          \"regex\": \".*/ao-vivo/.*\",\n          \"type\": \"live\"\n        },\n        {\n          \"regex\": \".*/edicao/\\\\d{4}/\\\\d{2}/\\\\d{2}/.*\",\n          \"type\": \"playlist_edicao\"\n        },\n        {\n          \"regex\": \".*/loterias/(megasena|duplasena|federal|loteca|lotofacil|lotogol|lotomania|quina|timemania).*\",\n          \"type\": \"loterias\"\n        },\n        {\n          \"regex\": \".*/previsao-do-tempo/[a-z]{2}/([a-z]|-).*\",\n          \"type\": \"previsao_tempo\"\n        },\n        {\n          \"regex\": \".*/politica/eleicoes/2018/(.*/apuracao|apuracao)/(presidente|governador).*\",\n          \"type\": \"eleicoes\"\n        },\n        {\n          \"regex\": \".*/playlist/.*\",\n          \"type\": \"playlist\"\n        },\n        {\n          \"regex\": \".*/capitulo/.*\",\n          \"type\": \"capitulo\"\n        },\n        {\n          \"regex\": \".*/episodio/.*\",\n          \"type\": \"episodio\"\n        },\n        {\n          \"regex\": \".*/votacao/.*\",\n          \"type\": \"votacao\"\n        },\n        {\n          \"regex\": \".*/interatividade/.*\",\n          \"type\": \"interatividade\"\n        },\n        {\n          \"regex\": \".*.ghtml\",\n          \"type\": \"multicontent\"\n        }\n]")
            }

            // Runs only when execute() produced no exception; data can still be null, for example
            // when the response carries only GraphQL errors.
            fun onResponse(response: ApolloResponse<GetUrisByTenantIdQuery.Data>) {
                val data = response.data
                val product = data?.product
                // Without a product nothing is saved, and unlike onFailure, no fallback is written
                // either.
                if (product != null) {
                    // Each list is serialised with a fresh Gson; a null list becomes the text null
                    // rather than an empty array.
                    val inAppBrowserUrlsJson = Gson().toJson(product.inAppBrowserUrls)
                    val regexRouterListJson = Gson().toJson(product.regexRouterList)
                    // Uses the same argument order as the fallback: in-app browser URLs first,
                    // then the regex router list.
                    sharedPreferencesManager.saveRouterConfig(inAppBrowserUrlsJson, regexRouterListJson)
                }
            }
        }
        // The scope is created for each call and is not stored; the job runs on Dispatchers.IO so
        // the network wait stays off the caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            // execute() suspends until the response arrives; transport failures are reported
            // through response.exception rather than thrown, which is why the next line checks
            // that field.
            val response = queryEnqueue.execute()
            // onFailure returns Unit, which is non-null, so the elvis branch runs only when
            // exception is null; exactly one callback method runs for each request.
            response.exception?.let { callback.onFailure(it) } ?: callback.onResponse(response)
        }
    }

    companion object {
        /**
         * Tag passed to Timber when the URI query fails.
         */
        const val ERROR_TAG_LOG = "GET_GE_URI_ERROR"
    }
}
