// Stand-in for Fragmentation (me.yokeyword, not served by the registry): the stack operations on a
// container's FragmentManager. Each started fragment is added over the current top of its container
// (which is hidden) with its own back-stack entry; a pop reverses that entry. A start is posted to
// the main thread, as the library does, so the caller's code after start() runs first; the other
// operations run at once (commit + executePendingTransactions).
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

final class TransactionDelegate {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<Runnable> PENDING_RESULTS = new ArrayList<>();
    private static int sEntryCounter;
    /** While above 0 a stack change is in progress: what becomes visible is settled once it is done. */
    static int sBusy;

    private TransactionDelegate() {
    }

    /** Runs the operation on the main thread (now if already there). */
    static void run(Runnable operation) {
        if (Looper.myLooper() == Looper.getMainLooper()) operation.run();
        else MAIN.post(operation);
    }

    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException alreadyExecuting) {
            // Called from inside a transaction of this manager: the commit runs right after it.
        }
    }

    private static void popImmediate(FragmentManager fm, String name, int flags) {
        if (fm.isStateSaved()) return;
        try {
            fm.popBackStackImmediate(name, flags);
        } catch (IllegalStateException alreadyExecuting) {
            fm.popBackStack(name, flags);
        }
    }

    /** Gives `to` a back-stack entry of its own in the transaction (a pop of that entry takes it off). */
    private static void addEntry(FragmentTransaction ft, Fragment to) {
        String name = to.getClass().getName() + "#" + (++sEntryCounter);
        ((SupportFragment) to).mBackStackName = name;
        ft.addToBackStack(name);
    }

    /** The support fragments of the manager, in the order they were added. */
    static List<Fragment> stack(FragmentManager fm) {
        List<Fragment> list = new ArrayList<>();
        if (fm == null) return list;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportFragment) list.add(f);
        }
        return list;
    }

    /** The last added support fragment of the manager, or of one container when containerId != 0. */
    static ISupportFragment getTopFragment(FragmentManager fm, int containerId) {
        List<Fragment> list = stack(fm);
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (containerId == 0 || f.getId() == containerId) return (ISupportFragment) f;
        }
        return null;
    }

    /** The support fragment added just before this one in its container. */
    static ISupportFragment getPreFragment(Fragment fragment) {
        List<Fragment> list = stack(fragment.getFragmentManager());
        for (int i = list.indexOf(fragment) - 1; i >= 0; i--) {
            if (list.get(i).getId() == fragment.getId()) return (ISupportFragment) list.get(i);
        }
        return null;
    }

    /** The last added fragment of exactly this class. */
    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T findFragment(FragmentManager fm, Class<?> cls) {
        List<Fragment> list = stack(fm);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getClass().getName().equals(cls.getName())) return (T) list.get(i);
        }
        return null;
    }

    /** The fragment the user sees: the top shown, resumed fragment, followed into its children. */
    static ISupportFragment getActiveFragment(FragmentManager fm, ISupportFragment parent) {
        List<Fragment> list = stack(fm);
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f.isResumed() && !f.isHidden() && f.getUserVisibleHint()) {
                return getActiveFragment(f.getChildFragmentManager(), (ISupportFragment) f);
            }
        }
        return parent;
    }

    /** Replaces the container's content with the root fragment. */
    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment root, boolean addToBackStack) {
        Fragment to = (Fragment) root;
        begin();
        FragmentTransaction ft = fm.beginTransaction().replace(containerId, to, to.getClass().getName());
        if (addToBackStack) addEntry(ft, to);
        commit(fm, ft);
        end(fm);
    }

    /** Adds all roots to the container and shows the one at showPosition. */
    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... roots) {
        begin();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < roots.length; i++) {
            Fragment to = (Fragment) roots[i];
            ft.add(containerId, to, to.getClass().getName());
            if (i != showPosition) ft.hide(to);
        }
        commit(fm, ft);
        end(fm);
    }

    /** Shows one fragment and hides the other (or, with none given, every other one). */
    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        if (show == hide) return;
        begin();
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        if (hide != null) {
            ft.hide((Fragment) hide);
        } else {
            for (Fragment f : stack(fm)) {
                if (f != show) ft.hide(f);
            }
        }
        commit(fm, ft);
        end(fm);
    }

    /** Adds `to` over the top of the container that `from` is in, once the caller's code has run. */
    static void start(SupportFragment from, ISupportFragment toFragment, int launchMode) {
        MAIN.post(() -> startNow(from, toFragment, launchMode));
    }

    private static void startNow(SupportFragment from, ISupportFragment toFragment, int launchMode) {
        FragmentManager fm = from.getFragmentManager();
        if (fm == null) return;
        Fragment to = (Fragment) toFragment;
        int containerId = from.getId();
        ISupportFragment top = getTopFragment(fm, containerId);
        if (launchMode == ISupportFragment.SINGLETOP && top != null && top.getClass() == to.getClass()) {
            return;
        }
        if (launchMode == ISupportFragment.SINGLETASK) {
            ISupportFragment same = findFragment(fm, toFragment.getClass());
            if (same != null) {
                popTo(fm, (Fragment) same, false);
                return;
            }
        }
        begin();
        FragmentTransaction ft = fm.beginTransaction().add(containerId, to, to.getClass().getName());
        if (top != null && top != to) ft.hide((Fragment) top);
        addEntry(ft, to);
        commit(fm, ft);
        end(fm);
    }

    /** Takes `from` off its container and starts `to` in its place. */
    static void startWithPop(SupportFragment from, ISupportFragment toFragment) {
        FragmentManager fm = from.getFragmentManager();
        if (fm == null) return;
        Fragment to = (Fragment) toFragment;
        int containerId = from.getId();
        begin();
        String fromEntry = from.mBackStackName;
        FragmentTransaction ft = fm.beginTransaction();
        if (fromEntry != null) {
            popImmediate(fm, fromEntry, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            ft = fm.beginTransaction();
        } else {
            ft.remove(from);
        }
        ISupportFragment top = getTopFragment(fm, containerId);
        ft.add(containerId, to, to.getClass().getName());
        if (top != null && top != from) ft.hide((Fragment) top);
        // A fragment that had its own entry leaves one to `to`; a root without one leaves a root.
        if (fromEntry != null) addEntry(ft, to);
        commit(fm, ft);
        end(fm);
    }

    /** Pops the top entry of the manager. */
    static void pop(FragmentManager fm) {
        if (fm == null || fm.getBackStackEntryCount() == 0) return;
        begin();
        String name = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName();
        popImmediate(fm, name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        end(fm);
    }

    /** Pops every fragment above the last one of this class (and that one too when inclusive). */
    static void popTo(FragmentManager fm, Class<?> cls, boolean inclusive) {
        if (fm == null) return;
        Fragment target = (Fragment) findFragment(fm, cls);
        if (target != null) popTo(fm, target, inclusive);
    }

    private static void popTo(FragmentManager fm, Fragment target, boolean inclusive) {
        List<Fragment> list = stack(fm);
        int index = list.indexOf(target);
        // Entries follow the order of adding: popping the oldest entry above takes all newer ones.
        String name = null;
        for (int i = inclusive ? index : index + 1; i < list.size() && name == null; i++) {
            name = ((SupportFragment) list.get(i)).mBackStackName;
        }
        if (name == null) return;
        begin();
        popImmediate(fm, name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        end(fm);
    }

    /** Queues a result for delivery once the stack change that removed its fragment is done. */
    static void queueResult(Runnable delivery) {
        PENDING_RESULTS.add(delivery);
        MAIN.post(TransactionDelegate::deliverResults);
    }

    private static void deliverResults() {
        while (!PENDING_RESULTS.isEmpty()) PENDING_RESULTS.remove(0).run();
    }

    private static void begin() {
        sBusy++;
    }

    /** Settles visibility of the manager's fragments, then hands over pending results. */
    private static void end(FragmentManager fm) {
        if (--sBusy > 0) return;
        for (Fragment f : stack(fm)) ((SupportFragment) f).updateSupportVisible();
        deliverResults();
    }
}
