/*
 * Read accessors shared by TeamDataProto and its Builder; each string field is readable as text or
 * as UTF-8 bytes.
 */
package com.selvoro.ge.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TeamDataProtoOrBuilder extends MessageLiteOrBuilder {
    String getColor();

    ByteString getColorBytes();

    int getId();

    MatchDataProto getMatch();

    String getName();

    ByteString getNameBytes();

    String getShieldUrl();

    ByteString getShieldUrlBytes();

    String getTeamColor();

    ByteString getTeamColorBytes();

    LocalDateTimeProto getUpdatedAt();

    String getUrl();

    ByteString getUrlBytes();

    /**
     * Only reports presence; getMatch returns a default instance when unset.
     */
    boolean hasMatch();

    boolean hasUpdatedAt();
}
