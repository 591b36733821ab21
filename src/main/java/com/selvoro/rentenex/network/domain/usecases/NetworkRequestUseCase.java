package com.selvoro.rentenex.network.domain.usecases;

import wi.c_2;

public interface NetworkRequestUseCase {
    /**
     * Returns a plain Object, so callers cast the result themselves.
     */
    public Object fetch(String endpoint, String token, c_2 $completion);
}
