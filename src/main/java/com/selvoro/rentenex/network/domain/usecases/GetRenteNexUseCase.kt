package com.selvoro.rentenex.network.domain.usecases

import app.shortvideo.model.Rail

/** Loads a rail of short videos of a tenant. */
interface GetRenteNexUseCase {
    suspend operator fun invoke(railId: String, tenant: String): Result<Rail>
}
