package app.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.PrefKeys;
import app.base.ServerEnv;

@RunWith(RobolectricTestRunner.class)
public class ReleaseConfigTest {
    @Test
    public void serverUrlIsTheBaseUrlSettingElseTheReleaseServer() {
        assertEquals(ServerEnv.RELEASE.getUrl(), ReleaseConfig.serverUrl());
        PrefKeys.INSTANCE.getBaseUrlKey().setValue("http://crm.test");
        assertEquals("http://crm.test", ReleaseConfig.serverUrl());
    }
}
