package com.mibetra.crm;

public final class BuildConfig {
  public static final String ALI_APP_KEY = "YOUR_ALI_APP_KEY";

  public static final String ALI_APP_SECRET = "YOUR_ALI_APP_SECRET";

  public static final String ALI_LOG_RSA_SECRET = "YOUR_ALI_LOG_RSA_SECRET";

  public static final String ALI_SOPHIX_STU_RSA_SECRET = "YOUR_ALI_SOPHIX_RSA_SECRET";

  public static final String APPLICATION_ID = "com.mibetra.crm";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String UMENG_RELEASE_KEY = "YOUR_UMENG_APP_KEY";

  public static final String UMENG_RELEASE_SECRET = "YOUR_UMENG_APP_SECRET";

  public static final int VERSION_CODE = 230;

  public static final String VERSION_NAME = "2.3.0";
}
