/*
 * Lets a fragment read the night mode from its host activity, which must extend NightBaseActivity
 * or NightAppCompatActivity.
 */
package com.wellatro.nightmode.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 支持夜间模式的Fragment基类，请参考{@link NightBaseActivity NightBaseActivity}的说明。
 */
public abstract class NightBaseFragment extends Fragment {

    public final boolean isNightMode() {
        FragmentActivity activity = getActivity();
        if (activity instanceof NightBaseActivity) {
            return ((NightBaseActivity) activity).isNightMode();
        }
        if (activity instanceof NightAppCompatActivity) {
            return ((NightAppCompatActivity) activity).isNightMode();
        }
        // Reached when getActivity() is null, as when the fragment is detached, or when the host
        // extends neither base class.
        throw new IllegalStateException("Fragment不处于夜间模式的Acitivity中");
    }
}
