// Stand-in for Fragmentation (me.yokeyword, not served by the registry): a fragment on the stack of
// its container (start, startForResult, startWithPop, pop, popTo, root loading, show/hide), with the
// Fragmentation callbacks: onLazyInitView on first becoming visible, onSupportVisible/Invisible as
// it is shown, hidden, paused or resumed, onEnterAnimationEnd once it is in place, and
// onFragmentResult on the requester when a fragment started for a result is popped.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {
    /** The host activity, set when the fragment is attached. */
    public SupportActivity _mActivity;

    /** Name of the back-stack entry that added this fragment (null when it has none). */
    String mBackStackName;

    private FragmentAnimator mFragmentAnimator;
    private Bundle mSavedState;
    private boolean mEnterPosted;
    private boolean mEnterReady;
    private boolean mLazyInitDone;
    private boolean mSupportVisible;

    private SupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode = Activity.RESULT_CANCELED;
    private Bundle mResultData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof SupportActivity)) {
            throw new IllegalStateException(context + " must extend SupportActivity");
        }
        _mActivity = (SupportActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedState = savedInstanceState;
        mFragmentAnimator = onCreateFragmentAnimator();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mEnterPosted) {
            // Like the library, the first callbacks come after the transaction that added it.
            mEnterPosted = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!isAdded() || getView() == null) return;
                mEnterReady = true;
                updateSupportVisible();
                onEnterAnimationEnd(mSavedState);
            });
        } else {
            updateSupportVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) updateSupportVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view starts over: lazy init and the enter callback come again.
        mSupportVisible = false;
        mLazyInitDone = false;
        mEnterPosted = false;
        mEnterReady = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final SupportFragment target = mResultTarget;
        if (target != null && isRemoving()) {
            mResultTarget = null;
            final int requestCode = mRequestCode;
            final int resultCode = mResultCode;
            final Bundle data = mResultData;
            TransactionDelegate.queueResult(() -> {
                if (target.isAdded()) target.onFragmentResult(requestCode, resultCode, data);
            });
        }
    }

    @SuppressWarnings("deprecation")
    private boolean shouldBeSupportVisible() {
        if (!mEnterReady || !isResumed() || isHidden() || !getUserVisibleHint()) return false;
        Fragment parent = getParentFragment();
        if (parent == null) return true;
        if (parent instanceof SupportFragment) return ((SupportFragment) parent).mSupportVisible;
        return parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint();
    }

    /** Brings the visible state in line with the fragment's state and passes it on to children. */
    void updateSupportVisible() {
        boolean visible = shouldBeSupportVisible();
        // During a stack change only leaving is reported; what shows at its end is settled then.
        if (visible == mSupportVisible || (visible && TransactionDelegate.sBusy > 0)) return;
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : TransactionDelegate.stack(getChildFragmentManager())) {
                ((SupportFragment) child).updateSupportVisible();
            }
        }
    }

    // ---- callbacks (overridden by screens) ----

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    /** Back press: true when handled here; false lets the parent or the activity handle it. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** The animator of this fragment; the activity's by default. */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return _mActivity != null ? _mActivity.onCreateFragmentAnimator() : null;
    }

    // ---- results ----

    /** The result handed to the requester when this fragment (started for a result) is popped. */
    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    // ---- stack operations ----

    public void start(ISupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    public void start(final ISupportFragment toFragment, final int launchMode) {
        TransactionDelegate.run(() -> TransactionDelegate.start(this, toFragment, launchMode));
    }

    /** Starts `toFragment`; when it is popped, this fragment gets onFragmentResult(requestCode, ...). */
    public void startForResult(final ISupportFragment toFragment, final int requestCode) {
        SupportFragment to = (SupportFragment) toFragment;
        to.mResultTarget = this;
        to.mRequestCode = requestCode;
        start(toFragment, STANDARD);
    }

    /** Starts `toFragment` in the place of this one. */
    public void startWithPop(final ISupportFragment toFragment) {
        TransactionDelegate.run(() -> TransactionDelegate.startWithPop(this, toFragment));
    }

    /** Pops the top of the container this fragment is in. */
    public void pop() {
        TransactionDelegate.run(() -> TransactionDelegate.pop(getFragmentManager()));
    }

    /** Pops the fragments above the last one of `targetFragmentClass` (and that one when inclusive). */
    public void popTo(final Class<?> targetFragmentClass, final boolean includeTargetFragment) {
        TransactionDelegate.run(() ->
                TransactionDelegate.popTo(getFragmentManager(), targetFragmentClass, includeTargetFragment));
    }

    /** Loads the root of a child container (with a back-stack entry). */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        TransactionDelegate.run(() ->
                TransactionDelegate.loadRoot(getChildFragmentManager(), containerId, toFragment, true));
    }

    /** Loads several roots into a child container and shows the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionDelegate.run(() -> TransactionDelegate.loadMultipleRoot(
                getChildFragmentManager(), containerId, showPosition, toFragments));
    }

    /** Shows one fragment and hides the other, in the manager that holds them. */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        TransactionDelegate.run(() -> {
            Fragment show = (Fragment) showFragment;
            TransactionDelegate.showHide(show.getFragmentManager() != null
                    ? show.getFragmentManager() : getChildFragmentManager(), showFragment, hideFragment);
        });
    }

    // ---- queries ----

    /** The last fragment of exactly this class in this fragment's container manager. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return TransactionDelegate.findFragment(getFragmentManager(), fragmentClass);
    }

    /** The last fragment of exactly this class among this fragment's children. */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return isAdded() ? TransactionDelegate.findFragment(getChildFragmentManager(), fragmentClass) : null;
    }

    public ISupportFragment getTopChildFragment() {
        return isAdded() ? TransactionDelegate.getTopFragment(getChildFragmentManager(), 0) : null;
    }

    /** The fragment below this one in its container. */
    public ISupportFragment getPreFragment() {
        return TransactionDelegate.getPreFragment(this);
    }

    public void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) view = getView();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
