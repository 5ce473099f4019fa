/*
 * Keeps one visibility state, visibleToUser, built from the hidden flag, the user-visible hint,
 * pause and resume, and the parent's state, and changes it only through dispatchUserVisible. That
 * method runs onFirstVisible once per created view, then onVisible or onInvisible, and pushes the
 * change to visible, non-hidden child LazyFragments. The hint also reaches BaseFragment's handler
 * through super.
 */
package com.mibetra.crm.fragment.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

public class LazyFragment extends BaseFragment {

    public boolean firstLoad = true;
    public boolean viewCreated;
    public boolean visibleToUser;

    public final void dispatchVisibilityToChildren(final boolean visibleToUser) {
        final List<Fragment> fragments = getChildFragmentManager()
                .getFragments();

        if (fragments.isEmpty()) {
            return;
        }

        for (final Fragment fragment : fragments) {
            if (fragment instanceof LazyFragment && !fragment.isHidden() && fragment.getUserVisibleHint()) {
                ((LazyFragment) fragment).dispatchUserVisible(visibleToUser);
            }
        }

    }

    public final void dispatchUserVisible(boolean visible) {
        // A child cannot become visible while its parent LazyFragment is not; the parent's own
        // dispatch reaches it later.
        if (visible && isParentInvisible()) {
            return;
        }

        // Repeated signals with the same state do nothing, so callbacks fire once per change.
        if (this.visibleToUser == visible) {
            return;
        }

        this.visibleToUser = visible;
        if (visible) {
            if (firstLoad) {
                firstLoad = false;
                onFirstVisible();
            }
            onVisible();
            dispatchVisibilityToChildren(true);
        } else {
            onInvisible();
            dispatchVisibilityToChildren(false);
        }
    }

    public final boolean isParentInvisible() {
        // Any parent fragment must be a LazyFragment, or this cast throws.
        final LazyFragment parentFragment = (LazyFragment) getParentFragment();
        return parentFragment != null && !parentFragment.isVisibleToUser();
    }

    public boolean isVisibleToUser() {
        return this.visibleToUser;
    }

    public void onFirstVisible() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewCreated = true;

        // Hints set before the view existed are skipped in setUserVisibleHint and applied here.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisible(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        viewCreated = false;
        // Reset so onFirstVisible runs again for the next view.
        firstLoad = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            dispatchUserVisible(false);
        } else {
            dispatchUserVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (visibleToUser && getUserVisibleHint()) {
            dispatchUserVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // While firstLoad is still true, the first showing is left to onActivityCreated; this only
        // restores visibility lost in onPause.
        if (!firstLoad && !isHidden() && !visibleToUser && getUserVisibleHint()) {
            dispatchUserVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (viewCreated) {
            if (isVisibleToUser && !visibleToUser) {
                dispatchUserVisible(true);
            } else if (!isVisibleToUser && visibleToUser) {
                dispatchUserVisible(false);
            }
        }
    }
}
