// Stand-in for DialogV2's MessageDialog: a title, a message and one button that runs its listener and closes the dialog.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MessageDialog {

    public static void show(Context context, String title, String content,
                            String buttonCaption, DialogInterface.OnClickListener onOkButtonClickListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(buttonCaption, onOkButtonClickListener)
                .setCancelable(false)
                .show();
    }
}
