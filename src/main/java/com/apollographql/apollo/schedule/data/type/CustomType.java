/*
 * Describes two custom scalar types, each constant pairing a scalar name with the name of the Java
 * class used for its values.
 */
package com.apollographql.apollo.schedule.data.type;

import com.apollographql.apollo.api.ScalarType;

import org.jetbrains.annotations.NotNull;

public enum CustomType implements ScalarType {
  DATE {
    @Override
    public String typeName() {
      return "Date";
    }

    @Override
    public String className() {
      // Date values are typed as plain Object rather than a dedicated date class.
      return "java.lang.Object";
    }
  },
  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  };

  @Override
  @NotNull
  public abstract String className();

  @Override
  @NotNull
  public abstract String typeName();
}
