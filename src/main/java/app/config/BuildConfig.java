package app.config;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dance.star.elder";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.0.10";
  public static final String CAMPAIGN = "word_y3";
  public static final String CHANNEL = "OPPO";
  public static final String CHANNEL_INDEX = "campaign_1";
  public static final String CHANNEL_KEY = "word_y3OPPOCampaign_1";
  public static final String STATS_APP_KEY = "YOUR_STATS_APP_KEY";
  public static final String UI_VERSION = "UI_6";
  public static final String URL_POLICY = " http://h5.docs.example/h5/Privacy/app/privacy.html";
  public static final String URL_USER = "http://h5.docs.example/h5/User/app/use.html";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
  public static final String URL_MAIN = "main.service.example";
  public static final String URL_STATS = "service.example";
  public static final boolean STATS = true;
  public static final String STATS_TOKEN = "YOUR_STATS_TOKEN";
  public static final boolean NEW_INDEX = false;
  public static final String FIELD_ONE = "";
  public static final String FIELD_TWO = "";
}
