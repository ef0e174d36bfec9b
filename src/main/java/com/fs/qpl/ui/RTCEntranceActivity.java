/*
 * onCreate sets the layout and title, makes the back button finish the activity, keeps the two
 * input fields and routes the enter button to enterRoom. enterRoom reads both fields, shows a
 * toast for the first empty one, and otherwise starts RTCActivity with extras room_id as a long
 * and user_id as a string.
 */
package com.fs.qpl.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fs.qpl.R;
import com.fs.qpl.util.ToastUtil;
import com.fs.qpl.util.Utils;

/**
 * Video-call test entry behind the version page: takes a room number and a user id and opens
 * RTCActivity with them. It has no presenter, so it is a plain activity.
 */
public class RTCEntranceActivity extends AppCompatActivity {
    EditText et_room_id;
    EditText et_user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtc_entrance);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("视频通话测试");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_room_id = findViewById(R.id.et_room_id);
        et_user_id = findViewById(R.id.et_user_id);
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterRoom();
            }
        });
    }

    private void enterRoom() {
        String roomId = et_room_id.getText().toString();
        String userId = et_user_id.getText().toString();
        // Room id is checked before user id, so when both are empty only the room-number toast
        // appears and nothing starts.
        if (Utils.isEmpty(roomId)) {
            ToastUtil.toast(this, "请输入房间号");
        } else if (Utils.isEmpty(userId)) {
            ToastUtil.toast(this, "请输入用户名");
        } else {
            Intent intent = new Intent(this, RTCActivity.class);
            // The room id must be decimal digits within the long range: "1001" becomes 1001L,
            // while text such as "12a" makes Long.parseLong throw NumberFormatException.
            intent.putExtra("room_id", Long.parseLong(roomId));
            intent.putExtra("user_id", userId);
            startActivity(intent);
        }
    }
}
