/*
 * Holds one transmissionData fragment result for a TRTransmission: its __typename and an optional
 * url. Mapper reads the two fields from a ResponseReader by their $responseFields index and passes
 * them to the constructor, marshaller writes them out with the same indexes, and Builder or
 * toBuilder assemble and copy instances. equals and hashCode treat a null url as a value of its
 * own, and both hashCode and toString are computed once and cached.
 */
package com.apollographql.apollo.highlightheader.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

public class TransmissionData implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment transmissionData on TRTransmission {\n"
      + "  __typename\n"
      + "  url\n"
      + "}";

  /**
   * Index 0 is __typename and index 1 is url; only url is marked optional, matching the
   * constructor, which checks __typename alone.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String url;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * url is stored unchecked, so null is a valid value here.
   */
  public TransmissionData(String __typename, String url) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.url = url;
  }

  public String __typename() {
    return this.__typename;
  }

  public String url() {
    return this.url;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], TransmissionData.this.__typename);
        writer.writeString($responseFields[1], TransmissionData.this.url);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "TransmissionData{"
        + "__typename=" + __typename + ", "
        + "url=" + url
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TransmissionData) {
      TransmissionData that = (TransmissionData) o;
      return this.__typename.equals(that.__typename)
       && (this.url == null ? that.url == null : this.url.equals(that.url));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // For a __typename hash t and a null url, h ends as (1000003 ^ t) * 1000003 with int
      // overflow wrapping, since XOR with 0 changes nothing.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (url == null) ? 0 : url.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .url(this.url);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String __typename;

    private String url;

    Builder() {
    }

    public Builder __typename(String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public TransmissionData build() {
      // Only __typename is checked before construction, so a missing url builds normally as null.
      Utils.checkNotNull(__typename, "__typename == null");
      return new TransmissionData(__typename, url);
    }
  }

  public static final class Mapper implements ResponseFieldMapper<TransmissionData> {
    @Override
    public TransmissionData map(ResponseReader reader) {
      // Reads follow the array indexes, the same ones marshaller writes with.
      final String __typename = reader.readString($responseFields[0]);
      final String url = reader.readString($responseFields[1]);
      return new TransmissionData(__typename, url);
    }
  }
}
