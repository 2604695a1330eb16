// Stand-in for Fragmentation's swipe-back add-on (me.yokeyword.fragmentation_swipeback, not served
// by the registry): a SupportFragment that a swipe from the left screen edge pops (see
// SupportActivity), unless switched off.
package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {
    private boolean mSwipeBackEnable = true;

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }

    public boolean isSwipeBackEnable() {
        return mSwipeBackEnable;
    }
}
