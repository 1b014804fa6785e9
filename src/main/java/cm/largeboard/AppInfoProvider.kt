/*
 * Supplies the settings module with this app's identity through SettingManager.AppInfo: its title
 * from resources, version, campaign and UI version from BuildConfig, and the privacy and
 * user-agreement links. HApplication registers it with SettingManager.setAppInfoProvider, and the
 * settings code calls these getters on demand.
 */
package cm.largeboard

import app.config.BuildConfig
import app.core.ApiConfig
import cm.largeboard.utils.ResourceHelper
import cm.lib.utils.UtilsMMkv
import cm.logic.utils.ToastUtils
import com.setting.core.SettingManager
import java.text.MessageFormat

/**
 * Version, id and campaign values come from BuildConfig; the app key and the links are fixed here.
 */
class AppInfoProvider : SettingManager.AppInfo {

    override fun getAppTitle(): String {
        return ResourceHelper.getString(R.string.photo_title)
    }

    /**
     * MessageFormat fills {0} to {4} in argument order, producing a five-line toast. The device id
     * is read from MMKV under ApiConfig.deviceIdKey at the moment the toast is built.
     */
    override fun showDebugInfo() {
        ToastUtils.show(
            MessageFormat.format(
                "app:{0}\n" +
                        "vesionCode:{1}\n" +
                        "versionName:{2}\n" +
                        "applicationId:{3}\n" +
                        "deviceId:{4}",
                "word_y3OPPOCampaign_1_release",
                BuildConfig.VERSION_CODE,
                BuildConfig.VERSION_NAME,
                BuildConfig.APPLICATION_ID,
                UtilsMMkv.getString(ApiConfig.deviceIdKey)
            )
        )
    }

    override fun getVersionName(): String {
        return BuildConfig.VERSION_NAME
    }

    override fun getProduct(): String {
        return BuildConfig.CAMPAIGN
    }

    override fun getPrivacyUrl(): String {
        return "http://h5.tools-host.example/h5/Privacy/app/dazi_privacy_Y3.html"
    }

    override fun getUiVersion(): String {
        return BuildConfig.UI_VERSION
    }

    override fun getUserAgreementUrl(): String {
        return "http://h5.tools-host.example/h5/User/app/dazi_use_Y3.html"
    }


}
