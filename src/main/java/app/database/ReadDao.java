/*
 * Declares coroutine-style calls to store and list AnonymousIdentity records, each giving its
 * result through the Continuation.
 */
package app.database;

import java.util.List;

import kotlin.coroutines.Continuation;
import tracking.AnonymousIdentity;

public interface ReadDao {
    Object getAllTokens(Continuation<? super List<AnonymousIdentity>> continuation);

    Object insertTokens(List<AnonymousIdentity> list, Continuation<? super kotlin.Unit> continuation);
}
