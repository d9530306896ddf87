/*
 * Stand-in for the door station and its SIP registrar/server (a device on the LAN, or the server
 * the app reaches over the WAN), which can't be had. In process: it serves one loopback host
 * through the pjsua2 stand-in (org.pjsip.pjsua2.StandInNetwork), takes one user and password
 * (REGISTER, MESSAGE and INVITE with other credentials get 403), and answers each JSON command the
 * app sends by SIP MESSAGE from the request and its own state: history records, snapshot images,
 * switch functions, light, camera direction and the door lock key. It can ring the registered app
 * (INVITE) and hang up; it answers the app's own calls at once.
 *
 * Commands (body {"c":...}; the reply is a MESSAGE back to the sender):
 *   t → ta · cl(op open|close) → cla(r) · sc(id 0|1) → sca(r) · accept(t 0|1), no reply ·
 *   ol(p) → ola: first p under the shared key (AesChallenge.BASE_KEY) → ola(p = a session key, or
 *   "no permission"); then p under the session key holding {"c":"ol","p":<door key>} → ola(r ok |
 *   authority fail | fail) · ghc → ghca(saved, missed) · ghl(id) → ghla(list of up to 10 older
 *   than id, newest first) · ghp(id, tb) → ghpa(r ok, ct "-1##*%@$##<bytes>"), then ghpa(r ok,
 *   ct "<n>##*%@$##<base64 chunk>") for n = 1.., or ghpa(r fail) · ghpa(id, r ok) ack, no reply ·
 *   shs(id) → shsa(r) (marks a record seen) · gsfnl → gsfnla(list[id, n]) · sf(id) → sfa(r).
 */
package doorstation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.pjsip.pjsua2.StandInNetwork;

public class DoorStation implements StandInNetwork.Peer {
    public static final int CALL_IDLE = 0;
    /** The station rings the app and waits for its answer. */
    public static final int CALL_RINGING = 1;
    /** A call is up (the app answered the station, or the station answered the app). */
    public static final int CALL_ACTIVE = 2;

    /** Separator between the chunk number and the payload in a "ghpa" reply. */
    public static final String CHUNK_SEPARATOR = "##*%@$##";
    /** Base64 characters per "ghpa" chunk (a multiple of 4, so each chunk decodes alone). */
    public static final int CHUNK_CHARS = 1024;
    public static final int HISTORY_PAGE = 10;

    /** One call record: status is "missed" or "answered"; seen is set by "shs". */
    public static class HistoryRecord {
        public final int id;
        public final String from;
        public final String time;
        public volatile String status;
        public volatile boolean seen;

        HistoryRecord(int id, String from, String time, String status) {
            this.id = id;
            this.from = from;
            this.time = time;
            this.status = status;
        }
    }

    private final String host;
    private final String user;
    private final String password;
    private String doorKey;
    private String deviceUser = "1001";
    private boolean doorPermission = true;
    private boolean started;

    private String registeredUri;
    private long registeredUntil;

    private final List<HistoryRecord> history = new ArrayList<>();
    private int nextHistoryId = 1;
    private final Map<Integer, byte[]> snapshots = new HashMap<>();
    private final Map<Integer, String> switchFunctions = new LinkedHashMap<>();
    private int selectedFunction = -1;
    private boolean lightOn;
    private int cameraDirection = -1;
    private int doorOpenCount;
    private int acceptMode = -1;
    private final Map<String, String> sessionKeys = new HashMap<>();
    private final List<String> receivedCommands = new ArrayList<>();
    private final List<Integer> ackedPhotos = new ArrayList<>();

    private int callState = CALL_IDLE;
    private int callId = -1;
    private HistoryRecord callRecord;
    private boolean sendingVideo = true;
    private int reinviteCount;
    private int lastEndCode;

    /** host: a loopback address (127.x.x.x). user and password: the app's SIP account here. */
    public DoorStation(String host, String user, String password, String doorKey) {
        if (!host.startsWith("127.")) {
            throw new IllegalArgumentException("the door-station stand-in serves loopback hosts only: " + host);
        }
        this.host = host;
        this.user = user;
        this.password = password;
        this.doorKey = doorKey;
    }

    public synchronized DoorStation start() {
        if (!started) {
            StandInNetwork.attach(host, this);
            started = true;
        }
        return this;
    }

    /** Goes off the network: calls drop, the registration is forgotten. */
    public synchronized void stop() {
        if (started) {
            StandInNetwork.detach(host, this);
            started = false;
        }
        registeredUri = null;
        callState = CALL_IDLE;
        callId = -1;
        sessionKeys.clear();
    }

    // ---- setup ----

    /** The station's own SIP user: it calls from sip:<deviceUser>@host and takes MESSAGEs there. */
    public synchronized void setDeviceUser(String deviceUser) {
        this.deviceUser = deviceUser;
    }

    public synchronized void setDoorKey(String doorKey) {
        this.doorKey = doorKey;
    }

    /** false: the app may not open the door ("ol" answers "no permission"). */
    public synchronized void setDoorPermission(boolean allowed) {
        this.doorPermission = allowed;
    }

    /** Adds a call record; time as the station shows it. Returns its id. */
    public synchronized int addHistory(String from, String time, String status) {
        HistoryRecord record = new HistoryRecord(nextHistoryId++, from, time, status);
        history.add(record);
        return record.id;
    }

    /** The snapshot image (e.g. JPEG bytes) of a history record. */
    public synchronized void addSnapshot(int historyId, byte[] image) {
        snapshots.put(historyId, image.clone());
    }

    public synchronized void addSwitchFunction(int id, String name) {
        switchFunctions.put(id, name);
    }

    /** Whether the station sends video on its calls (false: the app's received packets stall). */
    public synchronized void setSendingVideo(boolean sending) {
        sendingVideo = sending;
        if (callId >= 0) {
            StandInNetwork.setSending(callId, sending);
        }
    }

    // ---- calls ----

    /**
     * Rings the registered app: INVITE from sip:<deviceUser>@host, and a new "missed" history
     * record that turns "answered" when the app answers. Returns the call id, or -1 when the app is
     * not registered or a call is already going.
     */
    public synchronized int ring() {
        if (!started || callState != CALL_IDLE || !isRegistered()) {
            return -1;
        }
        int id = StandInNetwork.invite(this, getUri(), registeredUri);
        if (id < 0) {
            return -1;
        }
        callId = id;
        callState = CALL_RINGING;
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        callRecord = getHistory(addHistory(deviceUser, now, "missed"));
        if (!sendingVideo) {
            StandInNetwork.setSending(id, false);
        }
        return id;
    }

    /** Ends the current call: BYE (the app sees 200) when up, CANCEL (487) while ringing. */
    public synchronized void hangUp() {
        if (callId < 0) {
            return;
        }
        lastEndCode = callState == CALL_ACTIVE ? 200 : 487;
        StandInNetwork.endCall(callId, lastEndCode);
        callState = CALL_IDLE;
        callId = -1;
    }

    // ---- state ----

    public String getHost() {
        return host;
    }

    public synchronized String getDeviceUser() {
        return deviceUser;
    }

    /** sip:<deviceUser>@host */
    public synchronized String getUri() {
        return "sip:" + deviceUser + "@" + host;
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized boolean isRegistered() {
        return registeredUri != null && System.currentTimeMillis() < registeredUntil;
    }

    /** The app's account URI as last registered, or null. */
    public synchronized String getRegisteredUri() {
        return isRegistered() ? registeredUri : null;
    }

    public synchronized int getCallState() {
        return callState;
    }

    public synchronized int getCallId() {
        return callId;
    }

    /** The SIP code the last call ended with (as the app saw it). */
    public synchronized int getLastEndCode() {
        return lastEndCode;
    }

    public synchronized int getReinviteCount() {
        return reinviteCount;
    }

    /** The last "accept" the app sent: 1 preview, 0 talk, -1 none yet. */
    public synchronized int getAcceptMode() {
        return acceptMode;
    }

    public synchronized boolean isLightOn() {
        return lightOn;
    }

    /** The camera direction set by "sc" (0 or 1), -1 before any. */
    public synchronized int getCameraDirection() {
        return cameraDirection;
    }

    public synchronized int getDoorOpenCount() {
        return doorOpenCount;
    }

    /** The switch function last selected with "sf", -1 before any. */
    public synchronized int getSelectedFunction() {
        return selectedFunction;
    }

    public synchronized List<HistoryRecord> getHistory() {
        return new ArrayList<>(history);
    }

    public synchronized HistoryRecord getHistory(int id) {
        for (HistoryRecord r : history) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    /** The "c" of every JSON command received, in order. */
    public synchronized List<String> getReceivedCommands() {
        return new ArrayList<>(receivedCommands);
    }

    /** History ids whose image transfer the app acknowledged ("ghpa" ack). */
    public synchronized List<Integer> getAckedPhotos() {
        return new ArrayList<>(ackedPhotos);
    }

    // ---- SIP (StandInNetwork.Peer), on the SIP thread ----

    @Override
    public synchronized int onRegister(StandInNetwork.Request request) {
        int auth = authenticate(request);
        if (auth != 200) {
            return auth;
        }
        if (request.expires == 0) {
            if (request.fromUri.equals(registeredUri)) {
                registeredUri = null;
            }
        } else {
            registeredUri = request.fromUri;
            registeredUntil = System.currentTimeMillis() + request.expires * 1000;
        }
        return 200;
    }

    @Override
    public synchronized int onMessage(StandInNetwork.Request request) {
        int auth = authenticate(request);
        if (auth != 200) {
            return auth;
        }
        if (!deviceUser.equals(userOf(request.toUri))) {
            return 404;
        }
        JSONObject json;
        try {
            json = new JSONObject(request.body);
        } catch (JSONException | NullPointerException e) {
            return 400;
        }
        String c = json.optString("c");
        receivedCommands.add(c);
        try {
            for (JSONObject reply : handle(c, json, request.fromUri)) {
                StandInNetwork.sendMessage(getUri(), request.fromUri, reply.toString());
            }
        } catch (JSONException e) {
            return 500;
        }
        return 200;
    }

    @Override
    public synchronized int onInvite(StandInNetwork.Request request) {
        int auth = authenticate(request);
        if (auth != 200) {
            return auth;
        }
        if (!deviceUser.equals(userOf(request.toUri))) {
            return 404;
        }
        if (callState != CALL_IDLE) {
            return 486;
        }
        callId = request.callId;
        callState = CALL_ACTIVE;
        if (!sendingVideo) {
            StandInNetwork.setSending(callId, false);
        }
        StandInNetwork.answer(callId);
        return 180;
    }

    @Override
    public synchronized void onCallAnswered(int id) {
        if (id == callId) {
            callState = CALL_ACTIVE;
            if (callRecord != null) {
                callRecord.status = "answered";
            }
        }
    }

    @Override
    public synchronized void onCallReinvited(int id) {
        if (id == callId) {
            reinviteCount++;
        }
    }

    @Override
    public synchronized void onCallEnded(int id, int code) {
        if (id == callId) {
            callState = CALL_IDLE;
            callId = -1;
            callRecord = null;
            lastEndCode = code;
        }
    }

    private int authenticate(StandInNetwork.Request request) {
        if (request.user == null) {
            return 401;
        }
        return user.equals(request.user) && password.equals(request.password) ? 200 : 403;
    }

    private static String userOf(String uri) {
        String s = uri.startsWith("sip:") ? uri.substring(4) : uri;
        int at = s.indexOf('@');
        return at < 0 ? "" : s.substring(0, at);
    }

    // ---- JSON commands ----

    private List<JSONObject> handle(String c, JSONObject json, String sender) throws JSONException {
        List<JSONObject> replies = new ArrayList<>();
        switch (c) {
            case "t":
                replies.add(reply("ta").put("r", "ok"));
                break;
            case "cl": {
                String op = json.optString("op");
                boolean known = "open".equals(op) || "close".equals(op);
                if (known) {
                    lightOn = "open".equals(op);
                }
                replies.add(reply("cla").put("r", known ? "ok" : "fail"));
                break;
            }
            case "sc": {
                int id = json.optInt("id", -1);
                boolean known = id == 0 || id == 1;
                if (known) {
                    cameraDirection = id;
                }
                replies.add(reply("sca").put("r", known ? "ok" : "fail"));
                break;
            }
            case "accept": {
                int t = json.optInt("t", -1);
                if (t == 0 || t == 1) {
                    acceptMode = t;
                }
                break;
            }
            case "ol":
                replies.add(openLock(json.optString("p"), sender));
                break;
            case "ghc": {
                int missed = 0;
                for (HistoryRecord r : history) {
                    if ("missed".equals(r.status) && !r.seen) {
                        missed++;
                    }
                }
                replies.add(reply("ghca").put("saved", history.size()).put("missed", missed));
                break;
            }
            case "ghl":
                replies.add(historyPage(json.optInt("id", 0)));
                break;
            case "ghp":
                replies.addAll(photo(json.optInt("id", -1)));
                break;
            case "ghpa":
                if ("ok".equals(json.optString("r")) && json.has("id")) {
                    ackedPhotos.add(json.optInt("id"));
                }
                break;
            case "shs": {
                HistoryRecord record = getHistory(json.optInt("id", -1));
                if (record != null) {
                    record.seen = true;
                }
                replies.add(reply("shsa").put("r", record != null ? "ok" : "fail"));
                break;
            }
            case "gsfnl": {
                JSONArray list = new JSONArray();
                for (Map.Entry<Integer, String> f : switchFunctions.entrySet()) {
                    list.put(new JSONObject().put("id", f.getKey()).put("n", f.getValue()));
                }
                replies.add(reply("gsfnla").put("list", list));
                break;
            }
            case "sf": {
                int id = json.optInt("id", -1);
                boolean known = switchFunctions.containsKey(id);
                if (known) {
                    selectedFunction = id;
                }
                replies.add(reply("sfa").put("r", known ? "ok" : "fail"));
                break;
            }
            default:
                break;
        }
        return replies;
    }

    private static JSONObject reply(String c) throws JSONException {
        return new JSONObject().put("c", c);
    }

    /**
     * The two "ol" steps. Step 1 (p under the shared key: a 10-digit random) hands out a session
     * key for this sender; step 2 (p under that key: {"c":"ol","p":<door key>}) opens the door.
     */
    private JSONObject openLock(String p, String sender) throws JSONException {
        String sessionKey = sessionKeys.remove(sender);
        if (sessionKey != null) {
            String inner = AesChallenge.decrypt(sessionKey, p);
            if (inner != null) {
                try {
                    JSONObject request = new JSONObject(inner);
                    if ("ol".equals(request.optString("c"))) {
                        if (doorKey != null && doorKey.equals(request.optString("p"))) {
                            doorOpenCount++;
                            return reply("ola").put("r", "ok");
                        }
                        return reply("ola").put("r", "authority fail");
                    }
                } catch (JSONException e) {
                    return reply("ola").put("r", "fail");
                }
            }
        }
        String random = AesChallenge.decrypt(AesChallenge.BASE_KEY, p);
        if (random == null || !random.matches("[0-9]{10}")) {
            return reply("ola").put("r", "fail");
        }
        if (!doorPermission) {
            return reply("ola").put("p", "no permission");
        }
        String key = AesChallenge.randomHex(8);
        sessionKeys.put(sender, key);
        return reply("ola").put("p", key);
    }

    /** Up to HISTORY_PAGE records older than fromId (all when 0), newest first. */
    private JSONObject historyPage(int fromId) throws JSONException {
        List<HistoryRecord> sorted = new ArrayList<>(history);
        sorted.sort((a, b) -> Integer.compare(b.id, a.id));
        JSONArray list = new JSONArray();
        for (HistoryRecord r : sorted) {
            if (list.length() == HISTORY_PAGE) {
                break;
            }
            if (fromId == 0 || r.id < fromId) {
                list.put(new JSONObject().put("id", r.id).put("f", r.from).put("t", r.time).put("cs", r.status));
            }
        }
        return reply("ghla").put("list", list);
    }

    /** The image of a record: its size in bytes, then numbered Base64 chunks. */
    private List<JSONObject> photo(int id) throws JSONException {
        List<JSONObject> replies = new ArrayList<>();
        byte[] image = getHistory(id) == null ? null : snapshots.get(id);
        if (image == null) {
            replies.add(reply("ghpa").put("id", id).put("r", "fail").put("ct", "no photo"));
            return replies;
        }
        replies.add(reply("ghpa").put("id", id).put("r", "ok").put("ct", "-1" + CHUNK_SEPARATOR + image.length));
        String base64 = Base64.getEncoder().encodeToString(image);
        for (int n = 1, at = 0; at < base64.length(); n++, at += CHUNK_CHARS) {
            String chunk = base64.substring(at, Math.min(base64.length(), at + CHUNK_CHARS));
            replies.add(reply("ghpa").put("id", id).put("r", "ok").put("ct", n + CHUNK_SEPARATOR + chunk));
        }
        return replies;
    }
}
