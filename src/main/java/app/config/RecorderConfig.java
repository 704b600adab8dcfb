/*
 * Holds an immutable set of recorder settings that is filled in through the nested builder. The
 * builder keeps mutable fields with defaults of one channel and one buffer, false flags, zero gain
 * and delay, and a null filter. build() hands the builder to the package-private constructor,
 * which copies each value through the builder's static accessors. The built object keeps no
 * reference to the builder, so later setter calls affect only configs built afterwards. No setter
 * checks its argument, so zero or negative counts pass through unchanged.
 */
package app.config;

import c6.z_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecorderConfig {
    private final boolean agc;
    private final int bufferCount;
    private final int channels;
    private final int delay;
    private final boolean enabled;
    /**
     * Null unless setFilter was called on the builder.
     */
    private final z_2 filter;
    private final int gainLevel;
    private final boolean noiseSuppression;
    private final boolean verbose;

    /**
     * Reads every builder field through the static accessors because the builder's fields are
     * private; the marker argument is ignored and build() passes null.
     */
    RecorderConfig(RecorderConfigBuilder builder, DefaultConstructorMarker marker) {
        this.enabled = RecorderConfigBuilder.isEnabled(builder);
        this.gainLevel = RecorderConfigBuilder.getGainLevel(builder);
        this.verbose = RecorderConfigBuilder.isVerbose(builder);
        this.channels = RecorderConfigBuilder.getChannels(builder);
        this.filter = RecorderConfigBuilder.getFilter(builder);
        this.noiseSuppression = RecorderConfigBuilder.isNoiseSuppression(builder);
        this.agc = RecorderConfigBuilder.isAgc(builder);
        this.delay = RecorderConfigBuilder.getDelay(builder);
        this.bufferCount = RecorderConfigBuilder.getBufferCount(builder);
    }

    public int getChannels() {
        return this.channels;
    }

    public int getGainLevel() {
        return this.gainLevel;
    }

    public z_2 getFilter() {
        return this.filter;
    }

    public boolean isVerbose() {
        return this.verbose;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public final int getDelay() {
        return this.delay;
    }

    public final boolean isAgc() {
        return this.agc;
    }

    public final boolean isNoiseSuppression() {
        return this.noiseSuppression;
    }

    public final int getBufferCount() {
        return this.bufferCount;
    }

    public static final class RecorderConfigBuilder {
        private boolean agc;
        /**
         * Buffer count and channel count start at 1, so a builder used with no setters still
         * yields 1 for both.
         */
        private int bufferCount = 1;
        private int channels = 1;
        private int delay;
        private boolean enabled;
        private z_2 filter;
        private int gainLevel;
        private boolean noiseSuppression;
        private boolean verbose;

        /**
         * These package-level accessors let the outer constructor read the private fields without
         * adding getters to the public builder API.
         */
        static int getChannels(RecorderConfigBuilder builder) {
            return builder.channels;
        }

        static int getDelay(RecorderConfigBuilder builder) {
            return builder.delay;
        }

        static int getGainLevel(RecorderConfigBuilder builder) {
            return builder.gainLevel;
        }

        static z_2 getFilter(RecorderConfigBuilder builder) {
            return builder.filter;
        }

        static boolean isAgc(RecorderConfigBuilder builder) {
            return builder.agc;
        }

        static boolean isVerbose(RecorderConfigBuilder builder) {
            return builder.verbose;
        }

        static boolean isEnabled(RecorderConfigBuilder builder) {
            return builder.enabled;
        }

        static boolean isNoiseSuppression(RecorderConfigBuilder builder) {
            return builder.noiseSuppression;
        }

        static int getBufferCount(RecorderConfigBuilder builder) {
            return builder.bufferCount;
        }

        public final RecorderConfigBuilder setBufferCount(int bufferCount) {
            this.bufferCount = bufferCount;
            return this;
        }

        public RecorderConfigBuilder setChannels(int channels) {
            this.channels = channels;
            return this;
        }

        /**
         * Delay and the agc flag have no separate setters, so both are set together here and the
         * last call wins for both.
         */
        public RecorderConfigBuilder setDelayWithAgc(int delay, boolean agc) {
            this.agc = agc;
            this.delay = delay;
            return this;
        }

        public RecorderConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public RecorderConfigBuilder setFilter(z_2 filter) {
            this.filter = filter;
            return this;
        }

        public RecorderConfigBuilder setGainLevel(int gainLevel) {
            this.gainLevel = gainLevel;
            return this;
        }

        public RecorderConfigBuilder setNoiseSuppression(boolean noiseSuppression) {
            this.noiseSuppression = noiseSuppression;
            return this;
        }

        public RecorderConfigBuilder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        /**
         * Each call returns a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public RecorderConfig build() {
            return new RecorderConfig(this, null);
        }
    }
}
