/*
 * Holds one application-wide Context: init must run before getContext, which otherwise throws a
 * NullPointerException, and each later init call replaces the stored context.
 */
package com.fs.qpl.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;

public final class ContentUtils {
  @SuppressLint("StaticFieldLeak") private static Context context; //必须为静态，不可随着使用上下文改变而改变

  //工具类不需要实例化
  private ContentUtils() {
    throw new UnsupportedOperationException("u can't instantiate me...");
  }

  //使用前必须调用此方法进行初始化
  public static void init(@NonNull Context context) {
    ContentUtils.context = context.getApplicationContext(); //防止context传入允许释放掉导致其一直不允许被释放
  }

  //获得静态的上下文对象，不能为空
  public static Context getContext() {
    // There is no lazy fallback, so a call made before init fails at once instead of returning
    // null.
    if (context != null) return context;
    throw new NullPointerException("u should init first");
  }

}
