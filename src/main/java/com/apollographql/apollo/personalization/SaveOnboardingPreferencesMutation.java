/*
 * Defines a GraphQL mutation that sends a user's onboarding preferences and turns the reply into
 * immutable value objects. The outer Builder gathers one required id and four optional inputs. The
 * constructor wraps them in Variables, which supply a value map and a marshaller for the request
 * body built by OperationRequestBodyComposer. Every parse overload funnels into
 * SimpleOperationResponseParser, which starts from responseFieldMapper(). Data.Mapper then hands
 * off to the SaveOnboardingPreferences, User and Team mappers, each reading the fields listed in
 * its own $responseFields array. Each of those four value classes caches its toString and hashCode
 * after first use and offers a Builder plus toBuilder for edited copies.
 */
package com.apollographql.apollo.personalization;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data serves as both the raw and the wrapped data type, because wrapData returns its argument
 * unchanged.
 */
public final class SaveOnboardingPreferencesMutation implements Mutation<SaveOnboardingPreferencesMutation.Data, SaveOnboardingPreferencesMutation.Data, SaveOnboardingPreferencesMutation.Variables> {
  /**
   * Constant identifier for this operation, returned as-is by operationId() and read by the
   * request composer.
   */
  public static final String OPERATION_ID = "89ce7e4fc0f5b332da341dd04db2c8be2c50bb4ac7a12c5f581a92165d045705";

  /**
   * Minified once when the class loads. The selection set here must line up with the nested
   * $responseFields arrays, because each Mapper reads only the fields listed there; a field added
   * to this text without a matching ResponseField would never be read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SaveOnboardingPreferences($glbID: String!, $team: String, $otherTeams: [String], $championships: [String], $sports: [String]) {\n"
        + "  saveOnboardingPreferences(input: {glbID: $glbID, team: $team, otherTeams: $otherTeams, championships: $championships, sports: $sports}) {\n"
        + "    __typename\n"
        + "    user {\n"
        + "      __typename\n"
        + "      team {\n"
        + "        __typename\n"
        + "        popularName\n"
        + "        name\n"
        + "        id\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}");

  /**
   * Single shared instance handed out by name(); the name string matches the operation name in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SaveOnboardingPreferences";
    }
  };

  /**
   * Built once by the constructor and never replaced, so the same Variables object backs every
   * request body composed from this instance.
   */
  private final SaveOnboardingPreferencesMutation.Variables variables;

  /**
   * glbID must be non-null. Each optional variable must be a non-null Input, which may still be
   * absent; for example, Input.absent() for sports leaves sports out of the request entirely.
   */
  public SaveOnboardingPreferencesMutation(String glbID, Input<String> team,
      Input<List<String>> otherTeams, Input<List<String>> championships,
      Input<List<String>> sports) {
    // The checks run before Variables is built, so a bad argument throws here and no partly filled
    // operation exists.
    Utils.checkNotNull(glbID, "glbID == null");
    Utils.checkNotNull(team, "team == null");
    Utils.checkNotNull(otherTeams, "otherTeams == null");
    Utils.checkNotNull(championships, "championships == null");
    Utils.checkNotNull(sports, "sports == null");
    variables = new SaveOnboardingPreferencesMutation.Variables(glbID, team, otherTeams, championships, sports);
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
  public SaveOnboardingPreferencesMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SaveOnboardingPreferencesMutation.Data> responseFieldMapper() {
    // A fresh Data.Mapper is returned on each call; it builds its nested mappers in its own field
    // initialiser.
    return new SaveOnboardingPreferencesMutation.Data.Mapper();
  }

  @Override
  public SaveOnboardingPreferencesMutation.Data wrapData(SaveOnboardingPreferencesMutation.Data data) {
    return data;
  }

  /**
   * The returned Builder starts with all four optional inputs absent and glbID unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SaveOnboardingPreferencesMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The other three parse overloads all end up here, after defaulting adapters or wrapping a
    // ByteString.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SaveOnboardingPreferencesMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Writes the bytes into a new okio Buffer so they can be read through the BufferedSource
    // overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SaveOnboardingPreferencesMutation.Data> parse(BufferedSource source) throws
      IOException {
    // Falls back to the library's default scalar adapters when the caller supplies none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SaveOnboardingPreferencesMutation.Data> parse(ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passes autoPersistQueries false and withQueryDocument true, so the request carries the full
    // query text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller pick both flags, for example whether to include the query document or rely on
   * persisted queries.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Collects variables before build(); setters may be called in any order and later calls
   * overwrite earlier ones.
   */
  public static final class Builder {
    /**
     * Has no default; build() throws if it was never set or was set to null.
     */
    private String glbID;

    /**
     * Absent by default, so an optional variable the caller never touches is left out of the value
     * map and the marshalled body.
     */
    private Input<String> team = Input.absent();

    private Input<List<String>> otherTeams = Input.absent();

    private Input<List<String>> championships = Input.absent();

    private Input<List<String>> sports = Input.absent();

    Builder() {
    }

    public Builder glbID(String glbID) {
      this.glbID = glbID;
      return this;
    }

    /**
     * Wraps the value with Input.fromNullable, so passing null here marks team as set with a null
     * value. The marshaller then writes an explicit null, unlike never calling this method, which
     * leaves team absent.
     */
    public Builder team(String team) {
      this.team = Input.fromNullable(team);
      return this;
    }

    public Builder otherTeams(List<String> otherTeams) {
      this.otherTeams = Input.fromNullable(otherTeams);
      return this;
    }

    public Builder championships(List<String> championships) {
      this.championships = Input.fromNullable(championships);
      return this;
    }

    public Builder sports(List<String> sports) {
      this.sports = Input.fromNullable(sports);
      return this;
    }

    /**
     * Takes a ready-made Input so the caller can also reset a variable to absent. A null Input
     * itself is rejected at once rather than in build().
     */
    public Builder teamInput(Input<String> team) {
      this.team = Utils.checkNotNull(team, "team == null");
      return this;
    }

    public Builder otherTeamsInput(Input<List<String>> otherTeams) {
      this.otherTeams = Utils.checkNotNull(otherTeams, "otherTeams == null");
      return this;
    }

    public Builder championshipsInput(Input<List<String>> championships) {
      this.championships = Utils.checkNotNull(championships, "championships == null");
      return this;
    }

    public Builder sportsInput(Input<List<String>> sports) {
      this.sports = Utils.checkNotNull(sports, "sports == null");
      return this;
    }

    /**
     * Only glbID is checked here; the optional Inputs can't be null because every setter either
     * wraps or null-checks them.
     */
    public SaveOnboardingPreferencesMutation build() {
      Utils.checkNotNull(glbID, "glbID == null");
      return new SaveOnboardingPreferencesMutation(glbID, team, otherTeams, championships, sports);
    }
  }

  /**
   * Holds the operation's variables and exposes them two ways: as a map through valueMap() and as
   * a streamed JSON object through marshaller().
   */
  public static final class Variables extends Operation.Variables {
    private final String glbID;

    private final Input<String> team;

    private final Input<List<String>> otherTeams;

    private final Input<List<String>> championships;

    private final Input<List<String>> sports;

    /**
     * LinkedHashMap keeps the insertion order glbID, team, otherTeams, championships, sports.
     * Marked transient, so it is not part of serialised state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String glbID, Input<String> team,
        Input<List<String>> otherTeams, Input<List<String>> championships,
        Input<List<String>> sports) {
      this.glbID = glbID;
      this.team = team;
      this.otherTeams = otherTeams;
      this.championships = championships;
      this.sports = sports;
      // glbID is always added. The constructor shown is package-private and is only reached
      // through the mutation constructor, which has already rejected null.
      this.valueMap.put("glbID", glbID);
      // The defined flag separates "not sent" from "sent as null". An absent Input adds no key,
      // while a defined Input adds its value even when that value is null.
      if (team.defined) {
        this.valueMap.put("team", team.value);
      }
      if (otherTeams.defined) {
        this.valueMap.put("otherTeams", otherTeams.value);
      }
      if (championships.defined) {
        this.valueMap.put("championships", championships.value);
      }
      if (sports.defined) {
        this.valueMap.put("sports", sports.value);
      }
    }

    public String glbID() {
      return glbID;
    }

    public Input<String> team() {
      return team;
    }

    public Input<List<String>> otherTeams() {
      return otherTeams;
    }

    public Input<List<String>> championships() {
      return championships;
    }

    public Input<List<String>> sports() {
      return sports;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot change the variables sent with the operation.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same keys, under the same defined checks and in the same order, as the value
      // map. A change to one of the two should be mirrored in the other.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("glbID", glbID);
          // A defined team with a null value still writes the key, carrying a null value.
          if (team.defined) {
            writer.writeString("team", team.value != null ? team.value : null);
          }
          if (otherTeams.defined) {
            // A null list passes null instead of a ListWriter, so the key is written as null.
            // Otherwise each element is written as a string in list order; for example, ["a", "b"]
            // becomes a two-item array.
            writer.writeList("otherTeams", otherTeams.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                // The list is read from the Input at the moment marshal runs, not when Variables
                // was built.
                for (String $item : otherTeams.value) {
                  listItemWriter.writeString($item);
                }
              }
            } : null);
          }
          if (championships.defined) {
            writer.writeList("championships", championships.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : championships.value) {
                  listItemWriter.writeString($item);
                }
              }
            } : null);
          }
          if (sports.defined) {
            writer.writeList("sports", sports.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : sports.value) {
                  listItemWriter.writeString($item);
                }
              }
            } : null);
          }
        }
      };
    }
  }

  /**
   * saveOnboardingPreferences(input: {glbID: $glbID, team: $team, otherTeams: $otherTeams,
   * championships: $championships, sports: $sports})
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the one root field. Its input argument is a five-entry object whose values are
     * each {kind: Variable, variableName: ...}, so the server reads them from the operation
     * variables. The false argument marks the field as required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("saveOnboardingPreferences", "saveOnboardingPreferences",
          new UnmodifiableMapBuilder<String, Object>(1)
            .put("input", new UnmodifiableMapBuilder<java.lang.String, Object>(5)
              .put("glbID", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "glbID")
              .build())
              .put("team", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "team")
              .build())
              .put("otherTeams", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "otherTeams")
              .build())
              .put("championships", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "championships")
              .build())
              .put("sports", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "sports")
              .build())
            .build())
          .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Guaranteed non-null by the constructor, which lets equals and hashCode use it without null
     * checks.
     */
    final SaveOnboardingPreferencesMutation.SaveOnboardingPreferences saveOnboardingPreferences;

    /**
     * Cached result of toString. It is volatile so a value computed on one thread is visible on
     * others; two threads may both compute it, but they produce the same string because the fields
     * are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot mean "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(SaveOnboardingPreferencesMutation.SaveOnboardingPreferences saveOnboardingPreferences) {
      this.saveOnboardingPreferences = Utils.checkNotNull(saveOnboardingPreferences, "saveOnboardingPreferences == null");
    }

    public SaveOnboardingPreferencesMutation.SaveOnboardingPreferences saveOnboardingPreferences(
        ) {
      return this.saveOnboardingPreferences;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the root field as a nested object, delegating its contents to the child's own
          // marshaller.
          writer.writeObject($responseFields[0], saveOnboardingPreferences.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused afterwards, which is sound because every field is final.
      if ($toString == null) {
        $toString = "Data{"
          + "saveOnboardingPreferences=" + saveOnboardingPreferences
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SaveOnboardingPreferencesMutation.Data) {
        SaveOnboardingPreferencesMutation.Data that = (SaveOnboardingPreferencesMutation.Data) o;
        // Equality is fully decided by the one nested object, compared field by field through its
        // own equals.
        return (this.saveOnboardingPreferences.equals(that.saveOnboardingPreferences));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003 and XORs in each field's hash. With one field of hash
        // s the result is 1000003 ^ s; for s = 0 that is 1000003.
        int h = 1;
        h *= 1000003;
        h ^= saveOnboardingPreferences.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The new builder shares the current nested object by reference. That is enough because the
     * nested types are immutable.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.saveOnboardingPreferences = this.saveOnboardingPreferences;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private SaveOnboardingPreferencesMutation.SaveOnboardingPreferences saveOnboardingPreferences;

      Builder() {
      }

      public Builder saveOnboardingPreferences(SaveOnboardingPreferencesMutation.SaveOnboardingPreferences saveOnboardingPreferences) {
        this.saveOnboardingPreferences = saveOnboardingPreferences;
        return this;
      }

      /**
       * Edits the current nested value through its toBuilder, or starts from an empty builder when
       * none is set. The nested build() runs its own null checks, so a mutator that leaves
       * __typename null throws here.
       */
      public Builder saveOnboardingPreferences(
          Mutator<SaveOnboardingPreferencesMutation.SaveOnboardingPreferences.Builder> mutator
      ) {
        Utils.checkNotNull(mutator, "mutator == null");
        SaveOnboardingPreferencesMutation.SaveOnboardingPreferences.Builder saveOnboardingPreferencesBuilder = this.saveOnboardingPreferences != null ? this.saveOnboardingPreferences.toBuilder() : SaveOnboardingPreferencesMutation.SaveOnboardingPreferences.builder();
        mutator.accept(saveOnboardingPreferencesBuilder);
        this.saveOnboardingPreferences = saveOnboardingPreferencesBuilder.build();
        return this;
      }

      public SaveOnboardingPreferencesMutation.Data build() {
        // Throws when no nested value was set either directly or through the mutator.
        Utils.checkNotNull(saveOnboardingPreferences, "saveOnboardingPreferences == null");
        return new SaveOnboardingPreferencesMutation.Data(saveOnboardingPreferences);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<SaveOnboardingPreferencesMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for every response that mapper reads.
       */
      final SaveOnboardingPreferencesMutation.SaveOnboardingPreferences.Mapper saveOnboardingPreferencesFieldMapper = new SaveOnboardingPreferencesMutation.SaveOnboardingPreferences.Mapper();

      @Override
      public SaveOnboardingPreferencesMutation.Data map(ResponseReader reader) {
        // Reads the root object through an ObjectReader scoped to that object. If the reader
        // yields null, the Data constructor below rejects it with checkNotNull.
        final SaveOnboardingPreferencesMutation.SaveOnboardingPreferences saveOnboardingPreferences = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SaveOnboardingPreferencesMutation.SaveOnboardingPreferences>() {
          @Override
          public SaveOnboardingPreferencesMutation.SaveOnboardingPreferences read(ResponseReader reader) {
            return saveOnboardingPreferencesFieldMapper.map(reader);
          }
        });
        return new SaveOnboardingPreferencesMutation.Data(saveOnboardingPreferences);
      }
    }
  }

  /**
   * Result of the root field: the server's type name plus an optional user.
   */
  public static class SaveOnboardingPreferences {
    /**
     * __typename is required (false) and user is optional (true). The mapper and marshaller index
     * this array by position, so the order here matters.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final SaveOnboardingPreferencesMutation.User user;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SaveOnboardingPreferences(String __typename,
        SaveOnboardingPreferencesMutation.User user) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // user is left unchecked to match its optional ResponseField, so null is a valid value.
      this.user = user;
    }

    public String __typename() {
      return this.__typename;
    }

    public SaveOnboardingPreferencesMutation.User user() {
      return this.user;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null user writes null for the field instead of invoking a nested marshaller.
          writer.writeObject($responseFields[1], user != null ? user.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SaveOnboardingPreferences{"
          + "__typename=" + __typename + ", "
          + "user=" + user
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SaveOnboardingPreferencesMutation.SaveOnboardingPreferences) {
        SaveOnboardingPreferencesMutation.SaveOnboardingPreferences that = (SaveOnboardingPreferencesMutation.SaveOnboardingPreferences) o;
        // __typename is compared directly because it is never null; user goes through a null-safe
        // comparison.
        return (this.__typename.equals(that.__typename))
         && ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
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
        // A null user adds 0. For example, with typename hash t and no user the result is
        // ((1000003 ^ t) * 1000003) ^ 0.
        h ^= (user == null) ? 0 : user.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.user = this.user;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private SaveOnboardingPreferencesMutation.User user;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder user(SaveOnboardingPreferencesMutation.User user) {
        this.user = user;
        return this;
      }

      /**
       * Behaves like the Data builder's mutator overload: it starts from the current user's
       * toBuilder when one is set, otherwise from an empty User builder.
       */
      public Builder user(
          Mutator<SaveOnboardingPreferencesMutation.User.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        SaveOnboardingPreferencesMutation.User.Builder userBuilder = this.user != null ? this.user.toBuilder() : SaveOnboardingPreferencesMutation.User.builder();
        mutator.accept(userBuilder);
        this.user = userBuilder.build();
        return this;
      }

      public SaveOnboardingPreferencesMutation.SaveOnboardingPreferences build() {
        // Rejects a missing __typename here so the error names the field before the constructor is
        // reached.
        Utils.checkNotNull(__typename, "__typename == null");
        return new SaveOnboardingPreferencesMutation.SaveOnboardingPreferences(__typename, user);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<SaveOnboardingPreferencesMutation.SaveOnboardingPreferences> {
      final SaveOnboardingPreferencesMutation.User.Mapper userFieldMapper = new SaveOnboardingPreferencesMutation.User.Mapper();

      @Override
      public SaveOnboardingPreferencesMutation.SaveOnboardingPreferences map(ResponseReader reader) {
        // Reads fields in the order of $responseFields, __typename first and then user.
        final String __typename = reader.readString($responseFields[0]);
        // The reader calls the nested mapper only for a present object; the constructor accepts
        // the null that results otherwise.
        final SaveOnboardingPreferencesMutation.User user = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<SaveOnboardingPreferencesMutation.User>() {
          @Override
          public SaveOnboardingPreferencesMutation.User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        return new SaveOnboardingPreferencesMutation.SaveOnboardingPreferences(__typename, user);
      }
    }
  }

  /**
   * Same shape as SaveOnboardingPreferences, one level down: a required type name and an optional
   * team.
   */
  public static class User {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("team", "team", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * May be null, matching the optional flag on its ResponseField; equals, hashCode and the
     * marshaller all guard for it.
     */
    final SaveOnboardingPreferencesMutation.Team team;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User(String __typename, SaveOnboardingPreferencesMutation.Team team) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Only __typename is checked; team is allowed to be null.
      this.team = team;
    }

    public String __typename() {
      return this.__typename;
    }

    public SaveOnboardingPreferencesMutation.Team team() {
      return this.team;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null team is written as null rather than as a nested object.
          writer.writeObject($responseFields[1], team != null ? team.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User{"
          + "__typename=" + __typename + ", "
          + "team=" + team
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SaveOnboardingPreferencesMutation.User) {
        SaveOnboardingPreferencesMutation.User that = (SaveOnboardingPreferencesMutation.User) o;
        return (this.__typename.equals(that.__typename))
         && ((this.team == null) ? (that.team == null) : this.team.equals(that.team));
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
        // A null team adds 0 to the hash, mirroring the null-safe equals above.
        h ^= (team == null) ? 0 : team.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.team = this.team;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private SaveOnboardingPreferencesMutation.Team team;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder team(SaveOnboardingPreferencesMutation.Team team) {
        this.team = team;
        return this;
      }

      public Builder team(Mutator<SaveOnboardingPreferencesMutation.Team.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Starts from the current team's toBuilder or from an empty Team builder.
        // Team.Builder.build() then enforces its three required strings.
        SaveOnboardingPreferencesMutation.Team.Builder teamBuilder = this.team != null ? this.team.toBuilder() : SaveOnboardingPreferencesMutation.Team.builder();
        mutator.accept(teamBuilder);
        this.team = teamBuilder.build();
        return this;
      }

      public SaveOnboardingPreferencesMutation.User build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new SaveOnboardingPreferencesMutation.User(__typename, team);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<SaveOnboardingPreferencesMutation.User> {
      /**
       * Reused for every User this mapper reads, in the same way as the other field mappers.
       */
      final SaveOnboardingPreferencesMutation.Team.Mapper teamFieldMapper = new SaveOnboardingPreferencesMutation.Team.Mapper();

      @Override
      public SaveOnboardingPreferencesMutation.User map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Delegates the team object to teamFieldMapper, which reads all four of its fields.
        final SaveOnboardingPreferencesMutation.Team team = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<SaveOnboardingPreferencesMutation.Team>() {
          @Override
          public SaveOnboardingPreferencesMutation.Team read(ResponseReader reader) {
            return teamFieldMapper.map(reader);
          }
        });
        return new SaveOnboardingPreferencesMutation.User(__typename, team);
      }
    }
  }

  /**
   * Leaf object of the response: three required strings and an integer id.
   */
  public static class Team {
    /**
     * All four fields are required, and id is read and written as an int. The position of each
     * entry is what the mapper and marshaller use to find it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("popularName", "popularName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String popularName;

    final String name;

    /**
     * Primitive int, so there is no null check; a Team built without calling id() carries 0.
     */
    final int id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Team(String __typename, String popularName, String name,
        int id) {
      // Each string is checked in constructor order, so the first missing one named in the error
      // is the one reported.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.popularName = Utils.checkNotNull(popularName, "popularName == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public String popularName() {
      return this.popularName;
    }

    public String name() {
      return this.name;
    }

    public int id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], popularName);
          writer.writeString($responseFields[2], name);
          // id is written through writeInt, matching its forInt field descriptor.
          writer.writeInt($responseFields[3], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Team{"
          + "__typename=" + __typename + ", "
          + "popularName=" + popularName + ", "
          + "name=" + name + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SaveOnboardingPreferencesMutation.Team) {
        SaveOnboardingPreferencesMutation.Team that = (SaveOnboardingPreferencesMutation.Team) o;
        // The strings are compared with equals and id with ==; all four must match.
        return (this.__typename.equals(that.__typename))
         && (this.popularName.equals(that.popularName))
         && (this.name.equals(that.name))
         && (this.id == that.id);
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
        h ^= popularName.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        // id is XORed in directly as its own hash. For example, id 7 flips the low three bits of
        // the running value.
        h ^= id;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.popularName = this.popularName;
      builder.name = this.name;
      builder.id = this.id;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String popularName;

      private String name;

      /**
       * Defaults to 0 and is not checked by build(), unlike the three strings.
       */
      private int id;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder popularName(String popularName) {
        this.popularName = popularName;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder id(int id) {
        this.id = id;
        return this;
      }

      /**
       * Only the strings are validated; id always has a value because it is a primitive.
       */
      public SaveOnboardingPreferencesMutation.Team build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(popularName, "popularName == null");
        Utils.checkNotNull(name, "name == null");
        return new SaveOnboardingPreferencesMutation.Team(__typename, popularName, name, id);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<SaveOnboardingPreferencesMutation.Team> {
      @Override
      public SaveOnboardingPreferencesMutation.Team map(ResponseReader reader) {
        // Reads the four fields in declared order and passes them straight to the constructor,
        // which rejects any null string.
        final String __typename = reader.readString($responseFields[0]);
        final String popularName = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        // The result of readInt is stored in a primitive int before the constructor is called.
        final int id = reader.readInt($responseFields[3]);
        return new SaveOnboardingPreferencesMutation.Team(__typename, popularName, name, id);
      }
    }
  }
}
