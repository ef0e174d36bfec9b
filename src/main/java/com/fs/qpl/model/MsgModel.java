/*
 * Message model forwarding list, single-message and top-list queries to the singleton Retrofit
 * API, each as an Observable. The two list calls send a token, while getMsg sends only the message
 * id.
 */
package com.fs.qpl.model;

import com.fs.qpl.bean.MsgListResponse;
import com.fs.qpl.bean.MsgListsResponse;
import com.fs.qpl.bean.MsgResponse;
import com.fs.qpl.contract.MsgContract;
import com.fs.qpl.net.RetrofitClient;

import io.reactivex.Observable;

public class MsgModel implements MsgContract.Model {
    /**
     * msgType and page are primitive ints, so callers cannot pass null and must supply both.
     */
    @Override
    public Observable<MsgListResponse> getMsgList(int msgType, int page, String token) {
        return RetrofitClient.getInstance().getApi().getMsgList(msgType,page,token);
    }

    @Override
    public Observable<MsgResponse> getMsg(Long msgId) {
        return RetrofitClient.getInstance().getApi().getMsg(msgId);
    }

    @Override
    public Observable<MsgListsResponse> getTopMsgList(String token) {
        return RetrofitClient.getInstance().getApi().getTopMsgList(token);
    }
}
