package com.menu.apollographql.apollo.sample;

import com.apollographql.apollo.api.internal.ResponseWriter;

import java.util.List;

// Writes the top-level Menu items through their own marshallers.
public final class MenuListWriter implements ResponseWriter.ListWriter {
  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    // Items must be Menu; any other type throws ClassCastException, and a null item throws
    // NullPointerException.
    for (Object item : items) {
      listItemWriter.writeObject(((GetMenuItemsByTenantIdQuery.Menu) item).marshaller());
    }
  }
}
