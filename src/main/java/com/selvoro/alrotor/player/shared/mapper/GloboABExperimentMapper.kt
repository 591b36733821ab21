/*
 * Converts a PlaybackRolloutExperiment into a GloboABExperiment by copying experiment, alternative
 * and testId one to one. Callers can pass it anywhere a plain function value is expected.
 */
package com.selvoro.alrotor.player.shared.mapper

import com.selvoro.ab.client.sdk.model.GloboABExperiment
import com.selvoro.alrotor.player.shared.domain.model.rollout.PlaybackRolloutExperiment

class GloboABExperimentMapper : (PlaybackRolloutExperiment) -> GloboABExperiment {
    override fun invoke(rollout: PlaybackRolloutExperiment): GloboABExperiment {
        return GloboABExperiment(
            experiment = rollout.experiment,
            alternative = rollout.alternative,
            testId = rollout.testId,
        )
    }
}
