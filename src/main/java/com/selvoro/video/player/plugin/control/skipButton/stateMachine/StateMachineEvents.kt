/*
 * Marker interface shared by the machine and every state; it declares no members.
 */
package com.selvoro.video.player.plugin.control.skipButton.stateMachine

interface StateMachineEvents
