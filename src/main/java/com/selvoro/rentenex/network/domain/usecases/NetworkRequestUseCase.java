package com.selvoro.rentenex.network.domain.usecases;

/**
 * The rail use case as the Java providers hand it out.
 */
public interface NetworkRequestUseCase extends GetRenteNexUseCase {
}
