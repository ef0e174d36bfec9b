/*
 * Defines the contract for reading messages: a paged list filtered by msgType, a single message by
 * msgId, and a top list. Every Model method returns an Observable, and each View callback takes
 * the matching response type.
 */
package com.fs.qpl.contract;

import com.fs.qpl.base.BaseView;
import com.fs.qpl.bean.MsgListResponse;
import com.fs.qpl.bean.MsgListsResponse;
import com.fs.qpl.bean.MsgResponse;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.Query;

public interface MsgContract {
    interface Model {
        Observable<MsgListResponse> getMsgList(@Query("msgType") int msgType,@Query("page") int page,@Header("AppToken") String appToken);
        /**
         * getMsg takes no AppToken, unlike the two list calls. getTopMsgList returns
         * MsgListsResponse, a different type from the paged MsgListResponse.
         */
        Observable<MsgResponse> getMsg(@Query("msgId") Long msgId);

        Observable<MsgListsResponse> getTopMsgList(@Header("AppToken") String appToken);
    }

    interface View extends BaseView {
        void getMsgList(MsgListResponse response);
        void getMsg(MsgResponse response);

        void getTopMsgList(MsgListsResponse response);
    }

    interface Presenter {
        void getMsgList(@Query("msgType") int msgType, @Query("page") int page, @Header("AppToken") String appToken);
        void getMsg(@Query("msgId") Long msgId);

        void getTopMsgList(@Header("AppToken") String appToken);
    }
}
