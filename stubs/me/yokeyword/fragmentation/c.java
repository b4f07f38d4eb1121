// Stand-in for Fragmentation (me.yokeyword:fragmentation), which the registry does not serve: its global settings,
// Fragmentation.builder().stackViewMode(mode).debug(debug).install(), under the scrambled names its caller uses
// (a = builder, g = stackViewMode, d = debug, f = install).
package me.yokeyword.fragmentation;

public final class c {

    private static volatile c INSTANCE;

    public final int stackViewMode;
    public final boolean debug;

    private c(Builder builder) {
        this.stackViewMode = builder.stackViewMode;
        this.debug = builder.debug;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private int stackViewMode;
        private boolean debug;

        public Builder g(int stackViewMode) {
            this.stackViewMode = stackViewMode;
            return this;
        }

        public Builder d(boolean debug) {
            this.debug = debug;
            return this;
        }

        /** Installs these settings as the app-wide ones. */
        public c f() {
            synchronized (c.class) {
                INSTANCE = new c(this);
                return INSTANCE;
            }
        }
    }
}
