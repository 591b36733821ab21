package app.database;

import java.util.List;

import kotlin.coroutines.Continuation;
import tracking.AnonymousIdentity;

/**
 * Each method takes a Continuation and returns Object, following the coroutine calling convention.
 */
public interface ReadDao {
    Object getAllTokens(Continuation continuation);

    Object insertTokens(List<AnonymousIdentity> list, Continuation continuation);
}
