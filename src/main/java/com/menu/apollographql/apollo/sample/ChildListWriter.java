package com.menu.apollographql.apollo.sample;

import com.apollographql.apollo.api.internal.ResponseWriter;

import java.util.List;

// Writes the Child1 items nested under a Child through their own marshallers.
public final class ChildListWriter implements ResponseWriter.ListWriter {
  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    // Items must be Child1; any other type throws ClassCastException, and a null item throws
    // NullPointerException.
    for (Object item : items) {
      listItemWriter.writeObject(((GetMenuItemsByTenantIdQuery.Child1) item).marshaller());
    }
  }
}
