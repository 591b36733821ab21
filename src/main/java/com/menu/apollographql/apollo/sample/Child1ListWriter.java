package com.menu.apollographql.apollo.sample;

import com.apollographql.apollo.api.internal.ResponseWriter;

import java.util.List;

// Writes the Child2 items nested under a Child1 through their own marshallers.
public final class Child1ListWriter implements ResponseWriter.ListWriter {
  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    // Items must be Child2; any other type throws ClassCastException, and a null item throws
    // NullPointerException.
    for (Object item : items) {
      listItemWriter.writeObject(((GetMenuItemsByTenantIdQuery.Child2) item).marshaller());
    }
  }
}
