package com.dortavik.multicontent.core.di

import app.retrofit.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter

/**
 * The JSON converter of the embed APIs (Instagram, Twitter): their replies carry more fields than
 * the app reads, so unknown keys are skipped.
 */
internal class ConverterFactoryProvider {
    fun get(): Converter.Factory {
        return Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
    }
}
