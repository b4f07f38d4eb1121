// Stand-in for Fragmentation (me.yokeyword:fragmentation), which the registry does not serve: its global settings,
// Fragmentation.builder().stackViewMode(mode).debug(debug).install().
package me.yokeyword.fragmentation;

public final class Fragmentation {

    private static volatile Fragmentation INSTANCE;

    /**
     * Only stored; the library, in debug mode, shows the fragment stack as a bubble or on shake.
     */
    public final int stackViewMode;
    public final boolean debug;

    private Fragmentation(FragmentationBuilder builder) {
        this.stackViewMode = builder.stackViewMode;
        this.debug = builder.debug;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static final class FragmentationBuilder {
        private int stackViewMode;
        private boolean debug;

        public FragmentationBuilder stackViewMode(int stackViewMode) {
            this.stackViewMode = stackViewMode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /** Installs these settings as the app-wide ones. */
        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                INSTANCE = new Fragmentation(this);
                return INSTANCE;
            }
        }
    }
}
