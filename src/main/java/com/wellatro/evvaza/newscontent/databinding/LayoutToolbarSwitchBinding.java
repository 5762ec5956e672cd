/*
 * Binds a layout merged into a parent the caller supplies; the parent holds a back icon, a
 * TabLayout and a ViewPager. inflate places the layout's views under the parent and passes the
 * parent to bind, where it becomes the root. bind resolves the back icon, then the tab strip, then
 * the pager, and returns only if all three exist. Otherwise the exception it throws names the
 * first missing id.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wellatro.evvaza.newscontent.R;

public final class LayoutToolbarSwitchBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabChannel;

  @NonNull
  public final ViewPager vpChannel;

  public LayoutToolbarSwitchBinding(@NonNull View rootView, @NonNull ImageView ivBack,
      @NonNull TabLayout tabChannel, @NonNull ViewPager vpChannel) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabChannel = tabChannel;
    this.vpChannel = vpChannel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent there is nowhere to put the layout's views, so null is rejected with an
    // exception that names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views now sit under parent, so bind must search parent to find them.
    inflater.inflate(R.layout.layout_toolbar_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutToolbarSwitchBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tab_channel;
      TabLayout tabChannel = rootView.findViewById(id);
      if (tabChannel == null) {
        break missingId;
      }

      id = R.id.vp_channel;
      ViewPager vpChannel = rootView.findViewById(id);
      if (vpChannel == null) {
        break missingId;
      }

      // The cast is only to View, so whatever type the parent has is accepted as the root.
      return new LayoutToolbarSwitchBinding((View) rootView, ivBack, tabChannel, vpChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
