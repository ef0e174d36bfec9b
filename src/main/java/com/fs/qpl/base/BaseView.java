package com.fs.qpl.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * What every presenter may call on its screen.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void onError(Throwable throwable);

    /**
     * Binds a stream to the screen's lifecycle, for Observable.as / Flowable.as.
     */
    <T> AutoDisposeConverter<T> bindAutoDispose();
}
