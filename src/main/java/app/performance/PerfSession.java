/*
 * Represents a performance session made of a dash-free id, a start value taken from the clock's
 * a() at creation, and a verbose flag. create sets the flag by sampling against the config
 * resolver. toProto marks a verbose session as GAUGES_AND_SYSTEM_EVENTS. toProtoArray converts a
 * list and moves the first verbose session found after index 0 to the front. The class is
 * Parcelable, so writeToParcel and the Parcel constructor must keep the same field order: id,
 * verbose byte, start value.
 */
package app.performance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.util.i_2;
import com.google.firebase.perf.v1.SessionVerbosity;
import com.google.firebase.perf.v1.h_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PerfSession implements Parcelable {
    private final String sessionId;
    private final i_2 startTime;
    private boolean verbose = false;

    /**
     * Example: for [A, B verbose, C verbose], B swaps with A and the result is [B, A, C]. Index 0
     * itself is never tested, so a verbose A still yields to a verbose B. An empty list returns
     * null, not an empty array.
     */
    public static h_2[] toProtoArray(List<PerfSession> sessions) {
        if (sessions.isEmpty()) {
            return null;
        }

        h_2[] protos = new h_2[sessions.size()];

        h_2 firstProto = sessions.get(0).toProto();
        boolean hasVerbose = false;

        for (int i = 1; i < sessions.size(); i++) {
            h_2 proto = sessions.get(i).toProto();

            if (!hasVerbose && sessions.get(i).isGaugesAndSystemEventsEnabled()) {
                protos[0] = proto;
                protos[i] = firstProto;
                hasVerbose = true;
            } else {
                protos[i] = proto;
            }
        }

        // Without a verbose session the first one keeps the front slot.
        if (!hasVerbose) {
            protos[0] = firstProto;
        }

        return protos;
    }

    public static PerfSession create(String sessionId) {
        // Dashes are stripped before the id is stored, so "ab-cd" becomes "abcd". A null id throws
        // NullPointerException here.
        sessionId = sessionId.replace("-", "");

        PerfSession session = new PerfSession(sessionId, new com.google.firebase.perf.util.a_2());
        session.setVerbose(shouldSample());

        return session;
    }

    public static boolean shouldSample() {
        com.google.firebase.perf.config.a_2 configResolver = com.google.firebase.perf.config.a_2.g();
        // Returns true only when L() is true and a uniform random value in [0,1) falls below D().
        // For example, with D() at 0.25, roughly one session in four is verbose.
        return configResolver.L()
                && Math.random() < configResolver.D();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        // Writes verbose as a single byte, 1 or 0. The reading constructor treats any non-zero
        // byte as true.
        dest.writeByte(verbose ? (byte) 1 : 0);
        dest.writeParcelable(startTime, 0);
    }

    public boolean isVerbose() {
        return verbose;
    }

    public boolean isExpired() {
        // Converts c() from microseconds to whole minutes, truncating. The session counts as
        // expired only when that figure is strictly greater than A(), so equal values are not
        // expired.
        long sessionInMinutes =
                TimeUnit.MICROSECONDS.toMinutes(startTime.c());
        com.google.firebase.perf.config.a_2 configResolver =
                com.google.firebase.perf.config.a_2.g();
        return sessionInMinutes > configResolver.A();
    }

    public h_2 toProto() {
        h_2.c_2 session =
                h_2.n().i(sessionId);

        if (verbose) {
            session.h(SessionVerbosity.GAUGES_AND_SYSTEM_EVENTS);
        }

        // When verbose is false, no verbosity is set on the builder, so the proto carries only the
        // session id.
        return (h_2) session.build();
    }

    public String getSessionId() {
        return sessionId;
    }

    public i_2 getTimer() {
        return startTime;
    }

    public boolean isGaugesAndSystemEventsEnabled() {
        return verbose;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public PerfSession(String sessionId, com.google.firebase.perf.util.a_2 systemClock) {
        this.sessionId = sessionId;
        startTime = systemClock.a();
    }

    private PerfSession(Parcel source) {
        this.sessionId = source.readString();
        this.verbose = source.readByte() != 0;
        // Fields must be read in the order writeToParcel wrote them. A mismatch would misread the
        // byte and the parcelable.
        this.startTime = source.readParcelable(i_2.class.getClassLoader());
    }


    public static final Parcelable.Creator<PerfSession> CREATOR =
            new Parcelable.Creator<PerfSession>() {
                @Override
                public PerfSession createFromParcel(Parcel source) {
                    return new PerfSession(source);
                }

                @Override
                public PerfSession[] newArray(int size) {
                    return new PerfSession[size];
                }
            };
}
