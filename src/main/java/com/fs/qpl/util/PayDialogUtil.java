/*
 * Builds and shows a payment dialog: showGoodsDialog inflates the layout, fills in the amount and
 * wires the buttons, while two check boxes act as a single choice that sets paytype. Pressing pay
 * reports the current paytype to the registered OnOkClickListener but does not close the dialog,
 * so the caller closes it with hide. hide needs an earlier showGoodsDialog because dialog starts
 * as null, and isShowing returns false before that.
 */
package com.fs.qpl.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fs.qpl.R;

public class PayDialogUtil {
    Dialog dialog = null;
    public Context ctx;
    /**
     * Stays 2 until a check box is clicked, so pressing pay without choosing reports 2; a new
     * showGoodsDialog keeps whatever value an earlier dialog left.
     */
    public int paytype = 2;

    public void setOnItemClickListener(OnOkClickListener listener) {
        this.listener = listener;
    }

    public OnOkClickListener listener;

    public interface OnOkClickListener {
        /**
         * @param paytype 1支付宝 2微信
         */
        void onClick(int paytype);
    }

    public void showGoodsDialog(final Context ctx, String payMoney) {
        // Each call creates a new Dialog and overwrites the field, so hide and isShowing only
        // reach the most recent one.
        dialog = new Dialog(ctx, R.style.Fullscreen_Dialog_Style);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        // Zero decor padding together with the MATCH_PARENT width lets the content span the whole
        // window width.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        View contentView = LayoutInflater.from(ctx).inflate(R.layout.dialog_pay, null);
        dialog.setContentView(contentView);

        TextView tv_money = contentView.findViewById(R.id.tv_money);
        tv_money.setText(payMoney);
        Button btn_pay = contentView.findViewById(R.id.btn_pay);
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a listener is set, the pay button does nothing.
                if (listener != null) {
                    listener.onClick(paytype);
                }
            }
        });

        ImageView cancel = contentView.findViewById(R.id.iv_close);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        CheckBox cb_checked_alipay = contentView.findViewById(R.id.cb_checked_alipay);
        CheckBox cb_checked_weixin = contentView.findViewById(R.id.cb_checked_weixin);
        cb_checked_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each box forces itself checked and the other unchecked, so clicking an already
                // checked box keeps it checked instead of toggling it off.
                paytype = 1;
                cb_checked_alipay.setChecked(true);
                cb_checked_weixin.setChecked(false);
            }
        });
        cb_checked_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paytype = 2;
                cb_checked_weixin.setChecked(true);
                cb_checked_alipay.setChecked(false);
            }
        });

        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

}
