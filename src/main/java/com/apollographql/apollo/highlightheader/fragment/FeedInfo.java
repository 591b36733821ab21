/*
 * Holds one feedInfo fragment result, the __typename, title and url of a FeedItem, as an immutable
 * value. Mapper reads the three fields from a ResponseReader in $responseFields order and hands
 * them to the constructor, while marshaller writes them back through a ResponseWriter using the
 * same array indexes, so both sides depend on that order. Builder and toBuilder create or copy
 * instances. equals, hashCode and toString cover all three fields, and toString and hashCode cache
 * their results, which the final fields keep valid.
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

public class FeedInfo implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment feedInfo on FeedItem {\n"
      + "  __typename\n"
      + "  title\n"
      + "  url\n"
      + "}";

  /**
   * Entries line up by index with Mapper and marshaller: 0 is __typename, 1 title, 2 url. The
   * fourth argument is false only for __typename, matching the constructor, which checks only
   * __typename for null.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String title;

  final String url;

  /**
   * These are cached toString and hashCode results. transient keeps them out of Java
   * serialization, and volatile lets other threads see a filled cache, which cannot go stale
   * because every field is final.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public FeedInfo(String __typename, String title, String url) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.title = title;
    this.url = url;
  }

  public String __typename() {
    return this.__typename;
  }

  public String title() {
    return this.title;
  }

  public String url() {
    return this.url;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], FeedInfo.this.__typename);
        writer.writeString($responseFields[1], FeedInfo.this.title);
        writer.writeString($responseFields[2], FeedInfo.this.url);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "FeedInfo{"
        + "__typename=" + __typename + ", "
        + "title=" + title + ", "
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
    if (o instanceof FeedInfo) {
      FeedInfo that = (FeedInfo) o;
      // __typename is dereferenced directly because the constructor checks it, while title and url
      // may be null, so two nulls count as equal.
      return this.__typename.equals(that.__typename)
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.url == null ? that.url == null : this.url.equals(that.url));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each step multiplies by 1000003 and then XORs in one field, letting int overflow wrap; a
      // null field XORs in 0, so with title null h stays at the product from the step before.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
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
      .title(this.title)
      .url(this.url);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String __typename;

    private String title;

    private String url;

    Builder() {
    }

    public Builder __typename(String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public FeedInfo build() {
      Utils.checkNotNull(__typename, "__typename == null");
      return new FeedInfo(__typename, title, url);
    }
  }

  public static final class Mapper implements ResponseFieldMapper<FeedInfo> {
    @Override
    public FeedInfo map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String title = reader.readString($responseFields[1]);
      final String url = reader.readString($responseFields[2]);
      return new FeedInfo(__typename, title, url);
    }
  }
}
