/*
 * Declares coroutine-style operations to insert, list and delete all SchemaRef rows; results
 * arrive through the Continuation, with Object returns.
 */
package app.database;

import java.util.List;

import kotlin.coroutines.Continuation;
import tracking.SchemaRef;

public interface SchemaDao {
    Object clearSchemas(Continuation<? super kotlin.Unit> continuation);

    Object getAllSchemas(Continuation<? super List<SchemaRef>> continuation);

    Object insertSchemas(List<SchemaRef> list, Continuation<? super kotlin.Unit> continuation);
}
