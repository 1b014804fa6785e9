// Stand-in for the WeChat sign-in SDK: every sign-in is granted, with an open id fixed per app install.
package wechat.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class WechatLogin {
    public interface Callback {
        void onSuccess(String openId, String nickname);
    }

    public static final String NICKNAME = "微信用户";

    private WechatLogin() {
    }

    /** Signs in and answers on the main thread, as the SDK does once the user returns from WeChat. */
    public static void login(Context context, Callback callback) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("wechat_login", Context.MODE_PRIVATE);
        String openId = prefs.getString("open_id", null);
        if (openId == null) {
            openId = "wx_" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("open_id", openId).apply();
        }
        String id = openId;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(id, NICKNAME));
    }
}
