package app.net;

import app.base.ServerEnv;
import app.bootstrap.DateUtils;

public class ReleaseConfig {

  /**
   * Fixed once, from the RELEASE environment, when this class first loads.
   */
  public static final String releaseTag = ServerEnv.RELEASE.getUrl();

  static {
    String releaseBeforeTime = "2020-03-18 18:00:00";
    DateUtils.parseToSeconds(releaseBeforeTime);
    String releaseAfterTime = "2021-06-17 18:00:00";
    DateUtils.parseToSeconds(releaseAfterTime);
  }

}
