/*
 * Wires the feed library's dependencies with Koin and builds the HTTP stack that turns feed JSON
 * into DTO subclasses chosen by a type label. The adapter factory and OkHttp client feed one
 * Retrofit instance, and both API interfaces are created from it. Repositories, use cases and the
 * view model are resolved on top of those APIs. Nine top-level Pair variables hold the default
 * class for each known post type. provideRuntimeTypeAdapterFactory may overwrite them from
 * FeedSDK.customPostsList, and must do so before registerDefaultDtoSubtypes reads them.
 */
package com.dortavik.feedcore.core.di

import android.util.Base64
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.GsonBuilder
import com.dortavik.feedcore.FeedViewModel
import com.dortavik.feedcore.data.FeedRepositoryImpl
import com.dortavik.feedcore.data.RecommendationRepositoryImpl
import com.dortavik.feedcore.data.RuntimeTypeAdapterFactory
import com.dortavik.feedcore.data.entity.Item
import com.dortavik.feedcore.data.entity.ItemBaseDTO
import com.dortavik.feedcore.data.entity.PlaylistType
import com.dortavik.feedcore.data.entity.TokyoMedalBoard
import com.dortavik.feedcore.data.entity.TrendNews
import com.dortavik.feedcore.data.entity.postagrupadormateria.PostAgrupadorMateriaDTO
import com.dortavik.feedcore.data.entity.postagrupadorvideo.PostAgrupadorVideoAutomaticoDTO
import com.dortavik.feedcore.data.entity.postagrupadorvideo.PostAgrupadorVideoDTO
import com.dortavik.feedcore.data.entity.postagrupadorvideo.PostAgrupadorVideoGshowDTO
import com.dortavik.feedcore.data.entity.postwebstories.PostWebStoriesDTO
import com.dortavik.feedcore.data.remote.IFeedApi
import com.dortavik.feedcore.data.remote.IRecommendationApi
import com.dortavik.feedcore.domain.model.CustomPost
import com.dortavik.feedcore.domain.repository.FeedRepository
import com.dortavik.feedcore.domain.repository.RecommendationRepository
import com.dortavik.feedcore.domain.usecase.FeedUseCase
import com.dortavik.feedcore.domain.usecase.RecommendationUseCase
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The view model receives both use cases from useCaseModule, matched by their types.
 */
internal val viewModelModule = module {
    viewModel {
        FeedViewModel(
            useCase = get(),
            recommendationUseCase = get()
        )
    }
}

internal val repositoryModule = module {
    factory<RecommendationRepository> { RecommendationRepositoryImpl(get()) }
    // Koin runs a factory lambda on every injection, so FeedSDK.customPostsList and
    // disablePostTrends are read again each time a FeedRepository is created.
    factory<FeedRepository> { FeedRepositoryImpl(get(), FeedSDK.customPostsList, FeedSDK.disablePostTrends) }
}

internal val useCaseModule = module {
    // Each injection builds a new use case around a freshly created repository from
    // repositoryModule.
    factory { RecommendationUseCase(get()) }
    factory { FeedUseCase(get()) }
}

/**
 * Singles are built once, on first request. The adapter is a factory, but its only consumer here
 * is the single Retrofit, so the custom posts list is read when Retrofit is first built.
 */
internal val networkModule = module {

    // Adapter
    factory { provideRuntimeTypeAdapterFactory(FeedSDK.customPostsList) }

    // Client
    single { provideOkHttpClient() }

    // Retrofit
    single { provideRetrofit(get(), get()) }

    // Apis
    single { provideFeedApi(get()) }
    single { provideRecommendationApi(get()) }

}

fun provideRuntimeTypeAdapterFactory(
    customPostsList: List<CustomPost>? = null
): RuntimeTypeAdapterFactory<ItemBaseDTO> {
    // JSON_TYPE_ADAPTER_FIELD names the JSON field whose value selects the subtype.
    val factory = RuntimeTypeAdapterFactory.of(ItemBaseDTO::class.java, JSON_TYPE_ADAPTER_FIELD, true)

    // Custom posts of a known type replace the default DTO class; any other type is registered directly
    if (!customPostsList.isNullOrEmpty()) {
        // Entries lacking customPostDTO or type are skipped. For example, an entry with type
        // "basico" sets postBasicoPair to its own DTO class, which registerDefaultDtoSubtypes
        // registers later. An entry with "post-stories" matches no branch and is registered at
        // once. If two entries share a default type, the later one wins.
        customPostsList.forEach {
            it.customPostDTO?.let { customPostDto ->
                val type = it.type
                type?.let { typeCustom ->
                    when (typeCustom) {
                        // These assignments write top-level vars, so an override outlives this
                        // call and applies to any later factory, even one built with an empty
                        // list.
                        POST_AGRUPADOR_MATERIAS -> postAgrupadorMateriasPair = Pair(customPostDto.javaClass, POST_AGRUPADOR_MATERIAS)
                        POST_TYPE_BASICO -> postBasicoPair = Pair(customPostDto.javaClass, POST_TYPE_BASICO)
                        POST_TYPE_PLAYLIST -> postPlaylistPair = Pair(customPostDto.javaClass, POST_TYPE_PLAYLIST)
                        TYPE_POST_TREND_NEWS -> postTopTrendsPair = Pair(customPostDto.javaClass, TYPE_POST_TREND_NEWS)
                        TYPE_POST_AGRUPADOR_VIDEO_AUTOMATICO -> postAgrupadorVideoAutomaticoPair = Pair(customPostDto.javaClass, TYPE_POST_AGRUPADOR_VIDEO_AUTOMATICO)
                        TYPE_POST_WEBSTORIES -> postWebStoriesPair = Pair(customPostDto.javaClass, TYPE_POST_WEBSTORIES)
                        TYPE_OLIMPIADAS_TOKYO_MEDAL_BOARD -> postMedalBoard = Pair(customPostDto.javaClass, TYPE_OLIMPIADAS_TOKYO_MEDAL_BOARD)
                        TYPE_POST_AGRUPADOR_VIDEO -> postAgrupadorVideoPair = Pair(customPostDto.javaClass, TYPE_POST_AGRUPADOR_VIDEO)
                        TYPE_POST_AGRUPADOR_VIDEO_GSHOW -> postAgrupadorVideoGshowPair = Pair(customPostDto.javaClass, TYPE_POST_AGRUPADOR_VIDEO_GSHOW)
                        else -> registerSubtype(factory, customPostDto.javaClass, typeCustom)
                    }
                }
            }
        }
    }

    // Must run after the loop so the registered defaults include any overrides made above.
    registerDefaultDtoSubtypes(factory)

    return factory
}

/**
 * The list order sets the order in which registerDefaultDtoSubtypes registers the pairs.
 */
internal fun getDefaultSubtypes(
    postBasicoPair: Pair<Class<out ItemBaseDTO>, String>,
    postPlaylistPair: Pair<Class<out ItemBaseDTO>, String>,
    postAgrupadorMateriasPair: Pair<Class<out ItemBaseDTO>, String>,
    postWebStoriesPair: Pair<Class<out ItemBaseDTO>, String>,
    postAgrupadorVideoPair: Pair<Class<out ItemBaseDTO>, String>,
    postAgrupadorVideoGshowPair: Pair<Class<out ItemBaseDTO>, String>,
    postAgrupadorVideoAutomaticoPair: Pair<Class<out ItemBaseDTO>, String>,
    postTopTrendsPair: Pair<Class<out ItemBaseDTO>, String>,
    postMedalBoard: Pair<Class<out ItemBaseDTO>, String>,
    ): List<Pair<Class<out ItemBaseDTO>, String>> =
    arrayListOf(
        postBasicoPair,
        postPlaylistPair,
        postAgrupadorMateriasPair,
        postWebStoriesPair,
        postAgrupadorVideoPair,
        postAgrupadorVideoGshowPair,
        postAgrupadorVideoAutomaticoPair,
        postTopTrendsPair,
        postMedalBoard
    )

fun registerDefaultDtoSubtypes(runtimeTypeAdapterFactory: RuntimeTypeAdapterFactory<ItemBaseDTO>) {
    // Reads the vars as they stand now, which is either the built-in defaults or the custom
    // overrides.
    val defaultSubtypes = getDefaultSubtypes(
        postBasicoPair,
        postPlaylistPair,
        postAgrupadorMateriasPair,
        postWebStoriesPair,
        postAgrupadorVideoPair,
        postAgrupadorVideoGshowPair,
        postAgrupadorVideoAutomaticoPair,
        postTopTrendsPair,
        postMedalBoard
    )
    defaultSubtypes.forEach {
        registerSubtype(runtimeTypeAdapterFactory, it.first, it.second)
    }
}

fun registerSubtype(
    runtimeTypeAdapterFactory: RuntimeTypeAdapterFactory<ItemBaseDTO>,
    subtypeDto: Class<out ItemBaseDTO>?,
    postType: String
) {
    // A null subtypeDto is passed through unchanged.
    runtimeTypeAdapterFactory.registerSubtype(subtypeDto, postType)
}

fun provideOkHttpClient(): OkHttpClient {
    // As a network interceptor, Stetho sees requests as they are sent over the wire. Read and
    // write are limited to API_TIMEOUT seconds, and the connect timeout keeps OkHttp's default.
    val builder = OkHttpClient.Builder()
        .addNetworkInterceptor(StethoInterceptor())
        .readTimeout(API_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(API_TIMEOUT, TimeUnit.SECONDS)

    // No level is set, so the interceptor keeps its default level.
    val logging = HttpLoggingInterceptor()

    builder.addInterceptor(logging)

    return builder.build()
}

fun provideRetrofit(adapter: RuntimeTypeAdapterFactory<Item>, client: OkHttpClient): Retrofit {

    // This Gson's only custom adapter is the type adapter factory, which handles subtype dispatch
    // for responses.
    val gson =
        GsonBuilder()
            .registerTypeAdapterFactory(adapter)
            .create()

    // FeedSDK.customBaseUrl replaces the default when non-null. Retrofit rejects a base URL that
    // does not end in "/", and BASE_URL does end in one.
    return Retrofit.Builder()
        .baseUrl(FeedSDK.customBaseUrl ?: BASE_URL)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(client)
        .build()
}

fun provideRecommendationApi(retrofit: Retrofit): IRecommendationApi {
    // Both APIs come from the same Retrofit, so they share the client, timeouts and Gson.
    return retrofit.create(IRecommendationApi::class.java)
}

fun provideFeedApi(retrofit: Retrofit): IFeedApi {
    return retrofit.create(IFeedApi::class.java)
}

internal fun verifyAndroidID(origin: String?): String {
    // A null id becomes an empty string; any other value is returned unchanged.
    return origin ?: ""
}

private fun hashAndroidId(originAndroidId: String): String {
    // A SHA-256 digest is always 32 bytes, so the Base64 text is always 44 characters. NO_WRAP
    // keeps it on one line, and the same input always yields the same output.
    val bytes = MessageDigest.getInstance("SHA-256").digest(originAndroidId.toByteArray(StandardCharsets.UTF_8))
    return Base64.encodeToString(bytes, Base64.NO_WRAP)
}

const val BASE_URL = "https://feed-api.example/"
/**
 * In seconds, used for both the read and write timeouts.
 */
const val API_TIMEOUT = 60L

/**
 * Built-in class for each post type. provideRuntimeTypeAdapterFactory may reassign these before
 * registration.
 */
var postBasicoPair = Pair<Class<out ItemBaseDTO>, String>(Item::class.java, POST_TYPE_BASICO)
var postPlaylistPair = Pair<Class<out ItemBaseDTO>, String>(PlaylistType::class.java, POST_TYPE_PLAYLIST)
var postAgrupadorMateriasPair = Pair<Class<out ItemBaseDTO>, String>(PostAgrupadorMateriaDTO::class.java, POST_AGRUPADOR_MATERIAS)
var postWebStoriesPair = Pair<Class<out ItemBaseDTO>, String>(PostWebStoriesDTO::class.java, TYPE_POST_WEBSTORIES)
var postAgrupadorVideoPair = Pair<Class<out ItemBaseDTO>, String>(PostAgrupadorVideoDTO::class.java, TYPE_POST_AGRUPADOR_VIDEO)
var postAgrupadorVideoGshowPair = Pair<Class<out ItemBaseDTO>, String>(PostAgrupadorVideoGshowDTO::class.java, TYPE_POST_AGRUPADOR_VIDEO_GSHOW)
var postTopTrendsPair = Pair<Class<out ItemBaseDTO>, String>(TrendNews::class.java, TYPE_POST_TREND_NEWS)
var postMedalBoard = Pair<Class<out ItemBaseDTO>, String>(TokyoMedalBoard::class.java, TYPE_OLIMPIADAS_TOKYO_MEDAL_BOARD)
var postAgrupadorVideoAutomaticoPair = Pair<Class<out ItemBaseDTO>, String>(PostAgrupadorVideoAutomaticoDTO::class.java, TYPE_POST_AGRUPADOR_VIDEO_AUTOMATICO)

/**
 * Must match the field name the feed JSON uses for each item's type.
 */
const val JSON_TYPE_ADAPTER_FIELD = "type"

const val POST_TYPE_BASICO = "basico"
const val POST_TYPE_PLAYLIST = "post-playlist"
const val POST_AGRUPADOR_MATERIAS = "post-agrupador-materia"
/**
 * Has no default pair, so a custom post with this type goes through the else branch and is
 * registered directly.
 */
const val POST_TYPE_STORIES = "post-stories"
const val TYPE_POST_WEBSTORIES = "webstories-agregador"
const val TYPE_POST_TREND_NEWS = "post-mais-lidas"
const val TYPE_POST_AGRUPADOR_VIDEO = "post-agrupador-video"
const val TYPE_POST_AGRUPADOR_VIDEO_GSHOW = "post-agrupador-video-gshow"
const val TYPE_OLIMPIADAS_TOKYO_MEDAL_BOARD = "card-quadro-de-medalhas-tokyo2021"
const val TYPE_POST_AGRUPADOR_VIDEO_AUTOMATICO = "post-agrupador-video-automatico"
