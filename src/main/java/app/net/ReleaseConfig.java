package app.net;

import app.base.PrefKeys;
import app.base.ServerEnv;
import app.bootstrap.DateUtils;

public class ReleaseConfig {

  /**
   * Fixed once, from the RELEASE environment, when this class first loads.
   */
  public static final String releaseTag = ServerEnv.RELEASE.getUrl();

  /**
   * The server the app talks to, read on every call: the stored baseUrl preference when set,
   * else releaseTag.
   */
  public static String serverUrl() {
    String baseUrl = PrefKeys.INSTANCE.getBaseUrlKey().getValue();
    return baseUrl.isEmpty() ? releaseTag : baseUrl;
  }

  static {
    String releaseBeforeTime = "2020-03-18 18:00:00";
    DateUtils.parseToSeconds(releaseBeforeTime);
    String releaseAfterTime = "2021-06-17 18:00:00";
    DateUtils.parseToSeconds(releaseAfterTime);
  }

}
