/*
 * Holds one teamData fragment result for a Team: __typename, a numeric id, popularName and two
 * badge strings, all required. The fragment asks for the server's badge field twice with different
 * format arguments under the aliases badge_svg and badge_png. $responseFields records each alias
 * as the response name with badge as the field name, so the two values stay apart. Mapper reads
 * all five values by index from a ResponseReader into the constructor, marshaller writes them back
 * in that same index order, and Builder assembles or copies instances with the same null checks.
 */
package com.apollographql.apollo.highlightheader.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

public class TeamData implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment teamData on Team {\n"
      + "  __typename\n"
      + "  id\n"
      + "  popularName\n"
      + "  badge_svg: badge(format: \"svg\")\n"
      + "  badge_png: badge(format: \"30x30\")\n"
      + "}";

  /**
   * Mapper and marshaller use this index order: 0 __typename, 1 id, 2 popularName, 3 badge_svg, 4
   * badge_png. Entries 3 and 4 share the field name badge and differ only in their one-entry
   * argument map, svg or 30x30.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("popularName", "popularName", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("badge_svg", "badge", new UnmodifiableMapBuilder<String, Object>(1)
      .put("format", "svg")
    .build(), false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("badge_png", "badge", new UnmodifiableMapBuilder<String, Object>(1)
      .put("format", "30x30")
    .build(), false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final int id;

  final String popularName;

  final String badge_svg;

  final String badge_png;

  /**
   * These caches are filled lazily; two threads may both compute a value, but the final fields
   * make the results identical.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Every String field goes through Utils.checkNotNull, while id is a primitive int and needs no
   * check.
   */
  public TeamData(String __typename, int id, String popularName,
      String badge_svg, String badge_png) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.popularName = Utils.checkNotNull(popularName, "popularName == null");
    this.badge_svg = Utils.checkNotNull(badge_svg, "badge_svg == null");
    this.badge_png = Utils.checkNotNull(badge_png, "badge_png == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public int id() {
    return this.id;
  }

  public String popularName() {
    return this.popularName;
  }

  public String badge_svg() {
    return this.badge_svg;
  }

  public String badge_png() {
    return this.badge_png;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], TeamData.this.__typename);
        // writeInt is used here because id is the only non-string field, and the index must match
        // readInt in Mapper.
        writer.writeInt($responseFields[1], TeamData.this.id);
        writer.writeString($responseFields[2], TeamData.this.popularName);
        writer.writeString($responseFields[3], TeamData.this.badge_svg);
        writer.writeString($responseFields[4], TeamData.this.badge_png);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "TeamData{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "popularName=" + popularName + ", "
        + "badge_svg=" + badge_svg + ", "
        + "badge_png=" + badge_png
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TeamData) {
      TeamData that = (TeamData) o;
      // No null guards are needed because the constructor checks every String field, and id is
      // compared by value.
      return this.__typename.equals(that.__typename)
       && this.id == that.id
       && this.popularName.equals(that.popularName)
       && this.badge_svg.equals(that.badge_svg)
       && this.badge_png.equals(that.badge_png);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      // id is XORed in as its own value, so id 0 leaves h equal to the previous product with
      // 1000003.
      h ^= id;
      h *= 1000003;
      h ^= popularName.hashCode();
      h *= 1000003;
      h ^= badge_svg.hashCode();
      h *= 1000003;
      h ^= badge_png.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public Builder toBuilder() {
    // Copies all five values, including id, so build succeeds on an unchanged copy.
    return new Builder()
      .__typename(this.__typename)
      .id(this.id)
      .popularName(this.popularName)
      .badge_svg(this.badge_svg)
      .badge_png(this.badge_png);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String __typename;

    /**
     * id defaults to 0 when its setter is never called, and build does not check it, so a built
     * TeamData can carry id 0 without error.
     */
    private int id;

    private String popularName;

    private String badge_svg;

    private String badge_png;

    Builder() {
    }

    public Builder __typename(String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder id(int id) {
      this.id = id;
      return this;
    }

    public Builder popularName(String popularName) {
      this.popularName = popularName;
      return this;
    }

    public Builder badge_svg(String badge_svg) {
      this.badge_svg = badge_svg;
      return this;
    }

    public Builder badge_png(String badge_png) {
      this.badge_png = badge_png;
      return this;
    }

    /**
     * The four String fields are checked here with the same messages the constructor uses.
     */
    public TeamData build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(popularName, "popularName == null");
      Utils.checkNotNull(badge_svg, "badge_svg == null");
      Utils.checkNotNull(badge_png, "badge_png == null");
      return new TeamData(__typename, id, popularName, badge_svg, badge_png);
    }
  }

  public static final class Mapper implements ResponseFieldMapper<TeamData> {
    @Override
    public TeamData map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // Reads must follow the $responseFields indexes; swapping 3 and 4 would store the
      // 30x30-format badge in badge_svg.
      final int id = reader.readInt($responseFields[1]);
      final String popularName = reader.readString($responseFields[2]);
      final String badge_svg = reader.readString($responseFields[3]);
      final String badge_png = reader.readString($responseFields[4]);
      return new TeamData(__typename, id, popularName, badge_svg, badge_png);
    }
  }
}
