/*
 * Connects the tv_login view of HnBeAnchorSuccessActivity to its click method through a debouncing
 * listener that ignores rapid repeat taps. unbind removes the listener and clears the stored view
 * and target, so the activity is no longer referenced; a second unbind finds target null and
 * throws IllegalStateException.
 */
package com.aldaren.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldaren.mall.R;

public class HnBeAnchorSuccessActivity_ViewBinding<T extends HnBeAnchorSuccessActivity> implements Unbinder {
  protected T target;

  private View view2131755619;

  @UiThread
  public HnBeAnchorSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'click'");
    view2131755619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131755619.setOnClickListener(null);
    view2131755619 = null;

    this.target = null;
  }
}
