// Stand-in for Fragmentation's swipe-back add-on (me.yokeyword.fragmentation_swipeback, not served
// by the registry): a SupportActivity that a swipe from the left screen edge finishes when no
// fragment above a root takes the swipe (see SupportActivity), unless switched off.
package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportActivity;

public class SwipeBackActivity extends SupportActivity {
    private boolean mSwipeBackEnable = true;

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }

    public boolean isSwipeBackEnable() {
        return mSwipeBackEnable;
    }
}
