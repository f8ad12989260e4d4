package com.google.android.gms.cast.framework;

/**
 * Stand-in for the Google Cast SDK's CastOptions (play-services-cast-framework is not served here):
 * the receiver application to launch on the device and whether it is stopped when the session ends.
 */
public final class CastOptions {
    private final String receiverApplicationId;
    private final boolean stopReceiverApplicationWhenEndingSession;

    CastOptions(String receiverApplicationId, boolean stopReceiverApplicationWhenEndingSession) {
        this.receiverApplicationId = receiverApplicationId;
        this.stopReceiverApplicationWhenEndingSession = stopReceiverApplicationWhenEndingSession;
    }

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }

    public boolean getStopReceiverApplicationWhenEndingSession() {
        return stopReceiverApplicationWhenEndingSession;
    }

    public static final class Builder {
        private String receiverApplicationId;
        private boolean stopReceiverApplicationWhenEndingSession;

        public Builder setReceiverApplicationId(String receiverApplicationId) {
            this.receiverApplicationId = receiverApplicationId;
            return this;
        }

        public Builder setStopReceiverApplicationWhenEndingSession(boolean stop) {
            this.stopReceiverApplicationWhenEndingSession = stop;
            return this;
        }

        public CastOptions build() {
            return new CastOptions(receiverApplicationId, stopReceiverApplicationWhenEndingSession);
        }
    }
}
