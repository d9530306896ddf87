/*
 * Drives the call-detail screen end to end. Each test logs in over LAN to a local door-station
 * server and seeds its call records and snapshots. It then opens HistoryActivity or
 * CallDetailActivity under Robolectric and checks three things: the commands the server received,
 * the photo file in the cache, and the views. setUp must finish registration before any test runs.
 * Every controller a test opens goes into opened, so tearDown can destroy them before stopping the
 * server. The last two tests feed Base64ImageWriter JSON messages directly, with no server, to pin
 * down how chunks and the announced image size complete a request.
 */
package com.welvorix.digides.schneider.history;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.bean.HistoryBean;
import com.welvorix.digides.schneider.start.HostedApplication;

import app.call.api.CallManager;
import app.connection.ConnectionManagerFactory;
import app.history.Base64ImageWriter;
import app.login.LocalStatusDatabase;
import app.login.LoginSettings;
import app.util2.CryptoUtil;
import doorstation.DoorStation;

/**
 * Job 29: a call's detail with its snapshot, saved and shared, against the door-station stand-in;
 * then the photo transfer's rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApplication.class)
public class CallDetailJobsTest {
    private static final String HOST = "127.0.0.92";
    private Application app;
    private DoorStation door;
    private CallManager manager;
    /**
     * Every controller a test opened, in opening order; tearDown walks it backwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The server is started with the same account, password and code that the LAN config saves
        // and login sends, so registration can succeed.
        door = new DoorStation(HOST, "2001", "pw2001", "4321").start();
        LoginSettings settings = new LoginSettings(app);
        settings.saveLanConfig(HOST, "2001", "pw2001", "4321");
        settings.setLastLoginLan(true);
        settings.setLoginEnabled(true);
        // In HistoryJobsTest, leaving this value out makes the history screen show opendoor_none
        // and send no request.
        LocalStatusDatabase.getInstance(app).setStatus(app, "last_callinuser", door.getDeviceUser());
        manager = ConnectionManagerFactory.getCallManager();
        // login takes each credential in the form CryptoUtil.encryptForUrl produces, not as plain
        // text.
        manager.login(CryptoUtil.encryptForUrl("2001"), CryptoUtil.encryptForUrl("pw2001"), CryptoUtil.encryptForUrl(HOST), true);
        awaitRegistered();
    }

    @After
    public void tearDown() {
        // Reversed so the last-opened screen, such as a detail started from the history list, is
        // destroyed before the screen that launched it.
        Collections.reverse(opened);
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        door.stop();
    }

    /** Waits for the registration; a login right after another test's may need the app's re-register. */
    private void awaitRegistered() throws InterruptedException {
        // Up to 150 rounds of at least 100 ms, about 15 s in all, before the assertion below fails
        // the test.
        for (int i = 0; i < 150 && !door.isRegistered(); i++) {
            idle(100);
        }
        assertTrue(door.isRegistered());
    }

    private void idle(long ms) throws InterruptedException {
        // Works in 100 ms steps, so ms is rounded up: idle(150) runs two steps and idle(0) runs
        // none. The real sleep lets network threads make progress, and advancing the main looper
        // then runs the UI work they posted.
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private HistoryActivity openHistory() throws InterruptedException {
        // The history_number extra is passed exactly as "1,1".
        ActivityController<HistoryActivity> c = Robolectric.buildActivity(HistoryActivity.class,
                new Intent(app, HistoryActivity.class).putExtra("history_number", "1,1")).setup();
        opened.add(c);
        // Gives the list request time to reach the server and its reply time to reach the adapter
        // before the caller clicks a row.
        idle(1500);
        return c.get();
    }

    private CallDetailActivity openDetail(Intent intent) throws InterruptedException {
        ActivityController<CallDetailActivity> c = Robolectric.buildActivity(CallDetailActivity.class, intent).setup();
        opened.add(c);
        idle(2000);
        return c.get();
    }

    /** A PNG large enough to come in several chunks. */
    static byte[] png() throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // The colour depends on both coordinates, so the PNG does not compress down to a few
        // bytes.
        for (int x = 0; x < 40; x++) for (int y = 0; y < 30; y++) image.setRGB(x, y, x * 7919 + y * 104729);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static File tempFile(int id, String time) {
        // The name is the id followed directly by the time, for example 99 and "chunks" give
        // "99chunks", inside the cache dir; tests compare the app's downloaded photo against this
        // path.
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), id + time);
    }

    @Test
    public void detailAfterPermissionShowsSnapshotSavesAndShares() throws Exception {
        int id = door.addHistory("1001", "2026-12-15 10:10", "missed");
        byte[] image = png();
        // CHUNK_CHARS base64 characters carry CHUNK_CHARS*3/4 bytes, so an image larger than twice
        // that needs at least three chunks.
        assertTrue(image.length > 2 * DoorStation.CHUNK_CHARS * 3 / 4);
        door.addSnapshot(id, image);
        HistoryActivity history = openHistory();

        // Row 0 is the only record seeded in this test.
        history.listView.performItemClick(null, 0, 0);
        // the storage permission comes first
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(history).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(history).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Delivers the grant the way the framework would; the detail intent is started only after
        // this reply.
        history.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent detailIntent = shadowOf(history).getNextStartedActivity();
        CallDetailActivity detail = openDetail(detailIntent);

        List<String> commands = door.getReceivedCommands();
        // The command list is the failure message, so a missing command shows what was sent
        // instead.
        assertTrue(commands.toString(), commands.contains("shs") && commands.contains("ghp"));
        // Opening the detail marks the record seen on the server and acknowledges its photo
        // exactly once, as the singleton list requires.
        assertTrue(door.getHistory(id).seen);
        assertEquals(Collections.singletonList(id), door.getAckedPhotos());
        // The chunks must be reassembled into the cache file byte for byte.
        assertArrayEquals(image, Files.readAllBytes(tempFile(id, "2026-12-15 10:10").toPath()));
        assertNotNull(((ImageView) detail.findViewById(R.id.call_info_image)).getDrawable());

        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // Robolectric's content resolver gives the first gallery insert row id 1. A stream
        // registered for that URI therefore captures the bytes the save button writes.
        shadowOf(app.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        detail.findViewById(R.id.call_info_save).performClick();
        assertArrayEquals(image, gallery.toByteArray());
        assertEquals(app.getString(R.string.main_shot_photo), ShadowToast.getTextOfLatestToast());

        idle(1500);
        detail.findViewById(R.id.call_info_share).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI must come from the app's FileProvider and carry a read grant, so the
        // receiving app can open the cached file.
        assertEquals(app.getPackageName() + ".fileprovider", stream.getAuthority());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading back through the resolver must yield the same bytes as the downloaded photo.
        try (java.io.InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(image, in.readAllBytes());
        }
        // opened again, the record's file holds the one photo, not two
        openDetail(detailIntent);
        assertArrayEquals(image, Files.readAllBytes(tempFile(id, "2026-12-15 10:10").toPath()));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletShowsTheDetailBesideTheList() throws Exception {
        int id = door.addHistory("1001", "2026-12-15 11:11", "answered");
        door.addSnapshot(id, png());
        // Granted up front, so the click below raises no permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        HistoryActivity history = openHistory();
        history.listView.performItemClick(null, 0, 0);
        idle(2000);
        // Nothing was started: neither a permission request nor a detail activity.
        assertNull(shadowOf(history).getNextStartedActivity());
        assertNotNull(history.detailFragment.getView());
        assertNotNull(((ImageView) history.findViewById(R.id.call_info_image)).getDrawable());
        // The tablet path sends no shs command, unlike the phone path in the first test, yet the
        // photo is still acknowledged.
        assertEquals(0, Collections.frequency(door.getReceivedCommands(), "shs"));
        assertTrue(door.getAckedPhotos().contains(id));
    }

    @Test
    public void noPhotoMessage() throws Exception {
        // This record has no snapshot.
        door.addHistory("1001", "2026-12-15 12:12", "answered");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        openHistory().listView.performItemClick(null, 0, 0);
        // opened.get(0) is the HistoryActivity, and the intent it started is the detail's.
        openDetail(shadowOf(opened.get(0).get()).getNextStartedActivity());
        assertEquals(app.getString(R.string.history_photo_nophoto), ShadowToast.getTextOfLatestToast());
        // opened.get(1) is the detail opened on the line above.
        assertNull(((ImageView) opened.get(1).get().findViewById(R.id.call_info_image)).getDrawable());
    }

    @Test
    public void timeoutMessageThenOneRetryAfterReRegistration() throws Exception {
        int id = door.addHistory("1001", "2026-12-15 13:13", "answered");
        byte[] image = png();
        door.addSnapshot(id, image);
        Intent intent = new Intent(app, CallDetailActivity.class);
        // Builds the detail intent directly from a bean, skipping the list and the permission
        // step.
        intent.putExtra("history_info", historyBean(id, "2026-12-15 13:13"));
        // the door station is away: the photo request goes unanswered
        door.stop();
        CallDetailActivity detail = openDetail(intent);
        // Advances the main-looper clock 30 s at once, so the photo request's timeout fires
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        idle(1000);
        assertEquals(app.getString(R.string.history_photo_timeout), ShadowToast.getTextOfLatestToast());

        // registered again, the photo is asked for once more
        door.start();
        // Logging out and then resuming makes the app register again with the restarted server;
        // the open detail is expected to ask for its photo once that happens.
        manager.logout(false);
        idle(2000);
        manager.resumeConnection();
        awaitRegistered();
        idle(3000);
        // The server was stopped when the first request went out, so it recorded none of it; a
        // count of exactly one means one retry, not repeated ones.
        assertEquals(1, Collections.frequency(door.getReceivedCommands(), "ghp"));
        assertArrayEquals(image, Files.readAllBytes(tempFile(id, "2026-12-15 13:13").toPath()));
        assertNotNull(((ImageView) detail.findViewById(R.id.call_info_image)).getDrawable());
    }

    /**
     * id and time are the only fields set; tempFile derives the expected photo path from the same
     * two.
     */
    private static HistoryBean historyBean(int id, String time) {
        HistoryBean bean = new HistoryBean();
        bean.id = id;
        bean.time = time;
        return bean;
    }

    @Test
    public void photoEndsWhenTheWrittenSizeReachesTheImageSize() throws Exception {
        File file = tempFile(99, "chunks");
        List<String> results = new ArrayList<>();
        Base64ImageWriter writer = new Base64ImageWriter();
        Base64ImageWriter.ImageRequest request = new Base64ImageWriter.ImageRequest();
        request.filePath = file.getPath();
        request.callback = (code, text) -> results.add(code + " " + text);
        // The queue and the chunk map are filled by hand, so handleMessage runs with no connection
        // behind it.
        writer.requestQueue.add(request);
        writer.pendingChunks = new android.util.SparseArray<>();
        // Announces 6 bytes. Each four-character base64 chunk holds 3 bytes, so two chunks
        // complete the request.
        writer.handleMessage("{\"imgsize\":6}");
        // chunk 2 waits for chunk 1; the request ends once 6 bytes are written, in order
        writer.handleMessage("{\"num\":2,\"base64\":\"ZGVm\"}");
        assertTrue(results.isEmpty());
        writer.handleMessage("{\"num\":1,\"base64\":\"YWJj\"}");
        // The callback fires once, with code 1 and the file path.
        assertEquals(Collections.singletonList("1 " + file.getPath()), results);
        assertEquals("abcdef", new String(Files.readAllBytes(file.toPath())));
        // Releases the writer at the end of the test.
        writer.release();
    }

    @Test
    public void photoWaitsForTheImageSizeThatCameAfterItsChunks() throws Exception {
        File file = tempFile(98, "late size");
        List<String> results = new ArrayList<>();
        Base64ImageWriter writer = new Base64ImageWriter();
        Base64ImageWriter.ImageRequest request = new Base64ImageWriter.ImageRequest();
        request.filePath = file.getPath();
        request.callback = (code, text) -> results.add(code + " " + text);
        writer.requestQueue.add(request);
        writer.pendingChunks = new android.util.SparseArray<>();
        // Both chunks arrive before any size is known.
        writer.handleMessage("{\"num\":1,\"base64\":\"YWJj\"}");
        writer.handleMessage("{\"num\":2,\"base64\":\"ZGVm\"}");
        // All 6 bytes are buffered, but with no size announced the request cannot be judged
        // complete.
        assertTrue(results.isEmpty());
        // The late size equals the bytes already held, so the request completes on this message.
        writer.handleMessage("{\"imgsize\":6}");
        assertEquals(Collections.singletonList("1 " + file.getPath()), results);
        assertEquals("abcdef", new String(Files.readAllBytes(file.toPath())));
        writer.release();
    }
}
