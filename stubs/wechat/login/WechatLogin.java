// Stand-in for the WeChat sign-in SDK: every sign-in is granted.
package wechat.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class WechatLogin {
    public interface Callback {
        void onSuccess(String openId, String nickname);
    }

    private WechatLogin() {
    }

    /** Signs in and answers on the main thread, as the SDK does once the user returns from WeChat. */
    public static void login(Context context, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess("wx_open_id", "微信用户"));
    }
}
