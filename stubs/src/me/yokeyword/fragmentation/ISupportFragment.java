// Stand-in for Fragmentation (me.yokeyword, not served by the registry): the fragment side of the
// stack, with the launch modes and the callbacks the screens override or call on another fragment.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportFragment {
    /** A new instance every time. */
    int STANDARD = 0;
    /** Not started again when a fragment of the same class is already on top of the container. */
    int SINGLETOP = 1;
    /** When one of the same class is in the container, everything above it is popped instead. */
    int SINGLETASK = 2;

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    void setFragmentResult(int resultCode, Bundle bundle);

    void onEnterAnimationEnd(Bundle savedInstanceState);

    void onLazyInitView(Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean onBackPressedSupport();

    FragmentAnimator onCreateFragmentAnimator();
}
