package com.menu.apollographql.apollo.sample;

import com.apollographql.apollo.api.internal.ResponseWriter;

import java.util.List;

// Writes the Child items nested under a Menu through their own marshallers.
public final class MenuChildListWriter implements ResponseWriter.ListWriter {
  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    // Items must be Child; any other type throws ClassCastException, and a null item throws
    // NullPointerException.
    for (Object item : items) {
      listItemWriter.writeObject(((GetMenuItemsByTenantIdQuery.Child) item).marshaller());
    }
  }
}
