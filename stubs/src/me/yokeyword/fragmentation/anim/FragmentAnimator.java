// Stand-in for Fragmentation (me.yokeyword, not served by the registry): the four transition
// animations of a fragment (enter, exit, pop enter, pop exit) as anim resource ids. The stand-in
// stack changes immediately (so it works synchronously under Robolectric) and plays none of them.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
    protected int enter;
    protected int exit;
    protected int popEnter;
    protected int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }
}
