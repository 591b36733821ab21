/*
 * Builds a MultiContentViewModel on each create call: one OkHttpClient with logging is made and
 * shared by the Instagram, Twitter and recommendation clients, and the favorites use case comes
 * from Koin.
 */
package com.dortavik.multicontent.core.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dortavik.multicontent.domain.recommendation.usecase.RecommendationUseCaseFactory
import com.dortavik.multicontent.domain.usecase.AutoPlayMulticontentUseCaseImpl
import com.dortavik.multicontent.presentation.viewmodel.MultiContentViewModel
import favorites.FavoritesUseCase
import myfavorites.DiComponent
import org.koin.core.inject

internal class MultiContentViewModelFactory(
    private val baseUrlRecommendation: String
) : ViewModelProvider.Factory, DiComponent {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts only classes that MultiContentViewModel can be assigned to, which is what makes
        // the unchecked cast to T at the end hold.
        if (!modelClass.isAssignableFrom(MultiContentViewModel::class.java)) {
            throw IllegalArgumentException("unknown viewModel class")
        }
        // Nothing is cached here, so each create call gets new HTTP clients, each with its own
        // connection pool.
        val okHttpClient = OkHttpProvider(HttpLoggingProvider().get()).get()
        val converterFactory = ConverterFactoryProvider().get()
        val apiInstagramExtras = ApiInstagramExtrasProvider(
            okHttpClient,
            converterFactory
        ).get()
        val apiTwitterExtras = ApiTwitterExtrasProvider(
            okHttpClient,
            converterFactory
        ).get()
        val recommendationUseCase = RecommendationUseCaseFactory.make(okHttpClient, baseUrlRecommendation)
        // Lazy Koin delegate; it is resolved when passed to the constructor below and fails there
        // if no FavoritesUseCase binding exists.
        val facoritesUseCase by inject<FavoritesUseCase>()
        val autoPlayMulticontentUseCase = AutoPlayMulticontentUseCaseImpl()

        return MultiContentViewModel(
            okHttpClient,
            apiInstagramExtras,
            apiTwitterExtras,
            facoritesUseCase,
            recommendationUseCase,
            autoPlayMulticontentUseCase
        ) as T
    }
}
