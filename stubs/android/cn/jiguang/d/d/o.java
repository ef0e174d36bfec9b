// Stand-in for the JPush SDK internal cn.jiguang.d.d.o (plain stand-in for the push service): the static accessor that p.run() calls.
package cn.jiguang.d.d;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

final class o {

    private o() {
    }

    /** p hands on a report for the push server; there is none, so it is only logged. */
    static void access$10300(Context context, JSONObject json, boolean flag) {
        Log.d("JPush", "report not sent (no push server): " + json + ", " + flag);
    }
}
