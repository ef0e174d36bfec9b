/*
 * Stores a context, a JSON object and a flag when built, and when run passes all three unchanged
 * to a static method of o.
 */
package cn.jiguang.d.d;

import android.content.Context;

import org.json.JSONObject;

final class p implements Runnable {

    final Context       a;
    final JSONObject    b;
    final boolean       c;

    p(Context context, JSONObject json, boolean flag){
        this.a = context;
        this.b = json;
        this.c = flag;
    }


    @Override
    public final void run() {
        o.access$10300(a, b, c);
    }

}
