package com.velnelin.carelib.core;

/**
 * An error reported by the library: a domain, a code within it, a message and the exception that
 * caused it, if any.
 */
public final class CareError {
    private final int mDomain;
    private final int mCode;
    private final String mMessage;
    private final Throwable mException;

    private CareError(Builder builder) {
        mDomain = builder.mDomain;
        mCode = builder.mCode;
        mMessage = builder.mMessage;
        mException = builder.mException;
    }

    @Override
    public String toString() {
        return "CareError[domain=" + mDomain + ", code=" + mCode + ", message=" + mMessage
                + (mException != null ? ", exception=" + mException : "") + "]";
    }

    /**
     * Builds a CareError from its domain and code; message and exception are optional.
     */
    public static final class Builder {
        private final int mDomain;
        private final int mCode;
        private String mMessage;
        private Throwable mException;

        public Builder(int domain, int code) {
            mDomain = domain;
            mCode = code;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setException(Throwable exception) {
            mException = exception;
            return this;
        }

        public CareError build() {
            return new CareError(this);
        }
    }
}
