/*
 * Handles push broadcasts whose actions start with cn.jpush.android by checking the intent action
 * in onReceive. A registration broadcast stores the device registration id in the static regId
 * field, where other code can read it. An opened-notification broadcast parses the JSON extra and,
 * for message types "1" to "3", starts ShangkeDetailsActivity with the order id from the payload.
 * Any exception in this handling is caught and printed, so a bad payload never crashes the
 * receiver.
 */
package com.fs.qpl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.fs.qpl.ui.shangke.ShangkeDetailsActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG";

    /**
     * Null until the first registration broadcast arrives; each later registration broadcast
     * overwrites it.
     */
    public static String regId;
    @Override
    public void onReceive(Context context, Intent intent) {
            try {

                // getExtras returns null for an intent without extras, so the later getString
                // calls would throw, and the catch block below handles that.
                Bundle bundle = intent.getExtras();
                if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                    regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");

                    Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

                } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

                    //自定义消息

                } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                    //通知消息

                    String extras = bundle.getString("cn.jpush.android.EXTRA");


                } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

                    // The payload key "msgtype" selects the screen and "msgData" carries the order
                    // id, both as strings.
                    String extras = bundle.getString("cn.jpush.android.EXTRA");
                    JsonParser jsonParse = new JsonParser();  //创建json解析器
                    // A missing extra or a JSON value that is not an object throws here (the cast
                    // fails for an array, for example), so nothing is opened.
                    JsonObject json = (JsonObject) jsonParse.parse(extras);  //创建jsonObject对象
                    // get returns null for an absent key, so a payload without "msgtype" or
                    // "msgData" fails on getAsString and ends in the catch block.
                    String type = json.get("msgtype").getAsString();//通知栏点击事件
                    String orderId = json.get("msgData").getAsString();

                    // Only types "1", "2" and "3" open a screen, and all three open the same
                    // details screen; any other type is ignored.
                    switch (type){

                        case "1":

                            Intent i = new Intent(context, ShangkeDetailsActivity.class);
                            // msgData must be a decimal long: "1024" becomes the long 1024, while
                            // "abc" throws NumberFormatException and no activity starts.
                            i.putExtra("orderId",Long.parseLong(orderId));
                            // A receiver's context is not an Activity, and starting an activity
                            // from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                            break;
                        case "2":

                            Intent i1 = new Intent(context, ShangkeDetailsActivity.class);
                            i1.putExtra("orderId",Long.parseLong(orderId));
                            i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i1);
                            break;

                        case "3":
                            Intent i2 = new Intent(context, ShangkeDetailsActivity.class);
                            i2.putExtra("orderId",Long.parseLong(orderId));
                            i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i2);
                            break;
                    }


                } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {

                } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {

                    boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                }
            } catch (Exception e){
                // The exception is only printed, so a failed broadcast is dropped without any
                // user-visible effect.
                e.printStackTrace();
        }

    }

}
