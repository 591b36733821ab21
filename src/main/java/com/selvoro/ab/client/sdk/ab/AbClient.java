/*
 * Declares three A/B client calls, two taking a ChosenExperiment and one a Choose, each in the
 * Kotlin coroutine form where the ApiResult arrives through the Continuation or as the returned
 * Object.
 */
package com.selvoro.ab.client.sdk.ab;

import ab.model.Choose;
import ab.model.ChosenExperiment;
import com.selvoro.ab.client.sdk.util.api.ApiResult;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AbClient {

    Object fetchExperiments(ChosenExperiment payload, Continuation<? super ApiResult<Unit>> cont);

    Object fetchVariants(ChosenExperiment payload, Continuation<? super ApiResult<Unit>> cont);

    Object fetchSnapshot(Choose payload, Continuation<? super ApiResult<List<ChosenExperiment>>> cont);
}
