/*
 * Wires the video content stack as Koin modules: view model, then use case, then repository, then
 * an API service created by Retrofit over OkHttp. URL helpers read VideoContentKoin's tenant and
 * base URL when a definition is resolved, not when the modules are declared. The repository module
 * supplies a String base URL and a shared cache, both of which can be injected into the repository
 * by type.
 */
package videocontent.koin

import videomapper.VideoContentCache
import app.video.usecase.VideoContentUseCase
import com.selvoro.architecture.enum_.Tenant
import com.selvoro.videocontent.VideoContentViewModel
import com.selvoro.videocontent.data.VideoContentRepositoryImpl
import com.selvoro.videocontent.data.remote.IVideoContentApi
import com.selvoro.videocontent.domain.repository.VideoContentRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

// Prefixes the given scheme (https by default) when the URL has none.
fun String.resolveUrl(scheme: String? = null): String {
    return if (startsWith("https://") || startsWith("http://")) {
        this
    } else {
        "${scheme ?: "https://"}$this"
    }
}

// Falls back to the tenant's site when no URL was configured.
fun resolveBaseUrl(url: String?): String {
    // Null and empty URLs both pick the tenant's site; tenants not listed fall through to the else
    // branch.
    return if (url.isNullOrEmpty()) {
        when (VideoContentKoin.tenant) {
            Tenant.GE -> "https://sports.example"
            Tenant.G1 -> "https://news.example"
            Tenant.GSHOW -> "https://shows.example"
            Tenant.RECEITAS -> "https://recipes.example"
            else -> ""
        }
    } else {
        url.resolveUrl()
    }
}

fun createVideoContentApiService(retrofit: Retrofit): IVideoContentApi {
    return retrofit.create(IVideoContentApi::class.java)
}

fun buildOkHttpClient(): OkHttpClient {
    return OkHttpClient.Builder()
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(HttpLoggingInterceptor())
        .build()
}

fun buildRetrofit(okHttpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .baseUrl((VideoContentKoin.baseUrl ?: "https://video-api.example/").resolveUrl().let { if (it.endsWith("/")) it else "$it/" })
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()
}

val repositoryModule = module {
    factory {
        // A factory, so the String is recomputed on every injection and follows the current
        // baseUrl and tenant.
        resolveBaseUrl(VideoContentKoin.baseUrl)
    }

    // A single, so every repository the factory creates shares one cache.
    single {
        VideoContentCache()
    }

    factory<VideoContentRepository> {
        // Each get() resolves the definition matching that constructor parameter's type.
        VideoContentRepositoryImpl(get(), get())
    }
}

val networkModule = module {
    single {
        buildOkHttpClient()
    }

    // Built once on first request, using the baseUrl set at that moment.
    single {
        buildRetrofit(get())
    }

    single {
        createVideoContentApiService(get())
    }
}

val useCaseModule = module {
    factory {
        VideoContentUseCase(get())
    }
}

val viewModelModule = module {
    viewModel {
        VideoContentViewModel(get())
    }
}
