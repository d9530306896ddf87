/*
 * Tests of the worker that registers the push token with the push server. setUp logs in over WAN
 * to a loopback host and starts a PushServer there, so each request the app sends can be read
 * back. One test has GooglePushManager schedule the periodic worker on a Huawei setup and lets it
 * run. The other two run UpdateTokenWorker.doWork directly for FCM. tearDown stops the server and
 * clears the HMS token and "client/app_id", so one test's Huawei setup cannot carry over to the
 * next.
 */
package com.welvorix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.testing.TestWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.huawei.hms.aaid.HmsInstanceId;
import com.welvorix.digides.schneider.start.HostedApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import app.config.ConfigReader;
import app.push.manager.GooglePushManager;
import app.util2.PrefsUtil;
import app.util3.PushChannel;
import host.PushHost;
import pushserver.PushServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApplication.class)
public class UpdateTokenWorkerTest {
    private Application context;
    private PushServer server;
    private String host;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        PushHost.setUp(context);
        host = PushHost.loopbackHost();
        PushHost.wanLogin(context, host, "door-user");
        server = PushServer.start(host);
    }

    @After
    public void tearDown() {
        server.stop();
        HmsInstanceId.setToken(null);
        ConfigReader.set("client/app_id", null);
    }

    @Test
    public void periodicWorkerFetchesTheMissingTokenAndRegistersIt() throws Exception {
        // The manufacturer, the EMUI property and an app id together make resolvePushType pick
        // HUAWEI, which the assertion checks.
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_12.0.0");
        ConfigReader.set("client/app_id", "104000001");
        // The token HmsInstanceId hands back when the worker asks for one.
        HmsInstanceId.setToken("hms-token-2");
        GooglePushManager manager = GooglePushManager.getInstance();
        assertEquals(PushChannel.HUAWEI, manager.resolvePushType());

        manager.startUpdateTokenWorker();

        // Exactly one enqueued work item must carry the "Period UploadToken" tag, and it must wait
        // for a connected network.
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfos(WorkQuery.Builder
                .fromTags(Arrays.asList("Period UploadToken")).addStates(Arrays.asList(WorkInfo.State.ENQUEUED)).build()).get();
        assertEquals(1, work.size());
        assertEquals(NetworkType.CONNECTED, work.get(0).getConstraints().getRequiredNetworkType());
        // Marking its constraints as met lets WorkManager's test driver run the work.
        WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(work.get(0).getId());

        // Waits up to 10000 ms for the first request to reach the server.
        List<PushServer.Request> requests = server.awaitRequests(1, 10000);
        assertEquals("register", requests.get(0).action);
        // The token fetched from HMS is saved under "hua_wei_token".
        assertEquals("hms-token-2", PushHost.pref(context, "hua_wei_token"));
        // The status is written after the server replies, so it is polled for up to 5000 ms
        // instead of read once.
        assertTrue(PushHost.await(() -> "Success".equals(PushHost.pref(context, "register_token_status")), 5000));
        assertFalse(TextUtils.isEmpty(PushHost.pref(context, "register_token_time")));
    }

    @Test
    public void nothingIsDoneOnceTheTokenIsRegistered() throws Exception {
        // With the status saved as registered, doWork has to succeed without contacting the
        // server.
        GooglePushManager.getInstance().saveRegisterStatus(true, "2026-01-01 10:00:00");
        UpdateTokenWorker worker = TestWorkerBuilder.from(context, UpdateTokenWorker.class, Executors.newSingleThreadExecutor())
                .setInputData(new Data.Builder().putString("pushType", PushChannel.FCM.name()).build())
                .build();

        assertEquals(ListenableWorker.Result.success(), worker.doWork());
        // Gives any request 200 ms to reach the server before checking that none arrived.
        Thread.sleep(200);
        assertEquals(0, server.requests().size());
    }

    @Test
    public void aStoredTokenWhoseRegistrationFailedIsSentAgain() throws Exception {
        // A stored FCM token whose last registration failed.
        PrefsUtil.putEncrypted(context, "fcm_message_token", "fcm-token-3");
        GooglePushManager.getInstance().saveRegisterStatus(false, "");
        UpdateTokenWorker worker = TestWorkerBuilder.from(context, UpdateTokenWorker.class, Executors.newSingleThreadExecutor())
                .setInputData(new Data.Builder().putString("pushType", PushChannel.FCM.name()).build())
                .build();

        // doWork returns retry, yet the register request still reaches the server and the status
        // later turns to "Success".
        assertEquals(ListenableWorker.Result.retry(), worker.doWork());
        List<PushServer.Request> requests = server.awaitRequests(1, 10000);
        assertEquals("register", requests.get(0).action);
        assertTrue(PushHost.await(() -> "Success".equals(PushHost.pref(context, "register_token_status")), 5000));
    }
}
