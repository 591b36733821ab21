package com.selvoro.data.features.watch

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Service to get the Watches on the Server
 */
interface WatchService {

  /**
   * Get a watch by date
   *
   * @param date formatted date of the watch
   */
  @GET("assista/data/{date}/")
  suspend fun get(@Path("date") date: String): WatchDto
}
