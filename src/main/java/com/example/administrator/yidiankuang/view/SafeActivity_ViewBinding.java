/*
 * Fills SafeActivity's viewPager from the safe_viewpager view in source, and clears it again on
 * unbind.
 */
package com.example.administrator.yidiankuang.view;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;

public class SafeActivity_ViewBinding<T extends SafeActivity> implements Unbinder {
  protected T target;

  public SafeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id, or a view that is not a ViewPager, throws with this field name in the message.
    target.viewPager = finder.findRequiredViewAsType(source, R.id.safe_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The line below clears target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;

    this.target = null;
  }
}
