// Stand-in for Fragmentation (me.yokeyword, not served by the registry): the global settings that
// the application installs once at start.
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

    /** The installed settings (defaults when nothing was installed). */
    public static Fragmentation getDefault() {
        if (sInstance == null) {
            synchronized (Fragmentation.class) {
                if (sInstance == null) sInstance = new Fragmentation(new FragmentationBuilder());
            }
        }
        return sInstance;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public boolean isDebug() {
        return mDebug;
    }

    /** The stack viewer (NONE, SHAKE or BUBBLE); it only shows in debug mode. */
    public int getMode() {
        return mDebug ? mMode : NONE;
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
            synchronized (Fragmentation.class) {
                sInstance = new Fragmentation(this);
                return sInstance;
            }
        }
    }
}
