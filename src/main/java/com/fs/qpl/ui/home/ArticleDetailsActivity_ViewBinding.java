/*
 * Binds the activity's four view fields by looking up their ids in a view tree. unbind nulls those
 * fields again and can run only once per binding.
 */
package com.fs.qpl.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fs.qpl.R;

public class ArticleDetailsActivity_ViewBinding implements Unbinder {
  private ArticleDetailsActivity target;

  @UiThread
  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted field
    // name is used in that error message.
    target.tv_article_title = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tv_article_title'", TextView.class);
    target.tv_souce = Utils.findRequiredViewAsType(source, R.id.tv_souce, "field 'tv_souce'", TextView.class);
    target.tv_views = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tv_views'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailsActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_article_title = null;
    target.tv_souce = null;
    target.tv_views = null;
    target.webView = null;
  }
}
