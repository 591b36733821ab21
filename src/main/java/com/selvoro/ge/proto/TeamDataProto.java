package com.selvoro.ge.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TeamDataProto extends GeneratedMessageLite<TeamDataProto, TeamDataProto.Builder> implements TeamDataProtoOrBuilder {
    public static final int COLOR_FIELD_NUMBER = 3;
    private static final TeamDataProto DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int MATCH_FIELD_NUMBER = 7;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser<TeamDataProto> PARSER = null;
    public static final int SHIELDURL_FIELD_NUMBER = 6;
    public static final int TEAMCOLOR_FIELD_NUMBER = 4;
    public static final int UPDATEDAT_FIELD_NUMBER = 8;
    public static final int URL_FIELD_NUMBER = 5;
    private int id_;
    private MatchDataProto match_;
    private String color_ = "";
    private LocalDateTimeProto updatedAt_;
    private String name_ = "";
    private String url_ = "";
    private String shieldUrl_ = "";
    private String teamColor_ = "";

    private TeamDataProto() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TeamDataProto, Builder> implements TeamDataProtoOrBuilder {
        private Builder() {
            super(TeamDataProto.DEFAULT_INSTANCE);
        }

        @Override
        public int getId() {
            return instance.getId();
        }

        public Builder setId(int value) {
            copyOnWrite();
            TeamDataProto.setId2(instance, value);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            TeamDataProto.clearId2(instance);
            return this;
        }

        @Override
        public String getName() {
            return instance.getName();
        }

        @Override
        public ByteString getNameBytes() {
            return instance.getNameBytes();
        }

        public Builder setName(String value) {
            copyOnWrite();
            TeamDataProto.setName2(instance, value);
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            TeamDataProto.clearName2(instance);
            return this;
        }

        public Builder setNameBytes(ByteString value) {
            copyOnWrite();
            TeamDataProto.setNameBytes2(instance, value);
            return this;
        }

        @Override
        public String getColor() {
            return instance.getColor();
        }

        @Override
        public ByteString getColorBytes() {
            return instance.getColorBytes();
        }

        public Builder setColor(String value) {
            copyOnWrite();
            TeamDataProto.setColor2(instance, value);
            return this;
        }

        public Builder clearColor() {
            copyOnWrite();
            TeamDataProto.clearColor2(instance);
            return this;
        }

        public Builder setColorBytes(ByteString value) {
            copyOnWrite();
            TeamDataProto.setColorBytes2(instance, value);
            return this;
        }

        @Override
        public String getTeamColor() {
            return instance.getTeamColor();
        }

        @Override
        public ByteString getTeamColorBytes() {
            return instance.getTeamColorBytes();
        }

        public Builder setTeamColor(String value) {
            copyOnWrite();
            TeamDataProto.setTeamColor2(instance, value);
            return this;
        }

        public Builder clearTeamColor() {
            copyOnWrite();
            TeamDataProto.clearTeamColor2(instance);
            return this;
        }

        public Builder setTeamColorBytes(ByteString value) {
            copyOnWrite();
            TeamDataProto.setTeamColorBytes2(instance, value);
            return this;
        }

        @Override
        public String getUrl() {
            return instance.getUrl();
        }

        @Override
        public ByteString getUrlBytes() {
            return instance.getUrlBytes();
        }

        public Builder setUrl(String value) {
            copyOnWrite();
            TeamDataProto.setUrl2(instance, value);
            return this;
        }

        public Builder clearUrl() {
            copyOnWrite();
            TeamDataProto.clearUrl2(instance);
            return this;
        }

        public Builder setUrlBytes(ByteString value) {
            copyOnWrite();
            TeamDataProto.setUrlBytes2(instance, value);
            return this;
        }

        @Override
        public String getShieldUrl() {
            return instance.getShieldUrl();
        }

        @Override
        public ByteString getShieldUrlBytes() {
            return instance.getShieldUrlBytes();
        }

        public Builder setShieldUrl(String value) {
            copyOnWrite();
            TeamDataProto.setShieldUrl2(instance, value);
            return this;
        }

        public Builder clearShieldUrl() {
            copyOnWrite();
            TeamDataProto.clearShieldUrl2(instance);
            return this;
        }

        public Builder setShieldUrlBytes(ByteString value) {
            copyOnWrite();
            TeamDataProto.setShieldUrlBytes2(instance, value);
            return this;
        }

        @Override
        public boolean hasMatch() {
            return instance.hasMatch();
        }

        @Override
        public MatchDataProto getMatch() {
            return instance.getMatch();
        }

        public Builder setMatch(MatchDataProto value) {
            copyOnWrite();
            TeamDataProto.setMatch2(instance, value);
            return this;
        }

        public Builder setMatch(MatchDataProto.Builder builderForValue) {
            copyOnWrite();
            TeamDataProto.setMatch2(instance, builderForValue.build());
            return this;
        }

        public Builder mergeMatch(MatchDataProto value) {
            copyOnWrite();
            TeamDataProto.mergeMatch2(instance, value);
            return this;
        }

        public Builder clearMatch() {
            copyOnWrite();
            TeamDataProto.clearMatch2(instance);
            return this;
        }

        @Override
        public boolean hasUpdatedAt() {
            return instance.hasUpdatedAt();
        }

        @Override
        public LocalDateTimeProto getUpdatedAt() {
            return instance.getUpdatedAt();
        }

        public Builder setUpdatedAt(LocalDateTimeProto value) {
            copyOnWrite();
            TeamDataProto.setUpdatedAt2(instance, value);
            return this;
        }

        public Builder setUpdatedAt(LocalDateTimeProto.Builder builderForValue) {
            copyOnWrite();
            TeamDataProto.setUpdatedAt2(instance, builderForValue.build());
            return this;
        }

        public Builder mergeUpdatedAt(LocalDateTimeProto value) {
            copyOnWrite();
            TeamDataProto.mergeUpdatedAt2(instance, value);
            return this;
        }

        public Builder clearUpdatedAt() {
            copyOnWrite();
            TeamDataProto.clearUpdatedAt2(instance);
            return this;
        }
    }

    @Override
    public int getId() {
        return this.id_;
    }

    private void setId(int value) {
        this.id_ = value;
    }

    private void clearId() {
        this.id_ = 0;
    }

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    private void setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.name_ = value;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void setNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    @Override
    public String getColor() {
        return this.color_;
    }

    @Override
    public ByteString getColorBytes() {
        return ByteString.copyFromUtf8(this.color_);
    }

    private void setColor(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.color_ = value;
    }

    private void clearColor() {
        this.color_ = getDefaultInstance().getColor();
    }

    private void setColorBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.color_ = value.toStringUtf8();
    }

    @Override
    public String getTeamColor() {
        return this.teamColor_;
    }

    @Override
    public ByteString getTeamColorBytes() {
        return ByteString.copyFromUtf8(this.teamColor_);
    }

    private void setTeamColor(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.teamColor_ = value;
    }

    private void clearTeamColor() {
        this.teamColor_ = getDefaultInstance().getTeamColor();
    }

    private void setTeamColorBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.teamColor_ = value.toStringUtf8();
    }

    @Override
    public String getUrl() {
        return this.url_;
    }

    @Override
    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(this.url_);
    }

    private void setUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.url_ = value;
    }

    private void clearUrl() {
        this.url_ = getDefaultInstance().getUrl();
    }

    private void setUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.url_ = value.toStringUtf8();
    }

    @Override
    public String getShieldUrl() {
        return this.shieldUrl_;
    }

    @Override
    public ByteString getShieldUrlBytes() {
        return ByteString.copyFromUtf8(this.shieldUrl_);
    }

    private void setShieldUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.shieldUrl_ = value;
    }

    private void clearShieldUrl() {
        this.shieldUrl_ = getDefaultInstance().getShieldUrl();
    }

    private void setShieldUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.shieldUrl_ = value.toStringUtf8();
    }

    @Override
    public boolean hasMatch() {
        return this.match_ != null;
    }

    @Override
    public MatchDataProto getMatch() {
        return this.match_ == null ? MatchDataProto.getDefaultInstance() : this.match_;
    }

    private void setMatch(MatchDataProto value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.match_ = value;
    }

    private void clearMatch() {
        this.match_ = null;
    }

    private void mergeMatch(MatchDataProto value) {
        if (value == null) {
            throw new NullPointerException();
        } else if (this.match_ == null || this.match_ == MatchDataProto.getDefaultInstance()) {
            this.match_ = value;
        } else {
            this.match_ = MatchDataProto.newBuilder(this.match_).mergeFrom(value).buildPartial();
        }
    }

    @Override
    public boolean hasUpdatedAt() {
        return this.updatedAt_ != null;
    }

    @Override
    public LocalDateTimeProto getUpdatedAt() {
        return this.updatedAt_ == null ? LocalDateTimeProto.getDefaultInstance() : this.updatedAt_;
    }

    private void setUpdatedAt(LocalDateTimeProto value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.updatedAt_ = value;
    }

    private void clearUpdatedAt() {
        this.updatedAt_ = null;
    }

    private void mergeUpdatedAt(LocalDateTimeProto value) {
        if (value == null) {
            throw new NullPointerException();
        } else if (this.updatedAt_ == null || this.updatedAt_ == LocalDateTimeProto.getDefaultInstance()) {
            this.updatedAt_ = value;
        } else {
            this.updatedAt_ = LocalDateTimeProto.newBuilder(this.updatedAt_).mergeFrom(value).buildPartial();
        }
    }

    public static TeamDataProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TeamDataProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TeamDataProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TeamDataProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TeamDataProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TeamDataProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TeamDataProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TeamDataProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TeamDataProto parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TeamDataProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TeamDataProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TeamDataProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(TeamDataProto prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TeamDataProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"id_", "name_", "color_", "teamColor_", "url_", "shieldUrl_", "match_", "updatedAt_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\t\b\t", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TeamDataProto> parser = PARSER;
                if (parser == null) {
                    synchronized (TeamDataProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        TeamDataProto defaultInstance = new TeamDataProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TeamDataProto.class, defaultInstance);
    }

    public static TeamDataProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TeamDataProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static void setId2(TeamDataProto proto, int value) {
        proto.setId(value);
    }

    static void clearId2(TeamDataProto proto) {
        proto.clearId();
    }

    static void setName2(TeamDataProto proto, String value) {
        proto.setName(value);
    }

    static void clearName2(TeamDataProto proto) {
        proto.clearName();
    }

    static void setNameBytes2(TeamDataProto proto, ByteString value) {
        proto.setNameBytes(value);
    }

    static void setColor2(TeamDataProto proto, String value) {
        proto.setColor(value);
    }

    static void clearColor2(TeamDataProto proto) {
        proto.clearColor();
    }

    static void setColorBytes2(TeamDataProto proto, ByteString value) {
        proto.setColorBytes(value);
    }

    static void setTeamColor2(TeamDataProto proto, String value) {
        proto.setTeamColor(value);
    }

    static void clearTeamColor2(TeamDataProto proto) {
        proto.clearTeamColor();
    }

    static void setTeamColorBytes2(TeamDataProto proto, ByteString value) {
        proto.setTeamColorBytes(value);
    }

    static void setUrl2(TeamDataProto proto, String value) {
        proto.setUrl(value);
    }

    static void clearUrl2(TeamDataProto proto) {
        proto.clearUrl();
    }

    static void setUrlBytes2(TeamDataProto proto, ByteString value) {
        proto.setUrlBytes(value);
    }

    static void setShieldUrl2(TeamDataProto proto, String value) {
        proto.setShieldUrl(value);
    }

    static void clearShieldUrl2(TeamDataProto proto) {
        proto.clearShieldUrl();
    }

    static void setShieldUrlBytes2(TeamDataProto proto, ByteString value) {
        proto.setShieldUrlBytes(value);
    }

    static void setMatch2(TeamDataProto proto, MatchDataProto value) {
        proto.setMatch(value);
    }

    static void mergeMatch2(TeamDataProto proto, MatchDataProto value) {
        proto.mergeMatch(value);
    }

    static void clearMatch2(TeamDataProto proto) {
        proto.clearMatch();
    }

    static void setUpdatedAt2(TeamDataProto proto, LocalDateTimeProto value) {
        proto.setUpdatedAt(value);
    }

    static void mergeUpdatedAt2(TeamDataProto proto, LocalDateTimeProto value) {
        proto.mergeUpdatedAt(value);
    }

    static void clearUpdatedAt2(TeamDataProto proto) {
        proto.clearUpdatedAt();
    }
}
