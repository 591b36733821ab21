/*
 * Defines one GraphQL query that asks for a tenant's menu tree five levels deep and turns the
 * response into immutable value objects Menu, Child, Child1, Child2 and Child3. A query instance
 * carries Variables built from a non-null Tenant. composeRequestBody passes the instance to
 * OperationRequestBodyComposer, and every parse overload ends in SimpleOperationResponseParser,
 * with responseFieldMapper supplying Data.Mapper as the entry point for reading. Each level's
 * Mapper reads its scalars and hands every child list item to the next level's Mapper, while
 * marshallers walk the same tree back out through the separate ListWriter classes. Every value
 * class lazily caches its toString and hashCode in volatile fields.
 */
package com.menu.apollographql.apollo.sample;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.menu.apollographql.apollo.sample.type.Tenant;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mi.f_2;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

/**
 * Data is used both as the raw and the wrapped result type, which is why wrapData can hand back
 * its argument unchanged.
 */
public final class GetMenuItemsByTenantIdQuery implements Query<GetMenuItemsByTenantIdQuery.Data, GetMenuItemsByTenantIdQuery.Data, GetMenuItemsByTenantIdQuery.Variables> {
  /**
   * Opaque fixed identifier that operationId returns as is; nothing here derives it from
   * QUERY_DOCUMENT, so editing the query text leaves it unchanged.
   */
  public static final String OPERATION_ID = "912cdee61275e2bf2dc9815d63a9b2ca690d4050ac520ad8e7eff5405b1656f8";

  /**
   * Minified once when the class loads. The selection shape must stay in step with the
   * $responseFields arrays: every level asks for __typename, url, name and kind, and all but the
   * innermost also ask for children, matching Child3 being the only class with four fields and no
   * child list.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getMenuItemsByTenantId($tenantId: Tenant!) {\n"
      + "  menu(id: $tenantId) {\n"
      + "    __typename\n"
      + "    url\n"
      + "    name\n"
      + "    kind\n"
      + "    children {\n"
      + "      __typename\n"
      + "      url\n"
      + "      name\n"
      + "      kind\n"
      + "      children {\n"
      + "        __typename\n"
      + "        url\n"
      + "        name\n"
      + "        kind\n"
      + "        children {\n"
      + "          __typename\n"
      + "          url\n"
      + "          name\n"
      + "          kind\n"
      + "          children {\n"
      + "            __typename\n"
      + "            url\n"
      + "            name\n"
      + "            kind\n"
      + "          }\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * Shared singleton, so every query instance reports the same name, the one written after the
   * query keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getMenuItemsByTenantId";
    }
  };

  /**
   * Set once in the constructor and never replaced, so each query object is bound to exactly one
   * tenant.
   */
  private final Variables variables;

  public GetMenuItemsByTenantIdQuery(@NotNull Tenant tenantId) {
    // The null check runs before Variables is built, so a null tenant never reaches the variables
    // map or its marshaller.
    Utils.checkNotNull(tenantId, "tenantId == null");
    variables = new Variables(tenantId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * Defaults to autoPersistQueries false and withQueryDocument true with the default scalar
   * adapters, so the full query text is requested rather than only the operation id.
   */
  @NotNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Same fixed false/true pair as the no-argument overload, with only the scalar adapters swapped.
   */
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * The only overload that lets the caller choose both flags; the other two call the composer
   * directly instead of delegating here.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Entry point for an already open source, filling in the default scalar adapters.
   */
  @NotNull
  public Response<Data> parse(@NotNull f_2 source) {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  public Response<Data> parse(@NotNull f_2 source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Every parse overload ends at this call, which passes this query itself along with the chosen
    // adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString) {
    // Convenience for raw bytes with default adapters; it goes through the two-argument ByteString
    // overload.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The bytes are wrapped by new mi.d_2().V0(byteString) and the result passed to the f_2
    // overload, so byte input and source input share one parsing path.
    return parse(new mi.d_2().V0(byteString), scalarTypeAdapters);
  }

  /**
   * Identity function, since Data is both the raw and wrapped type; no copy is made.
   */
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * A fresh mapper per call; field initializers build the nested mappers eagerly, so one call
   * creates six mapper objects, one for Data and one each for Menu, Child, Child1, Child2 and
   * Child3.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Alternative to the constructor; the tenant is checked when build is called rather than when it
   * is set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Root of the response tree; menu is not null-checked, so a response without it still yields a
   * Data whose menu is null, which equals, hashCode and toString all tolerate.
   */
  public static class Data implements Operation.Data {
    /**
     * Single entry whose argument map ties the menu field's id argument to the tenantId variable,
     * mirroring menu(id: $tenantId) in QUERY_DOCUMENT; index 0 is used by both the marshaller and
     * the Mapper.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.f("menu", "menu", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "tenantId")
        .build())
      .build(), true, Collections.emptyList())
    };

    public final List<Menu> menu;

    /**
     * Lazily filled cache; volatile makes a value written by one thread visible to others, and a
     * race only recomputes the same result because the field it depends on is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a legitimate hash value and cannot mark the cache as
     * empty. The hash is stored before the flag is set, so a reader who sees the flag true also
     * sees the hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the list reference as given, with no copy and no null check.
     */
    public Data(List<Menu> menu) {
      this.menu = menu;
    }

    public List<Menu> menu() {
      return this.menu;
    }

    /**
     * Writing goes through MenuListWriter, which casts each item to Menu and calls its marshaller,
     * so one call serializes the whole tree recursively.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], menu, new MenuListWriter());
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call only; because the list is stored by reference, later changes to
      // its contents are not reflected in the cached string.
      if ($toString == null) {
        $toString = "Data{"
          + "menu=" + menu
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof rather than an exact class comparison, so an instance of a subclass of Data can
      // compare equal to a Data.
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe: two Data objects whose menu lists are both null are equal.
        return ((this.menu == null) ? (that.menu == null) : this.menu.equals(that.menu));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once; starting from 1 and multiplying by 1000003 gives 1000003, and a null menu
      // XORs in 0, so that case hashes to 1000003. Like toString, the result stays fixed after the
      // first call even if the list's contents later change.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (menu == null) ? 0 : menu.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created with the Mapper and reused for every item in the list, so reading many menus
       * allocates no further mappers.
       */
      public final Menu.Mapper menuFieldMapper = new Menu.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // For each list item, readObject receives an ObjectReader that forwards the nested reader
        // to menuFieldMapper, so the recursion into Child and deeper levels happens inside this
        // call.
        final List<Menu> menu = reader.readList($responseFields[0], new ResponseReader.ListReader<Menu>() {
          @Override
          public Menu read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Menu>() {
              @Override
              public Menu read(ResponseReader reader) {
                return menuFieldMapper.map(reader);
              }
            });
          }
        });
        // Built even when menu came back null.
        return new Data(menu);
      }
    }
  }

  /**
   * One menu entry; only __typename is required, while url, name, kind and children may each be
   * null.
   */
  public static class Menu {
    /**
     * Order matters: the marshaller and the Mapper both address these fields by index 0 to 4, so
     * reordering entries without updating both would pair values with the wrong fields.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("url", "url", null, true, Collections.emptyList()),
      ResponseField.h("name", "name", null, true, Collections.emptyList()),
      ResponseField.h("kind", "kind", null, true, Collections.emptyList()),
      ResponseField.f("children", "children", null, true, Collections.emptyList())
    };

    @NotNull
    public final String __typename;

    public final String url;

    public final String name;

    public final String kind;

    public final List<Child> children;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Menu(@NotNull String __typename, String url, String name, String kind,
        List<Child> children) {
      // The one enforced field; a response item lacking __typename makes the Mapper fail here when
      // it builds the Menu.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
      this.name = name;
      this.kind = kind;
      this.children = children;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public String name() {
      return this.name;
    }

    public String kind() {
      return this.kind;
    }

    public List<Child> children() {
      return this.children;
    }

    /**
     * Writes the four scalars first and then the children list, in $responseFields index order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], kind);
          // MenuChildListWriter casts each item to Child, so this list must hold Child objects or
          // writing throws ClassCastException.
          writer.writeList($responseFields[4], children, new MenuChildListWriter());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Same lazy, once-only caching as Data.toString, with fields listed in declaration order.
        $toString = "Menu{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "name=" + name + ", "
          + "kind=" + kind + ", "
          + "children=" + children
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Menu) {
        Menu that = (Menu) o;
        // __typename is compared without a null guard because the constructor guarantees it is
        // non-null; the other four fields use the same null-safe pattern as Data.
        return this.__typename.equals(that.__typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.kind == null) ? (that.kind == null) : this.kind.equals(that.kind))
         && ((this.children == null) ? (that.children == null) : this.children.equals(that.children));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is mixed by multiplying by 1000003 and then XORing its hash, with null
      // contributing 0; because every step multiplies, swapping the values of url and name
      // generally changes the result, and int overflow wraps silently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (kind == null) ? 0 : kind.hashCode();
        h *= 1000003;
        h ^= (children == null) ? 0 : children.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Menu> {
      /**
       * Built eagerly with this Mapper and shared across all Child items it reads.
       */
      public final Child.Mapper childFieldMapper = new Child.Mapper();

      @Override
      public Menu map(ResponseReader reader) {
        // Scalars are read by position from $responseFields, using the same indices the marshaller
        // writes with.
        final String __typename = reader.h($responseFields[0]);
        final String url = reader.h($responseFields[1]);
        final String name = reader.h($responseFields[2]);
        final String kind = reader.h($responseFields[3]);
        // Each child item is read through childFieldMapper, which in turn recurses into Child1 and
        // deeper.
        final List<Child> children = reader.readList($responseFields[4], new ResponseReader.ListReader<Child>() {
          @Override
          public Child read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Child>() {
              @Override
              public Child read(ResponseReader reader) {
                return childFieldMapper.map(reader);
              }
            });
          }
        });
        // Throws here through the constructor's check if __typename was missing from the item.
        return new Menu(__typename, url, name, kind, children);
      }
    }
  }

  /**
   * Second level of the tree, with the same shape and rules as Menu; its children are Child1
   * items.
   */
  public static class Child {
    public static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("url", "url", null, true, Collections.emptyList()),
      ResponseField.h("name", "name", null, true, Collections.emptyList()),
      ResponseField.h("kind", "kind", null, true, Collections.emptyList()),
      ResponseField.f("children", "children", null, true, Collections.emptyList())
    };

    @NotNull
    public final String __typename;

    public final String url;

    public final String name;

    public final String kind;

    public final List<Child1> children;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Child(@NotNull String __typename, String url, String name, String kind,
        List<Child1> children) {
      // Same required __typename rule as Menu.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
      this.name = name;
      this.kind = kind;
      this.children = children;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public String name() {
      return this.name;
    }

    public String kind() {
      return this.kind;
    }

    public List<Child1> children() {
      return this.children;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], kind);
          // ChildListWriter casts each item to Child1: each writer class is named for the level
          // that owns the list, not for the items it writes.
          writer.writeList($responseFields[4], children, new ChildListWriter());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Child{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "name=" + name + ", "
          + "kind=" + kind + ", "
          + "children=" + children
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child) {
        Child that = (Child) o;
        // Same comparison as Menu.equals, with __typename unguarded and the rest null-safe.
        return this.__typename.equals(that.__typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.kind == null) ? (that.kind == null) : this.kind.equals(that.kind))
         && ((this.children == null) ? (that.children == null) : this.children.equals(that.children));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same formula as Menu.hashCode, over the same five fields in the same order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (kind == null) ? 0 : kind.hashCode();
        h *= 1000003;
        h ^= (children == null) ? 0 : children.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Child> {
      /**
       * Built eagerly and shared across every Child1 item this Mapper reads.
       */
      public final Child1.Mapper child1FieldMapper = new Child1.Mapper();

      @Override
      public Child map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String url = reader.h($responseFields[1]);
        final String name = reader.h($responseFields[2]);
        final String kind = reader.h($responseFields[3]);
        // Each Child1 item is read through child1FieldMapper, which recurses into Child2 and
        // Child3.
        final List<Child1> children = reader.readList($responseFields[4], new ResponseReader.ListReader<Child1>() {
          @Override
          public Child1 read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Child1>() {
              @Override
              public Child1 read(ResponseReader reader) {
                return child1FieldMapper.map(reader);
              }
            });
          }
        });
        // Throws through the constructor's check if __typename was missing.
        return new Child(__typename, url, name, kind, children);
      }
    }
  }

  /**
   * Third level of the tree; its children are Child2 items.
   */
  public static class Child1 {
    public static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("url", "url", null, true, Collections.emptyList()),
      ResponseField.h("name", "name", null, true, Collections.emptyList()),
      ResponseField.h("kind", "kind", null, true, Collections.emptyList()),
      ResponseField.f("children", "children", null, true, Collections.emptyList())
    };

    @NotNull
    public final String __typename;

    public final String url;

    public final String name;

    public final String kind;

    public final List<Child2> children;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Child1(@NotNull String __typename, String url, String name, String kind,
        List<Child2> children) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
      this.name = name;
      this.kind = kind;
      this.children = children;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public String name() {
      return this.name;
    }

    public String kind() {
      return this.kind;
    }

    public List<Child2> children() {
      return this.children;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], kind);
          // Child1ListWriter casts each item to Child2, so this list must hold Child2 objects.
          writer.writeList($responseFields[4], children, new Child1ListWriter());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Child1{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "name=" + name + ", "
          + "kind=" + kind + ", "
          + "children=" + children
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child1) {
        Child1 that = (Child1) o;
        return this.__typename.equals(that.__typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.kind == null) ? (that.kind == null) : this.kind.equals(that.kind))
         && ((this.children == null) ? (that.children == null) : this.children.equals(that.children));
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
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (kind == null) ? 0 : kind.hashCode();
        h *= 1000003;
        h ^= (children == null) ? 0 : children.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Child1> {
      public final Child2.Mapper child2FieldMapper = new Child2.Mapper();

      @Override
      public Child1 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String url = reader.h($responseFields[1]);
        final String name = reader.h($responseFields[2]);
        final String kind = reader.h($responseFields[3]);
        // Each Child2 item is read through child2FieldMapper, which recurses one more level into
        // Child3.
        final List<Child2> children = reader.readList($responseFields[4], new ResponseReader.ListReader<Child2>() {
          @Override
          public Child2 read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Child2>() {
              @Override
              public Child2 read(ResponseReader reader) {
                return child2FieldMapper.map(reader);
              }
            });
          }
        });
        return new Child1(__typename, url, name, kind, children);
      }
    }
  }

  /**
   * Fourth level of the tree; its children are Child3 leaves, which end the recursion.
   */
  public static class Child2 {
    public static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("url", "url", null, true, Collections.emptyList()),
      ResponseField.h("name", "name", null, true, Collections.emptyList()),
      ResponseField.h("kind", "kind", null, true, Collections.emptyList()),
      ResponseField.f("children", "children", null, true, Collections.emptyList())
    };

    @NotNull
    public final String __typename;

    public final String url;

    public final String name;

    public final String kind;

    public final List<Child3> children;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Child2(@NotNull String __typename, String url, String name, String kind,
        List<Child3> children) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
      this.name = name;
      this.kind = kind;
      this.children = children;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public String name() {
      return this.name;
    }

    public String kind() {
      return this.kind;
    }

    public List<Child3> children() {
      return this.children;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], kind);
          // Child2ListWriter casts each item to Child3, so this list must hold Child3 objects.
          writer.writeList($responseFields[4], children, new Child2ListWriter());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Child2{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "name=" + name + ", "
          + "kind=" + kind + ", "
          + "children=" + children
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child2) {
        Child2 that = (Child2) o;
        return this.__typename.equals(that.__typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.kind == null) ? (that.kind == null) : this.kind.equals(that.kind))
         && ((this.children == null) ? (that.children == null) : this.children.equals(that.children));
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
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (kind == null) ? 0 : kind.hashCode();
        h *= 1000003;
        h ^= (children == null) ? 0 : children.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Child2> {
      public final Child3.Mapper child3FieldMapper = new Child3.Mapper();

      @Override
      public Child2 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String url = reader.h($responseFields[1]);
        final String name = reader.h($responseFields[2]);
        final String kind = reader.h($responseFields[3]);
        // Reading recurses only once more here, because Child3's Mapper has no nested mapper.
        final List<Child3> children = reader.readList($responseFields[4], new ResponseReader.ListReader<Child3>() {
          @Override
          public Child3 read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Child3>() {
              @Override
              public Child3 read(ResponseReader reader) {
                return child3FieldMapper.map(reader);
              }
            });
          }
        });
        return new Child2(__typename, url, name, kind, children);
      }
    }
  }

  /**
   * Leaf level: it has no children field, so its array, marshaller, equals, hashCode and Mapper
   * all cover four fields only.
   */
  public static class Child3 {
    /**
     * Four entries, one fewer than the other levels, matching the innermost selection in
     * QUERY_DOCUMENT.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("url", "url", null, true, Collections.emptyList()),
      ResponseField.h("name", "name", null, true, Collections.emptyList()),
      ResponseField.h("kind", "kind", null, true, Collections.emptyList())
    };

    @NotNull
    public final String __typename;

    public final String url;

    public final String name;

    public final String kind;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Child3(@NotNull String __typename, String url, String name, String kind) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
      this.name = name;
      this.kind = kind;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public String name() {
      return this.name;
    }

    public String kind() {
      return this.kind;
    }

    /**
     * Writes only scalars, so serialization recursion stops at this level.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], kind);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Child3{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "name=" + name + ", "
          + "kind=" + kind
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child3) {
        Child3 that = (Child3) o;
        return this.__typename.equals(that.__typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.kind == null) ? (that.kind == null) : this.kind.equals(that.kind));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same formula over four fields; without children there is one less multiply-and-XOR step.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (kind == null) ? 0 : kind.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * No nested mapper field, so the chain of eagerly built mappers ends here.
     */
    public static final class Mapper implements ResponseFieldMapper<Child3> {
      @Override
      public Child3 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String url = reader.h($responseFields[1]);
        final String name = reader.h($responseFields[2]);
        final String kind = reader.h($responseFields[3]);
        // The constructor's __typename check applies here as at every other level.
        return new Child3(__typename, url, name, kind);
      }
    }
  }

  /**
   * Mutable and reusable: each tenantId call overwrites the previous value, and build can be
   * called repeatedly to make independent queries.
   */
  public static final class Builder {
    /**
     * Holds null despite the annotation until tenantId is called.
     */
    private @NotNull Tenant tenantId;

    public Builder tenantId(@NotNull Tenant tenantId) {
      this.tenantId = tenantId;
      return this;
    }

    public GetMenuItemsByTenantIdQuery build() {
      // Fails when tenantId was never set or was set to null; the constructor repeats the same
      // check.
      Utils.checkNotNull(tenantId, "tenantId == null");
      return new GetMenuItemsByTenantIdQuery(tenantId);
    }
  }

  /**
   * Carries the single tenantId variable in two forms: the Tenant object in valueMap and its raw
   * value in the marshaller.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull Tenant tenantId;

    /**
     * Holds one entry keyed by the variable name, written only in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * No null check of its own; the query constructor checks before calling it.
     */
    public Variables(@NotNull Tenant tenantId) {
      this.tenantId = tenantId;
      this.valueMap.put("tenantId", tenantId);
    }

    public @NotNull Tenant tenantId() {
      return tenantId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of the map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) {
          // The key must match $tenantId in QUERY_DOCUMENT and variableName in
          // Data.$responseFields; the value sent is tenantId.rawValue(), not the Tenant object
          // held in valueMap.
          writer.writeString("tenantId", tenantId.rawValue());
        }
      };
    }
  }
}
