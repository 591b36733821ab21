/*
 * Holds one match as read from a GraphQL response shaped by the matchInfo fragment, together with
 * nested value classes for the scoreboard, its penalty score, both teams, the winner and the
 * transmission. Reading goes through the Mapper classes: MatchInfo.Mapper pulls each scalar by its
 * position in $responseFields and hands each nested object to a child mapper, and each mapper
 * builds an immutable instance. Writing goes the other way through marshaller(), which emits the
 * same fields in the same order and recurses into each child's marshaller. Instances never change
 * after construction; Builders and toBuilder() produce edited copies, and toString and hashCode
 * are cached lazily in volatile fields.
 */
package com.apollographql.apollo.highlightheader.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.highlightheader.type.MatchMoment;

import java.util.Arrays;
import java.util.Collections;

/**
 * Models the data provided about a match
 */
public class MatchInfo implements GraphqlFragment {
  /**
   * GraphQL text of the fragment this class models. Its field list and $responseFields below must
   * name the same fields, because the mapper and marshaller work only from the array. The teamData
   * and transmissionData spreads are what the Fragments wrappers of HomeTeam, AwayTeam and
   * Transmission carry.
   */
  public static final String FRAGMENT_DEFINITION = "fragment matchInfo on Match {\n"
      + "  __typename\n"
      + "  startDate\n"
      + "  startHour\n"
      + "  moment\n"
      + "  scoreboard {\n"
      + "    __typename\n"
      + "    home\n"
      + "    away\n"
      + "    penalty {\n"
      + "      __typename\n"
      + "      home\n"
      + "      away\n"
      + "    }\n"
      + "  }\n"
      + "  homeTeam {\n"
      + "    __typename\n"
      + "    ...teamData\n"
      + "  }\n"
      + "  awayTeam {\n"
      + "    __typename\n"
      + "    ...teamData\n"
      + "  }\n"
      + "  winner {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "  transmission {\n"
      + "    __typename\n"
      + "    ...transmissionData\n"
      + "  }\n"
      + "}";

  /**
   * Response fields in a fixed order that marshaller() and Mapper.map() both use by index.
   * Inserting or reordering an entry shifts every index after it, so the array, the marshaller and
   * the mapper must change together. The fourth argument marks a field as optional. Only
   * __typename is false here, which matches the constructor: it rejects a null __typename and
   * accepts null for all the rest. The moment field is declared as a string because the enum
   * travels as raw text.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), 
      ResponseField.forString("startDate", "startDate", null, true, Collections.<ResponseField.Condition>emptyList()), 
      ResponseField.forString("startHour", "startHour", null, true, Collections.<ResponseField.Condition>emptyList()), 
      ResponseField.forString("moment", "moment", null, true, Collections.<ResponseField.Condition>emptyList()), 
      ResponseField.forObject("scoreboard", "scoreboard", null, true, Collections.<ResponseField.Condition>emptyList()), 
      ResponseField.forObject("homeTeam", "homeTeam", null, true, Collections.<ResponseField.Condition>emptyList()), 
      ResponseField.forObject("awayTeam", "awayTeam", null, true, Collections.<ResponseField.Condition>emptyList()), 
      ResponseField.forObject("winner", "winner", null, true, Collections.<ResponseField.Condition>emptyList()), 
      ResponseField.forObject("transmission", "transmission", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Never null, because both the constructor and Builder.build() check it. This lets equals and
   * hashCode call its methods without a null guard.
   */
  final String __typename;

  final String startDate;

  final String startHour;

  /**
   * Mapper.map parses it from the raw string, and the marshaller writes it back through
   * rawValue(). It is null when the response carried no value.
   */
  final MatchMoment moment;

  final Scoreboard scoreboard;

  final HomeTeam homeTeam;

  final AwayTeam awayTeam;

  final Winner winner;

  final Transmission transmission;

  /**
   * Lazily built toString result. It is volatile so that a string built on one thread is seen
   * whole by other threads, and transient so it is not serialized with the object.
   */
  private transient volatile String $toString;

  /**
   * Cached hash, valid only once $hashCodeMemoized is true. hashCode writes this field first and
   * the flag second, so under volatile ordering any thread that sees the flag set also sees the
   * finished hash.
   */
  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because zero is itself a possible hash value. Testing $hashCode
   * against zero would force a recompute on every call for such an instance.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Stores the references as given and checks only __typename. Every other field may be null, and
   * every method below guards against that.
   */
  public MatchInfo(String __typename, String startDate, String startHour,
                   MatchMoment moment, Scoreboard scoreboard, HomeTeam homeTeam,
                   AwayTeam awayTeam, Winner winner, Transmission transmission) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.startDate = startDate;
    this.startHour = startHour;
    this.moment = moment;
    this.scoreboard = scoreboard;
    this.homeTeam = homeTeam;
    this.awayTeam = awayTeam;
    this.winner = winner;
    this.transmission = transmission;
  }

  public String __typename() {
    return this.__typename;
  }

  public String startDate() {
    return this.startDate;
  }

  public String startHour() {
    return this.startHour;
  }

  public MatchMoment moment() {
    return this.moment;
  }

  public Scoreboard scoreboard() {
    return this.scoreboard;
  }

  public HomeTeam homeTeam() {
    return this.homeTeam;
  }

  public AwayTeam awayTeam() {
    return this.awayTeam;
  }

  public Winner winner() {
    return this.winner;
  }

  public Transmission transmission() {
    return this.transmission;
  }

  /**
   * The returned marshaller reads this instance's fields at marshal time. Because the fields are
   * final, marshalling the same instance twice writes the same output. Each entry of
   * $responseFields is written by index, in the same order Mapper.map reads them. A null child
   * object is written as null rather than skipped, and a non-null child writes itself through its
   * own marshaller.
   */
  @SuppressWarnings("SimplifiableIfStatement")
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], MatchInfo.this.__typename);
        writer.writeString($responseFields[1], MatchInfo.this.startDate);
        writer.writeString($responseFields[2], MatchInfo.this.startHour);
        // The enum goes out as its raw wire text, the inverse of the MatchMoment.safeValueOf call
        // in Mapper.map.
        writer.writeString($responseFields[3], MatchInfo.this.moment != null ? MatchInfo.this.moment.rawValue() : null);
        writer.writeObject($responseFields[4], MatchInfo.this.scoreboard != null ? MatchInfo.this.scoreboard.marshaller() : null);
        writer.writeObject($responseFields[5], MatchInfo.this.homeTeam != null ? MatchInfo.this.homeTeam.marshaller() : null);
        writer.writeObject($responseFields[6], MatchInfo.this.awayTeam != null ? MatchInfo.this.awayTeam.marshaller() : null);
        writer.writeObject($responseFields[7], MatchInfo.this.winner != null ? MatchInfo.this.winner.marshaller() : null);
        writer.writeObject($responseFields[8], MatchInfo.this.transmission != null ? MatchInfo.this.transmission.marshaller() : null);
      }
    };
  }

  /**
   * Builds the description once and reuses it. If several threads call this at the same time, each
   * may build the text, which does no harm because the fields are final and every build gives the
   * same result. Nested values contribute their own cached toString output.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "MatchInfo{"
        + "__typename=" + __typename + ", "
        + "startDate=" + startDate + ", "
        + "startHour=" + startHour + ", "
        + "moment=" + moment + ", "
        + "scoreboard=" + scoreboard + ", "
        + "homeTeam=" + homeTeam + ", "
        + "awayTeam=" + awayTeam + ", "
        + "winner=" + winner + ", "
        + "transmission=" + transmission
      + "}";
    }
    return $toString;
  }

  /**
   * Compares all nine fields. Each nullable field uses a null-equals-null check, so two matches
   * missing the same fields can still be equal. __typename is compared directly because it can
   * never be null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MatchInfo) {
      MatchInfo that = (MatchInfo) o;
      return this.__typename.equals(that.__typename)
       && ((this.startDate == null) ? (that.startDate == null) : this.startDate.equals(that.startDate))
       && ((this.startHour == null) ? (that.startHour == null) : this.startHour.equals(that.startHour))
       && ((this.moment == null) ? (that.moment == null) : this.moment.equals(that.moment))
       && ((this.scoreboard == null) ? (that.scoreboard == null) : this.scoreboard.equals(that.scoreboard))
       && ((this.homeTeam == null) ? (that.homeTeam == null) : this.homeTeam.equals(that.homeTeam))
       && ((this.awayTeam == null) ? (that.awayTeam == null) : this.awayTeam.equals(that.awayTeam))
       && ((this.winner == null) ? (that.winner == null) : this.winner.equals(that.winner))
       && ((this.transmission == null) ? (that.transmission == null) : this.transmission.equals(that.transmission));
    }
    return false;
  }

  /**
   * Combines the fields in the same order equals compares them: multiply by 1000003, then XOR,
   * with null counting as 0. Starting from h = 1, the first step gives 1000003 before the
   * __typename hash is XORed in. Later multiplications overflow and wrap silently in int
   * arithmetic, which only mixes the bits further. Equal instances hash equally because exactly
   * the fields equals checks feed in here.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= (startDate == null) ? 0 : startDate.hashCode();
      h *= 1000003;
      h ^= (startHour == null) ? 0 : startHour.hashCode();
      h *= 1000003;
      h ^= (moment == null) ? 0 : moment.hashCode();
      h *= 1000003;
      h ^= (scoreboard == null) ? 0 : scoreboard.hashCode();
      h *= 1000003;
      h ^= (homeTeam == null) ? 0 : homeTeam.hashCode();
      h *= 1000003;
      h ^= (awayTeam == null) ? 0 : awayTeam.hashCode();
      h *= 1000003;
      h ^= (winner == null) ? 0 : winner.hashCode();
      h *= 1000003;
      h ^= (transmission == null) ? 0 : transmission.hashCode();
      // The hash is stored before the flag is set, so no reader can see the flag without also
      // seeing the value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies the current field values into a new Builder. Nested objects are shared rather than
   * copied, which works because they are immutable too.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .startDate(this.startDate)
      .startHour(this.startHour)
      .moment(this.moment)
      .scoreboard(this.scoreboard)
      .homeTeam(this.homeTeam)
      .awayTeam(this.awayTeam)
      .winner(this.winner)
      .transmission(this.transmission);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Turns one response object into a MatchInfo. The child mappers are created once per Mapper
   * instance and reused for every object it maps; none of them keeps per-call state in the shown
   * code.
   */
  public static final class Mapper implements ResponseFieldMapper<MatchInfo> {
    final Scoreboard.Mapper scoreboardFieldMapper = new Scoreboard.Mapper();

    final HomeTeam.Mapper homeTeamFieldMapper = new HomeTeam.Mapper();

    final AwayTeam.Mapper awayTeamFieldMapper = new AwayTeam.Mapper();

    final Winner.Mapper winnerFieldMapper = new Winner.Mapper();

    final Transmission.Mapper transmissionFieldMapper = new Transmission.Mapper();

    @Override
    public MatchInfo map(ResponseReader reader) {
      // Reads happen in $responseFields order. __typename is read as a plain string, and the
      // constructor at the end rejects it if null.
      final String __typename = reader.readString($responseFields[0]);
      final String startDate = reader.readString($responseFields[1]);
      final String startHour = reader.readString($responseFields[2]);
      final String moment = reader.readString($responseFields[3]);
      // The enum is converted only when text is present, so a missing moment stays null and never
      // reaches safeValueOf.
      final MatchMoment momentReal = moment!=null?MatchMoment.safeValueOf(moment):null;
      // The ObjectReader callback receives a reader for the nested scoreboard object and passes it
      // to the shared child mapper. The same pattern repeats for the other four object fields
      // below.
      final Scoreboard scoreboard = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Scoreboard>() {
        @Override
        public Scoreboard read(ResponseReader reader) {
          return scoreboardFieldMapper.map(reader);
        }
      });
      final HomeTeam homeTeam = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<HomeTeam>() {
        @Override
        public HomeTeam read(ResponseReader reader) {
          return homeTeamFieldMapper.map(reader);
        }
      });
      final AwayTeam awayTeam = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<AwayTeam>() {
        @Override
        public AwayTeam read(ResponseReader reader) {
          return awayTeamFieldMapper.map(reader);
        }
      });
      final Winner winner = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Winner>() {
        @Override
        public Winner read(ResponseReader reader) {
          return winnerFieldMapper.map(reader);
        }
      });
      final Transmission transmission = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Transmission>() {
        @Override
        public Transmission read(ResponseReader reader) {
          return transmissionFieldMapper.map(reader);
        }
      });
      // All values are collected first and the object is built in one step, which keeps MatchInfo
      // immutable. The converted momentReal is passed here, not the raw moment string.
      return new MatchInfo(__typename, startDate, startHour, momentReal, scoreboard, homeTeam, awayTeam, winner, transmission);
    }
  }

  /**
   * Mutable staging area for a MatchInfo; nothing is validated until build(). The constructor is
   * package-private, so callers outside the package get a Builder from builder() or toBuilder().
   */
  public static final class Builder {
    private String __typename;

    private String startDate;

    private String startHour;

    private MatchMoment moment;

    private Scoreboard scoreboard;

    private HomeTeam homeTeam;

    private AwayTeam awayTeam;

    private Winner winner;

    private Transmission transmission;

    Builder() {
    }

    public Builder __typename(String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder startDate(String startDate) {
      this.startDate = startDate;
      return this;
    }

    public Builder startHour(String startHour) {
      this.startHour = startHour;
      return this;
    }

    public Builder moment(MatchMoment moment) {
      this.moment = moment;
      return this;
    }

    public Builder scoreboard(Scoreboard scoreboard) {
      this.scoreboard = scoreboard;
      return this;
    }

    public Builder homeTeam(HomeTeam homeTeam) {
      this.homeTeam = homeTeam;
      return this;
    }

    public Builder awayTeam(AwayTeam awayTeam) {
      this.awayTeam = awayTeam;
      return this;
    }

    public Builder winner(Winner winner) {
      this.winner = winner;
      return this;
    }

    public Builder transmission(Transmission transmission) {
      this.transmission = transmission;
      return this;
    }

    /**
     * Edits the scoreboard instead of replacing it. It starts from a copy of the current
     * scoreboard when one is set, or from an empty builder otherwise, lets the mutator change that
     * builder, then rebuilds. With no scoreboard set, the mutator must supply __typename or
     * Scoreboard.Builder.build() fails its null check. A null mutator is rejected before anything
     * changes.
     */
    public Builder scoreboard(Mutator<Scoreboard.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Scoreboard.Builder builder = this.scoreboard != null ? this.scoreboard.toBuilder() : Scoreboard.builder();
      mutator.accept(builder);
      this.scoreboard = builder.build();
      return this;
    }

    /**
     * Uses the same copy, mutate and rebuild sequence as scoreboard(Mutator).
     * HomeTeam.Builder.build() also requires fragments, so a mutator run on an empty builder must
     * set both __typename and fragments.
     */
    public Builder homeTeam(Mutator<HomeTeam.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      HomeTeam.Builder builder = this.homeTeam != null ? this.homeTeam.toBuilder() : HomeTeam.builder();
      mutator.accept(builder);
      this.homeTeam = builder.build();
      return this;
    }

    public Builder awayTeam(Mutator<AwayTeam.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      AwayTeam.Builder builder = this.awayTeam != null ? this.awayTeam.toBuilder() : AwayTeam.builder();
      mutator.accept(builder);
      this.awayTeam = builder.build();
      return this;
    }

    /**
     * Same pattern. Winner.Builder does not check id, so the id stays 0 on an empty start unless
     * the mutator sets it.
     */
    public Builder winner(Mutator<Winner.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Winner.Builder builder = this.winner != null ? this.winner.toBuilder() : Winner.builder();
      mutator.accept(builder);
      this.winner = builder.build();
      return this;
    }

    /**
     * Same pattern. As with homeTeam, both __typename and fragments must be set by the end.
     */
    public Builder transmission(Mutator<Transmission.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Transmission.Builder builder = this.transmission != null ? this.transmission.toBuilder() : Transmission.builder();
      mutator.accept(builder);
      this.transmission = builder.build();
      return this;
    }

    /**
     * Checks __typename here as well as in the constructor, so a missing value fails with the same
     * message either way. All other fields pass through unchanged, null included.
     */
    public MatchInfo build() {
      Utils.checkNotNull(__typename, "__typename == null");
      return new MatchInfo(__typename, startDate, startHour, moment, scoreboard, homeTeam, awayTeam, winner, transmission);
    }
  }

  /**
   * Nested scoreboard object with nullable home and away counts and an optional penalty
   * sub-object. It follows the same read, write, equality and builder pattern as MatchInfo.
   */
  public static class Scoreboard {
    /**
     * Indexes 0 to 3 are shared with the marshaller and Mapper below. home and away are int fields
     * held in boxed Integers so that an absent count can stay null.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forInt("home", "home", null, true, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forInt("away", "away", null, true, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forObject("penalty", "penalty", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer home;

    final Integer away;

    final Penalty penalty;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Scoreboard(String __typename, Integer home, Integer away, Penalty penalty) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.home = home;
      this.away = away;
      this.penalty = penalty;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer home() {
      return this.home;
    }

    public Integer away() {
      return this.away;
    }

    public Penalty penalty() {
      return this.penalty;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Scoreboard.this.__typename);
          // The boxed values are passed through as they are, so a null count is written as null
          // rather than unboxed.
          writer.writeInt($responseFields[1], Scoreboard.this.home);
          writer.writeInt($responseFields[2], Scoreboard.this.away);
          writer.writeObject($responseFields[3], Scoreboard.this.penalty != null ? Scoreboard.this.penalty.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Scoreboard{"
          + "__typename=" + __typename + ", "
          + "home=" + home + ", "
          + "away=" + away + ", "
          + "penalty=" + penalty
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Scoreboard) {
        Scoreboard that = (Scoreboard) o;
        // __typename is compared without a guard because the constructor forbids null. The two
        // scores and the penalty use null-equals-null checks, and penalty comparison recurses into
        // Penalty.equals.
        return this.__typename.equals(that.__typename)
         && ((this.home == null) ? (that.home == null) : this.home.equals(that.home))
         && ((this.away == null) ? (that.away == null) : this.away.equals(that.away))
         && ((this.penalty == null) ? (that.penalty == null) : this.penalty.equals(that.penalty));
      }
      return false;
    }

    /**
     * Same scheme as MatchInfo.hashCode over four fields. A null home or away still runs its
     * multiply step and then XORs 0, so its position still shifts the final value.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (home == null) ? 0 : home.hashCode();
        h *= 1000003;
        h ^= (away == null) ? 0 : away.hashCode();
        h *= 1000003;
        h ^= (penalty == null) ? 0 : penalty.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .home(this.home)
        .away(this.away)
        .penalty(this.penalty);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Reads the two scores as nullable Integers and the penalty through a reused Penalty.Mapper,
     * then builds the immutable Scoreboard in one call.
     */
    public static final class Mapper implements ResponseFieldMapper<Scoreboard> {
      final Penalty.Mapper penaltyFieldMapper = new Penalty.Mapper();

      @Override
      public Scoreboard map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer home = reader.readInt($responseFields[1]);
        final Integer away = reader.readInt($responseFields[2]);
        final Penalty penalty = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Penalty>() {
          @Override
          public Penalty read(ResponseReader reader) {
            return penaltyFieldMapper.map(reader);
          }
        });
        return new Scoreboard(__typename, home, away, penalty);
      }
    }

    public static final class Builder {
      private String __typename;

      private Integer home;

      private Integer away;

      private Penalty penalty;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder home(Integer home) {
        this.home = home;
        return this;
      }

      public Builder away(Integer away) {
        this.away = away;
        return this;
      }

      public Builder penalty(Penalty penalty) {
        this.penalty = penalty;
        return this;
      }

      /**
       * Copies the current penalty or starts from a blank builder, applies the mutator, then
       * rebuilds. A blank start needs the mutator to set __typename, or Penalty.Builder.build()
       * fails.
       */
      public Builder penalty(Mutator<Penalty.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Penalty.Builder builder = this.penalty != null ? this.penalty.toBuilder() : Penalty.builder();
        mutator.accept(builder);
        this.penalty = builder.build();
        return this;
      }

      /**
       * Only __typename is required; either score and the penalty may be left null.
       */
      public Scoreboard build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Scoreboard(__typename, home, away, penalty);
      }
    }
  }

  /**
   * Leaf object of the scoreboard holding the penalty home and away scores. It has no nested
   * objects, so its mapper and marshaller handle scalars only.
   */
  public static class Penalty {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forInt("home", "home", null, true, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forInt("away", "away", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer home;

    final Integer away;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Penalty(String __typename, Integer home, Integer away) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.home = home;
      this.away = away;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer home() {
      return this.home;
    }

    public Integer away() {
      return this.away;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Penalty.this.__typename);
          // Scores are written as nullable boxed values, in the same positions Mapper.map reads
          // them from.
          writer.writeInt($responseFields[1], Penalty.this.home);
          writer.writeInt($responseFields[2], Penalty.this.away);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Penalty{"
          + "__typename=" + __typename + ", "
          + "home=" + home + ", "
          + "away=" + away
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Penalty) {
        Penalty that = (Penalty) o;
        return this.__typename.equals(that.__typename)
         && ((this.home == null) ? (that.home == null) : this.home.equals(that.home))
         && ((this.away == null) ? (that.away == null) : this.away.equals(that.away));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // When home and away are both null, the result is ((1000003 ^ t) * 1000003) * 1000003 in
      // wrapping int arithmetic, where t is the __typename hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (home == null) ? 0 : home.hashCode();
        h *= 1000003;
        h ^= (away == null) ? 0 : away.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .home(this.home)
        .away(this.away);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Reads the three scalars in $responseFields order; missing scores stay null.
     */
    public static final class Mapper implements ResponseFieldMapper<Penalty> {
      @Override
      public Penalty map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer home = reader.readInt($responseFields[1]);
        final Integer away = reader.readInt($responseFields[2]);
        return new Penalty(__typename, home, away);
      }
    }

    public static final class Builder {
      private String __typename;

      private Integer home;

      private Integer away;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder home(Integer home) {
        this.home = home;
        return this;
      }

      public Builder away(Integer away) {
        this.away = away;
        return this;
      }

      /**
       * Builds only when __typename is set; home and away may remain null.
       */
      public Penalty build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Penalty(__typename, home, away);
      }
    }
  }

  /**
   * Team wrapper whose data lives in the teamData fragment rather than in its own fields. Only
   * __typename is read directly.
   */
  public static class HomeTeam {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required: both the constructor and build() check it. It holds the teamData fragment read
     * from the same response object as __typename.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public HomeTeam(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then lets the fragments marshaller write into the same writer. The
     * fragment's fields therefore land on this team object rather than in a nested one.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], HomeTeam.this.__typename);
          HomeTeam.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "HomeTeam{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HomeTeam) {
        HomeTeam that = (HomeTeam) o;
        // fragments is compared without a null guard because the constructor forbids null.
        // Equality therefore comes down to __typename plus TeamData.equals.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * After reading __typename, passes the same reader to the fragments mapper. A fragment spread
     * reads its fields from the current object, not from a child field.
     */
    public static final class Mapper implements ResponseFieldMapper<HomeTeam> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public HomeTeam map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new HomeTeam(__typename, fragments);
      }
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Starts from a copy of the current fragments or from a blank builder. A blank builder needs
       * teamData set, because Fragments.Builder.build() rejects a null teamData.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Both __typename and fragments are required; the constructor repeats both checks.
       */
      public HomeTeam build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new HomeTeam(__typename, fragments);
      }
    }

    /**
     * Holder for the home team's teamData fragment. teamData is required here, unlike in the
     * Transmission wrapper further down, where it may be null.
     */
    public static class Fragments {
      final TeamData teamData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(TeamData teamData) {
        this.teamData = Utils.checkNotNull(teamData, "teamData == null");
      }

      public TeamData teamData() {
        return this.teamData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment takes the fragment's own marshaller, whose output goes into the
            // enclosing team object.
            writer.writeFragment(Fragments.this.teamData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "teamData=" + teamData
          + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.teamData.equals(that.teamData);
        }
        return false;
      }

      /**
       * 1 * 1000003 gives 1000003, which is then XORed with the teamData hash. With a single
       * field, this agrees with equals, which compares only teamData.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.teamData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .teamData(this.teamData);
      }

      public static Builder builder() {
        return new Builder();
      }

      /**
       * The fragment field has an empty condition list, so TeamData is read for every object
       * whatever its __typename. That fits the non-null check in the Fragments constructor.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename","__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final TeamData.Mapper teamDataFieldMapper = new TeamData.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final TeamData teamData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TeamData>() {
            @Override
            public TeamData read(ResponseReader reader) {
              return teamDataFieldMapper.map(reader);
            }
          });
          return new Fragments(teamData);
        }
      }

      public static final class Builder {
        private TeamData teamData;

        Builder() {
        }

        public Builder teamData(TeamData teamData) {
          this.teamData = teamData;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(teamData, "teamData == null");
          return new Fragments(teamData);
        }
      }
    }
  }

  /**
   * Mirror of HomeTeam for the away side, with its own Fragments wrapper around the same TeamData
   * type. The two classes share no code, so a change to one has to be repeated in the other.
   */
  public static class AwayTeam {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AwayTeam(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], AwayTeam.this.__typename);
          // As in HomeTeam, the fragment writes into this same writer after __typename.
          AwayTeam.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AwayTeam{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AwayTeam) {
        AwayTeam that = (AwayTeam) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Mapper implements ResponseFieldMapper<AwayTeam> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AwayTeam map(ResponseReader reader) {
        // Reads __typename, then hands the unchanged reader to the fragments mapper so TeamData
        // comes from the same object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AwayTeam(__typename, fragments);
      }
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Same copy, mutate and rebuild steps as the HomeTeam builder, acting on AwayTeam's own
       * Fragments type.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public AwayTeam build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new AwayTeam(__typename, fragments);
      }
    }

    /**
     * Away-side holder for teamData with the same required-field rule as the home-side holder. Its
     * hash for a given teamData equals the home-side one, but equals never matches across the two
     * types, because each checks instanceof against its own Fragments class.
     */
    public static class Fragments {
      final TeamData teamData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(TeamData teamData) {
        this.teamData = Utils.checkNotNull(teamData, "teamData == null");
      }

      public TeamData teamData() {
        return this.teamData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(Fragments.this.teamData.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "teamData=" + teamData
          + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.teamData.equals(that.teamData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.teamData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .teamData(this.teamData);
      }

      public static Builder builder() {
        return new Builder();
      }

      /**
       * The condition list is empty, so teamData is read for any object type.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename","__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final TeamData.Mapper teamDataFieldMapper = new TeamData.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final TeamData teamData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TeamData>() {
            @Override
            public TeamData read(ResponseReader reader) {
              return teamDataFieldMapper.map(reader);
            }
          });
          return new Fragments(teamData);
        }
      }

      public static final class Builder {
        private TeamData teamData;

        Builder() {
        }

        public Builder teamData(TeamData teamData) {
          this.teamData = teamData;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(teamData, "teamData == null");
          return new Fragments(teamData);
        }
      }
    }
  }

  /**
   * Reference to the winning team by id only. Unlike the other nested objects, its id is a
   * primitive int, so an instance always has some id value.
   */
  public static class Winner {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Because the field is primitive, equals compares it with == and hashCode XORs the value in
     * directly.
     */
    final int id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; id is stored as given, with no range check.
     */
    public Winner(String __typename, int id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Winner.this.__typename);
          writer.writeInt($responseFields[1], Winner.this.id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Winner{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Winner) {
        Winner that = (Winner) o;
        return this.__typename.equals(that.__typename)
         && this.id == that.id;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // The int id serves as its own hash. For id 7, this step is h ^ 7.
        h ^= this.id;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Mapper implements ResponseFieldMapper<Winner> {
      @Override
      public Winner map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The id field is declared non-optional in $responseFields, and the value read here is
        // unboxed into the primitive int.
        final int id = reader.readInt($responseFields[1]);
        return new Winner(__typename, id);
      }
    }

    public static final class Builder {
      private String __typename;

      /**
       * Defaults to 0 until id(int) is called; build() does not check it.
       */
      private int id;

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

      public Winner build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Winner(__typename, id);
      }
    }
  }

  /**
   * Transmission wrapper carrying a transmissionData fragment. Unlike the team fragments, it
   * applies to one concrete type only and may be null.
   */
  public static class Transmission {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Transmission(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Transmission.this.__typename);
          // The fragments marshaller may write nothing at all when transmissionData is null,
          // leaving only __typename on this object.
          Transmission.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Transmission{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Transmission) {
        Transmission that = (Transmission) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Mapper implements ResponseFieldMapper<Transmission> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Transmission map(ResponseReader reader) {
        // Same two-step read as the team wrappers: __typename first, then the fragment from the
        // same reader.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Transmission(__typename, fragments);
      }
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Starts from a copy or a blank Fragments.Builder. That builder accepts a null
       * transmissionData, so a blank start always builds, and the result may carry no fragment.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Requires __typename and fragments, though the fragments object itself may wrap a null
       * transmissionData.
       */
      public Transmission build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Transmission(__typename, fragments);
      }
    }

    /**
     * transmissionData is optional here: the constructor, builder, equals, hashCode and marshaller
     * all accept null.
     */
    public static class Fragments {
      final TransmissionData transmissionData;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(TransmissionData transmissionData) {
        this.transmissionData = transmissionData;
      }

      public TransmissionData transmissionData() {
        return this.transmissionData;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Reads the field into a local once and writes the fragment only when it is present. A
            // null fragment writes nothing rather than a null entry.
            final TransmissionData $transmissionData = Fragments.this.transmissionData;
            if ($transmissionData != null) {
              writer.writeFragment($transmissionData.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "transmissionData=" + transmissionData
          + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return ((this.transmissionData == null) ? (that.transmissionData == null) : this.transmissionData.equals(that.transmissionData));
        }
        return false;
      }

      /**
       * With a null transmissionData the result is exactly 1000003 (1 * 1000003, then ^ 0), the
       * same for every empty instance. This is consistent with equals treating two nulls as equal.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (transmissionData == null) ? 0 : transmissionData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .transmissionData(this.transmissionData);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The type condition limits the fragment to objects whose __typename matches the listed
         * type. That is why transmissionData is nullable throughout this class.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename","__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{
              "TRTransmission"
        })))
        };

        final TransmissionData.Mapper transmissionDataFieldMapper = new TransmissionData.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The result is passed straight to the constructor, which accepts null, so a
          // transmission of another type still builds a Fragments.
          TransmissionData transmissionData = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TransmissionData>() {
            @Override
            public TransmissionData read(ResponseReader reader) {
              return transmissionDataFieldMapper.map(reader);
            }
          });
          return new Fragments(transmissionData);
        }
      }

      public static final class Builder {
        private TransmissionData transmissionData;

        Builder() {
        }

        public Builder transmissionData(TransmissionData transmissionData) {
          this.transmissionData = transmissionData;
          return this;
        }

        /**
         * Performs no null check on transmissionData, unlike the team Fragments builders, in line
         * with the optional field.
         */
        public Fragments build() {
          return new Fragments(transmissionData);
        }
      }
    }
  }
}
