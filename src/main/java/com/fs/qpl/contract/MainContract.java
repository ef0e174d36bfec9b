/*
 * Defines a version lookup with no arguments: the Model returns an Observable of
 * VersionResponseEntity, which the View receives in getVersion.
 */
package com.fs.qpl.contract;

import com.fs.qpl.base.BaseView;
import com.fs.qpl.bean.VersionResponseEntity;

import io.reactivex.Observable;

public interface MainContract {
    interface Model {
        Observable<VersionResponseEntity> getVersion();
    }

    interface View extends BaseView {
        void getVersion(VersionResponseEntity response);
    }

    interface Presenter {
        void getVersion();
    }
}
