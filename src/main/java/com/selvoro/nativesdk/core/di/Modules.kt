/*
 * Wires the SDK's dependencies: the service feeds the repository, the repository feeds the use
 * case, and the use case plus the Android context feed the view model. Service, repository and use
 * case are singletons, and viewModel gives each owner its own instance.
 */
package com.selvoro.nativesdk.core.di

import com.selvoro.nativesdk.LGPDBannerViewModel
import com.selvoro.nativesdk.data.LGPDBannerRepositoryImpl
import com.selvoro.nativesdk.domain.usecase.LGPDBannerUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.LGPDBannerRepository
import service.LGPDBannerService
import service.BannerServiceImpl

internal val viewModelModule = module {
    viewModel { LGPDBannerViewModel(androidContext(), get<LGPDBannerUseCase>()) }
}

internal val repositoryModule = module {
    // Registered under the interface type, so get<LGPDBannerRepository>() returns this
    // implementation.
    single<LGPDBannerRepository> { LGPDBannerRepositoryImpl(androidContext(), get<LGPDBannerService>()) }
}

internal val useCaseModule = module {
    single { LGPDBannerUseCase(get<LGPDBannerRepository>()) }
}

internal val serviceModule = module {
    single<LGPDBannerService> { BannerServiceImpl() }
}
