/*
 * Connects WebContentActivity's annotated fields and click handler to views in its layout, and
 * releases them on unbind. The constructor looks up the title text, web view and back control by
 * id, failing if any is missing or of the wrong type, and routes back clicks to onViewClicked
 * through a debouncing listener. unbind clears the fields and the listener and may run only once.
 */
package com.fensavik.zclive.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensavik.zclive.R;

public class WebContentActivity_ViewBinding implements Unbinder {
  private WebContentActivity target;

  private View rlTitlebarBackView;

  @UiThread
  public WebContentActivity_ViewBinding(WebContentActivity target) {
    // Uses the window's decor view as the search root, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebContentActivity_ViewBinding(final WebContentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitlebarCenter = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'", TextView.class);
    target.wbContent = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wbContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rl_titlebar_back, "method 'onViewClicked'");
    // Kept so unbind can remove the listener from this view.
    rlTitlebarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebContentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlebarCenter = null;
    target.wbContent = null;

    rlTitlebarBackView.setOnClickListener(null);
    rlTitlebarBackView = null;
  }
}
