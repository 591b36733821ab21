package player;

import com.selvoro.rentenex.ui.rail.ShortVideoVO;

public interface ClickHandler {
    void onClick(ShortVideoVO video);

    // Applies Kotlin default arguments for onClick: bit 0 of the mask means the video was omitted.
    abstract class ClickHandlerDefaults {
        public static void onClick(ClickHandler $this,ShortVideoVO video1,int reason, Object video2) {
            // A non-null final argument marks a super call, which this target cannot dispatch, so
            // it throws.
            if (video2 != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onClick");
            }
            // Mask 1 passes null for the video; mask 0 passes video1 unchanged.
            $this.onClick((reason & 1) != 0 ? null : video1);
        }
    }

    void onFirst(Object first);

    void onSecond(Object second);
}
