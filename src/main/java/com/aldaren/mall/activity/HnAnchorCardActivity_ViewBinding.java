/*
 * Wires the buy button of HnAnchorCardActivity. The constructor finds tv_buy in the source view
 * and forwards its clicks to target.buy through a debouncing listener that drops rapid repeat
 * taps. unbind detaches that listener and clears both the view and target references, and a second
 * call throws IllegalStateException.
 */
package com.aldaren.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldaren.mall.R;

public class HnAnchorCardActivity_ViewBinding<T extends HnAnchorCardActivity> implements Unbinder {
  protected T target;

  private View view2131755580;

  @UiThread
  public HnAnchorCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_buy is absent; the description string names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'buy'");
    view2131755580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131755580.setOnClickListener(null);
    view2131755580 = null;

    this.target = null;
  }
}
