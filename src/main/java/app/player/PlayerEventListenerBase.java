/*
 * Empty abstract class that implements r0_2.e_2 and adds no members.
 */
package app.player;

import com.google.android.exoplayer2.r0_2;

public abstract class PlayerEventListenerBase implements r0_2.e_2 {}
