package com.fs.qpl.widget;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {
    private static RequestOptions roundRequestOptions = null;
    /**
     * 获取圆角设置
     */
    public static RequestOptions getRoundRe(Context context,int radius) {
        // Only the first call's context and radius build the options. Later calls get that same
        // instance whatever radius they pass.
        if (roundRequestOptions == null) {
            roundRequestOptions = new RequestOptions().transform(new GlideRoundTransform(context,radius));
        }
        return roundRequestOptions;
    }
}
