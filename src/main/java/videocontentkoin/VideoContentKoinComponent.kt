package videocontentkoin

import org.koin.core.Koin
import org.koin.core.KoinComponent
import videocontent.koin.VideoContentKoin

/**
 * A component that resolves from the video content screen's own Koin application instead of the
 * global one; VideoContentKoin.initialize must have run first.
 */
interface VideoContentKoinComponent : KoinComponent {
    override fun getKoin(): Koin = VideoContentKoin.koin.koin
}
