package queue

/**
 * The queue of media on the cast device, with its mute state.
 */
class MediaQueue(val isMuted: Boolean)
