package cm.largeboard

import cm.largeboard.utils.ResourceHelper
import cm.lib.utils.UtilsMMkv
import cm.logic.utils.ToastUtils
import com.setting.core.SettingManager
import java.text.MessageFormat

/**
 * All values are fixed literals. The version name also appears in showDebugInfo, so both places
 * have to change together.
 */
class AppInfoProvider : SettingManager.AppInfo {

    override fun getAppTitle(): String {
        return ResourceHelper.getString(R.string.photo_title)
    }

    override fun showDebugInfo() {
        // MessageFormat fills {0}..{4} in argument order. The device id is read from MMKV each
        // time this is shown.
        ToastUtils.show(
            MessageFormat.format(
                "app:{0}\n" +
                        "vesionCode:{1}\n" +
                        "versionName:{2}\n" +
                        "applicationId:{3}\n" +
                        "deviceId:{4}",
                "word_y3OPPOCampaign_1_release",
                10,
                "1.0.10",
                "com.dance.star.elder",
                UtilsMMkv.getString("device_id")
            )
        )
    }

    override fun getVersionName(): String {
        return "1.0.10"
    }

    override fun getProduct(): String {
        return "word_y3"
    }

    override fun getPrivacyUrl(): String {
        return "http://h5.tools-host.example/h5/Privacy/app/dazi_privacy_Y3.html"
    }

    override fun getUiVersion(): String {
        return "UI_6"
    }

    override fun getUserAgreementUrl(): String {
        return "http://h5.tools-host.example/h5/User/app/dazi_use_Y3.html"
    }


}
