// Stand-in for Fragmentation (me.yokeyword, not served by the registry): the activity that hosts the
// fragment stack. Back press goes to the active fragment (then up its parents); when none handles
// it, the top entry is popped, or the activity finishes at its root. A swipe from the left edge pops
// the active fragment when it is a SwipeBackFragment with swipe-back on.
package me.yokeyword.fragmentation;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public class SupportActivity extends AppCompatActivity {
    private float mEdgeDownX = -1;
    private boolean mEdgeDragging;

    /** The default animator of the fragments of this activity. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public final void onBackPressed() {
        ISupportFragment active = TransactionDelegate.getActiveFragment(getSupportFragmentManager(), null);
        for (Fragment f = (Fragment) active; f != null; f = f.getParentFragment()) {
            if (f instanceof ISupportFragment && ((ISupportFragment) f).onBackPressedSupport()) return;
        }
        onBackPressedSupport();
    }

    /** Back press that no fragment handled: pop the top entry, or finish at the root. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /** Loads the root fragment of the container (with a back-stack entry). */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, true);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        TransactionDelegate.run(() -> TransactionDelegate.loadRoot(
                getSupportFragmentManager(), containerId, toFragment, addToBackStack));
    }

    /** Starts the fragment over the top fragment. */
    public void start(ISupportFragment toFragment) {
        ISupportFragment top = getTopFragment();
        if (top != null) ((SupportFragment) top).start(toFragment);
    }

    /** Pops the top entry of the activity's stack. */
    public void pop() {
        TransactionDelegate.run(() -> TransactionDelegate.pop(getSupportFragmentManager()));
    }

    /** The last added fragment of the activity's stack. */
    public ISupportFragment getTopFragment() {
        return TransactionDelegate.getTopFragment(getSupportFragmentManager(), 0);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return TransactionDelegate.findFragment(getSupportFragmentManager(), fragmentClass);
    }

    // ---- swipe back from the left edge ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float edge = 20 * getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mEdgeDragging = false;
                mEdgeDownX = ev.getX() < edge && canSwipeBack() ? ev.getX() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mEdgeDownX >= 0 && !mEdgeDragging
                        && ev.getX() - mEdgeDownX > ViewConfiguration.get(this).getScaledTouchSlop()) {
                    // From here on the drag belongs to the swipe: the views get a cancel.
                    mEdgeDragging = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mEdgeDragging) return true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mEdgeDragging) {
                    mEdgeDragging = false;
                    boolean far = ev.getX() - mEdgeDownX > getWindow().getDecorView().getWidth() / 3f;
                    mEdgeDownX = -1;
                    if (far && ev.getActionMasked() == MotionEvent.ACTION_UP) swipeBack();
                    return true;
                }
                mEdgeDownX = -1;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The fragment a swipe would pop: the active one or a parent, swipe-back on, something below it. */
    private SupportFragment swipeTarget() {
        ISupportFragment active = TransactionDelegate.getActiveFragment(getSupportFragmentManager(), null);
        for (Fragment f = (Fragment) active; f != null; f = f.getParentFragment()) {
            if (f instanceof SwipeBackFragment && ((SwipeBackFragment) f).isSwipeBackEnable()
                    && ((SupportFragment) f).getPreFragment() != null) {
                return (SupportFragment) f;
            }
        }
        return null;
    }

    private boolean canSwipeBack() {
        return swipeTarget() != null
                || (this instanceof SwipeBackActivity && ((SwipeBackActivity) this).isSwipeBackEnable());
    }

    private void swipeBack() {
        SupportFragment target = swipeTarget();
        if (target != null) {
            target.pop();
        } else if (this instanceof SwipeBackActivity && ((SwipeBackActivity) this).isSwipeBackEnable()) {
            finish();
        }
    }
}
