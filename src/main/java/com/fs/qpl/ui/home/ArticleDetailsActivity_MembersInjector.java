/*
 * Supplies ArticleDetailsActivity with its presenter. It holds a Provider of IndexPresenter and
 * hands the actual field write to BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.fs.qpl.ui.home;

import com.fs.qpl.base.BaseMvpActivity_MembersInjector;
import com.fs.qpl.presenter.IndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleDetailsActivity_MembersInjector implements MembersInjector<ArticleDetailsActivity> {
  private final Provider<IndexPresenter> mPresenterProvider;

  public ArticleDetailsActivity_MembersInjector(Provider<IndexPresenter> mPresenterProvider) {
    // This check runs only when JVM assertions are enabled; otherwise a null provider is stored
    // as-is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArticleDetailsActivity> create(
      Provider<IndexPresenter> mPresenterProvider) {
    return new ArticleDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ArticleDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider for the instance, so scope rules live in the provider, not
    // here.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
