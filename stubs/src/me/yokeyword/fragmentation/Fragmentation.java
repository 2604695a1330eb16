// Stand-in for Fragmentation (me.yokeyword, not served by the registry): the global settings that
// the application installs once at start. The stack viewer they choose (NONE, SHAKE or BUBBLE) only
// shows in debug mode, which the app leaves off, so nothing else reads them.
package me.yokeyword.fragmentation;

public class Fragmentation {
    public static final int NONE = 0;
    public static final int SHAKE = 1;
    public static final int BUBBLE = 2;

    private static volatile Fragmentation sInstance;

    private final boolean mDebug;
    private final int mMode;

    private Fragmentation(FragmentationBuilder builder) {
        mDebug = builder.debug;
        mMode = builder.mode;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        boolean debug;
        int mode = NONE;

        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Fragmentation install() {
            sInstance = new Fragmentation(this);
            return sInstance;
        }
    }
}
