/*
 * Wires a ShopCarFragment's layout views into its fields and sends clicks on four of them to its
 * single onViewClicked handler. The constructor finds each required view in the source view, casts
 * it, assigns it to the fragment, and also keeps the four clickable views in private fields.
 * unbind reverses this by clearing the fragment's fields and detaching those listeners. A binding
 * can be unbound only once, since a second call throws.
 */
package com.fensavik.zclive.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensavik.zclive.R;

public class ShopCarFragment_ViewBinding implements Unbinder {
  private ShopCarFragment target;

  /**
   * These four views are kept here so unbind can remove their listeners even after the fragment's
   * own fields are nulled.
   */
  private View tvStateView;
  private View cbAllView;
  private View llDeleteView;
  private View llJiesuanView;

  @UiThread
  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in the error.
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateView = view;
    // The debouncing listener ignores rapid repeat taps instead of calling the handler again for
    // each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share this handler, so the fragment must tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.lvShopcar = Utils.findRequiredViewAsType(source, R.id.lv_shopcar, "field 'lvShopcar'", ListView.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDelect = Utils.findRequiredViewAsType(source, R.id.tv_delect, "field 'tvDelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
    target.tvJiesuan = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan, "field 'tvJiesuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jiesuan, "field 'llJiesuan' and method 'onViewClicked'");
    target.llJiesuan = Utils.castView(view, R.id.ll_jiesuan, "field 'llJiesuan'", LinearLayout.class);
    llJiesuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarFragment target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.lvShopcar = null;
    target.cbAll = null;
    target.tvDelect = null;
    target.llDelete = null;
    target.tvHeji = null;
    target.tvJiesuan = null;
    target.llJiesuan = null;

    // Removing the listeners drops the views' references to anonymous listeners that capture the
    // fragment.
    tvStateView.setOnClickListener(null);
    tvStateView = null;
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    llJiesuanView.setOnClickListener(null);
    llJiesuanView = null;
  }
}
