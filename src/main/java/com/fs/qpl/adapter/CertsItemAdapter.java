/*
 * Binds certificate rows: loads each certificate photo and, based on the certificate type, sets a
 * title label and the certificate name.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.TeacherCertsEntity;

import java.util.List;

public class CertsItemAdapter extends BaseQuickAdapter<TeacherCertsEntity, BaseViewHolder> {

    public CertsItemAdapter(int layoutResId, @Nullable List<TeacherCertsEntity> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCertsEntity item) {
        ImageView certs = helper.getView(R.id.iv_certs);
        Glide.with(mContext).load(item.getPhoto()).into(certs);
        // Types 2, 3 and 4 each set a label (graduation school, teacher certificate, instrument
        // certificate) along with the name. Type 1 and any other value leave both text views as
        // they were, so they show whatever the layout or an earlier bound row put there.
        if(item.getCertificateType()==1){
            // type 1 sets no title or value
        }else if(item.getCertificateType()==2){
            helper.setText(R.id.tv_cert_title,"毕业院校");
            helper.setText(R.id.tv_val,item.getCertificateName());
        }else if(item.getCertificateType()==3){
            helper.setText(R.id.tv_cert_title,"教师证书");
            helper.setText(R.id.tv_val,item.getCertificateName());
        }else if(item.getCertificateType()==4){
            helper.setText(R.id.tv_cert_title,"乐器证书");
            helper.setText(R.id.tv_val,item.getCertificateName());
        }
    }
}
