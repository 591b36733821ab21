package com.selvoro.ab.client.sdk.util.model.exception

/**
 * An event of an experiment whose draw rule does not let events through.
 */
class UnprocessableEventException(rule: String, eventType: String, experiment: String) :
    Exception("Event '$eventType' of experiment '$experiment' can't be processed under rule $rule")
