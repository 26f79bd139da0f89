package com.velnelin.carelib.communication;

/**
 * A command exchanged with the device: the payload goes out, the status and data come back in
 * the reply.
 */
public final class Message {
    private final int mCommandID;
    private final byte[] mPayload;
    private final int mStatus;
    private final byte[] mData;

    private Message(Builder builder) {
        mCommandID = builder.mCommandID;
        mPayload = builder.mPayload;
        mStatus = builder.mStatus;
        mData = builder.mData;
    }

    public int getCommandID() {
        return mCommandID;
    }

    /**
     * Bytes sent with the command; null when the command has none.
     */
    public byte[] getPayload() {
        return mPayload;
    }

    /**
     * Reply status; 0 means success.
     */
    public int getStatus() {
        return mStatus;
    }

    /**
     * Bytes of the reply; may be null.
     */
    public byte[] getData() {
        return mData;
    }

    /**
     * Builds a Message; fields not set stay 0 or null.
     */
    public static final class Builder {
        private int mCommandID;
        private byte[] mPayload;
        private int mStatus;
        private byte[] mData;

        public Builder setCommandID(int commandID) {
            mCommandID = commandID;
            return this;
        }

        public Builder setPayload(byte[] payload) {
            mPayload = payload;
            return this;
        }

        public Builder setStatus(int status) {
            mStatus = status;
            return this;
        }

        public Builder setData(byte[] data) {
            mData = data;
            return this;
        }

        public Message build() {
            return new Message(this);
        }
    }
}
