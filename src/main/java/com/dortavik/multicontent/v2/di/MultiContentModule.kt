/*
 * Defines the Koin modules and providers for the networking stack: an OkHttp client with 60-second
 * timeouts and logging, a Retrofit instance with a Moshi converter, and ApiContent from it. The
 * repository gets ApiContent plus the content URL, and the view model gets the repository. Base
 * and content URLs are read from MultiContentSDK only when Koin first builds these objects.
 */
package com.dortavik.multicontent.v2.di

import com.dortavik.multicontent.data.adapter.FinalScoreAdapter
import com.dortavik.multicontent.data.adapter.IgnoreBadDataAdapterFactory
import com.dortavik.multicontent.v2.data.entity.BlockData
import com.dortavik.multicontent.v2.data.enums.MulticontentEnvironment
import com.dortavik.multicontent.v2.data.remote.ApiContent
import com.dortavik.multicontent.v2.domain.content.repository.ContentRepository
import com.dortavik.multicontent.v2.domain.content.repository.ContentRepositoryImpl
import com.dortavik.multicontent.v2.presentation.MultiContentViewModel
import com.dortavik.multicontent.v2.presentation.MultiContentViewModelImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

const val API_TIMEOUT = 60L

val viewModelModule = module {
    viewModel<MultiContentViewModel> {
        MultiContentViewModelImpl(get())
    }
}

val networkModule = module {

    single { provideOkHttpClient() }

    single {
        provideRetrofit(get())
    }

    single {
        provideApiContent(get())
    }
}

val repositoryModule = module {
    factory<ContentRepository> {
        // factory builds a new repository per request, so contentUrl is read each time; null
        // becomes an empty string.
        ContentRepositoryImpl(get(), MultiContentSDK.contentUrl ?: "")
    }
}

fun provideApiContent(retrofit: Retrofit): ApiContent =
    retrofit.create(ApiContent::class.java)

fun provideBaseUrlByTenant(environment: MulticontentEnvironment): String =
    when (environment) {
        MulticontentEnvironment.PROD -> "https://${MultiContentSDK.tenant.code}.portal.example/"
        MulticontentEnvironment.QA -> "https://${MultiContentSDK.tenant.code}.qa.portal.example/"
    }

fun provideOkHttpClient() = OkHttpClient.Builder()
    .connectTimeout(API_TIMEOUT, TimeUnit.SECONDS)
    .readTimeout(API_TIMEOUT, TimeUnit.SECONDS)
    .addInterceptor(HttpLoggingInterceptor())
    .build()

fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
    // Moshi asks factories in the order added, so the bad-data and polymorphic factories come
    // before the reflective KotlinJsonAdapterFactory, which must stay last.
    val moshi = Moshi.Builder()
        .add(IgnoreBadDataAdapterFactory())
        .add(
            PolymorphicJsonAdapterFactory.of(BlockData::class.java, "type")
                .withSubtype(BlockData.CardOfferBlockData::class.java, "card-de-oferta")
                .withSubtype(BlockData.BackstagePhotoData::class.java, "backstage-photo")
                .withSubtype(BlockData.BackstageVideoData::class.java, "backstage-video")
                .withSubtype(BlockData.BackstageTableData::class.java, "table-plugin")
                .withSubtype(BlockData.MiniPostItem::class.java, "mini-post")
                .withSubtype(BlockData.MoreRead::class.java, "mais-lidas")
                .withSubtype(BlockData.UnderstandTheCase::class.java, "entenda-o-caso")
                .withSubtype(BlockData.ReviewItemBlock::class.java, "review")
                .withSubtype(BlockData.MediaPost::class.java, "embed-social")
                .withSubtype(BlockData.Votacao::class.java, "votacao")
                .withDefaultValue(BlockData.EmptyBlockData)
        )
        .add(FinalScoreAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()
    return Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(okHttpClient)
        .baseUrl(MultiContentSDK.baseUrl?: "https://api.welredor.app/v2.0/")
        .build()
}
