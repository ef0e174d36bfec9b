package com.fs.qpl.widget;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {
    private static RequestOptions roundRequestOptions = null;
    private static int roundRadius;
    /**
     * 获取圆角设置
     */
    public static RequestOptions getRoundRe(Context context,int radius) {
        // The first call's context and radius build the options. Later calls get that same
        // instance while they pass the same radius; another radius builds them anew.
        if (roundRequestOptions == null || roundRadius != radius) {
            roundRadius = radius;
            roundRequestOptions = new RequestOptions().transform(new GlideRoundTransform(context,radius));
        }
        return roundRequestOptions;
    }
}
