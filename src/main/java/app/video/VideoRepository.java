package app.video;

import kotlin.coroutines.Continuation;

/**
 * Each method takes a Continuation and returns Object, following the coroutine calling convention.
 */
public interface VideoRepository {
    Object fetchVideoByUrl(String url, Continuation continuation);

    Object fetchVideos(Continuation continuation);
}
