/*
 * Owns the single PJSUA2 endpoint together with its endpoint and transport configs. The
 * constructor builds the endpoint and configs, sets echo-cancel and logging options, and picks the
 * app's files directory. init then runs the steps in order: libCreate, an optional JSON config
 * load, UA settings, libInit, codec priorities, the TLS, UDP and TCP transports, and libStart. A
 * failure in libCreate, libInit or libStart returns silently and skips the later steps.
 * SipEndpoint records IP change progress into this instance, and SipLogWriter forwards native log
 * entries to LogUtil.
 */
package app.call;

import java.io.File;
import java.util.ArrayList;

import org.pjsip.pjsua2.ContainerNode;
import org.pjsip.pjsua2.Endpoint;
import org.pjsip.pjsua2.EpConfig;
import org.pjsip.pjsua2.JsonDocument;
import org.pjsip.pjsua2.LogConfig;
import org.pjsip.pjsua2.LogEntry;
import org.pjsip.pjsua2.LogWriter;
import org.pjsip.pjsua2.MediaConfig;
import org.pjsip.pjsua2.OnIpChangeProgressParam;
import org.pjsip.pjsua2.OnTransportStateParam;
import org.pjsip.pjsua2.StringVector;
import org.pjsip.pjsua2.TlsConfig;
import org.pjsip.pjsua2.TransportConfig;
import org.pjsip.pjsua2.UaConfig;
import org.pjsip.pjsua2.pj_log_decoration;
import org.pjsip.pjsua2.pjsip_transport_type_e;

import app.holder.AppHolder;
import app.util2.DeviceUtil;
import app.util2.LogUtil;

public class SipManager {
    static {
        // Loads the native library when the class is initialized, before any pjsua2 object here is
        // constructed.
        System.loadLibrary("pjsua2");
    }

    private static final String DPTag = "SipGlobal";
    public final String configFileName = "pjsua2.json";
    public static SipManager instance;
    public SipLogWriter logWriter;
    public long logLevel = 0;
    /**
     * loadConfig fills this with one AccountConfigReader per entry of the JSON "accounts" array.
     */
    public ArrayList accounts = new ArrayList();
    public static int sipPort = 5162;
    public static int sipTlsPort = 5163;
    public EpConfig epConfig;
    public TransportConfig tcpTransportConfig;
    public TransportConfig udpTransportConfig;
    public TransportConfig altTransportConfig;
    public TransportConfig spareTransportConfig;
    /**
     * Static so that registerCurrentThread, a static method, can reach it. It is assigned by the
     * constructor.
     */
    public static SipEndpoint endpoint;
    public  String storageDir;
    /**
     * Set by transportCreate. A field keeps its previous value, initially 0, when creation throws,
     * because the exception is only logged.
     */
    public int tcpTransportId, udpTransportId, tlsTransportId;
    public TransportConfig tlsTransportConfig = new TransportConfig();

    /**
     * Written by SipEndpoint.onIpChangeProgress from library callbacks and read through
     * getLastIpChangeOp.
     */
    public int lastIpChangeOp = 0;

    public SipManager() {
        // endpoint class initialization
        endpoint = new SipEndpoint();

        // stack config defining here
        tcpTransportConfig = new TransportConfig();
        udpTransportConfig = new TransportConfig();
        altTransportConfig = new TransportConfig();
        spareTransportConfig = new TransportConfig();


        // endpoint config
        epConfig = new EpConfig();
        MediaConfig medConfig = epConfig.getMedConfig();
        medConfig.setEcOptions(3);
        medConfig.setEcTailLen(5);

        // log writer create
        this.logWriter = new SipLogWriter();

        LogConfig log_cfg = epConfig.getLogConfig();
        String DPTag = "";
        if (DeviceUtil.isTabletOverrideEnabled()) {
            DPTag = " isDebug=" + DeviceUtil.isTabletOverrideEnabled();
        }
        LogUtil.debug(this.DPTag, DPTag);
        // The native writer, decoration and levels are set only when the override is enabled. The
        // mask clears the CR and newline flags because each entry becomes one LogUtil line.
        // logLevel is still its initial 0 at this point.
        if (DeviceUtil.isTabletOverrideEnabled()) {

            log_cfg.setWriter(this.logWriter);
            log_cfg.setDecor(log_cfg.getDecor() & ~(pj_log_decoration.PJ_LOG_HAS_CR | pj_log_decoration.PJ_LOG_HAS_NEWLINE));
            log_cfg.setLevel(logLevel);
            log_cfg.setConsoleLevel(logLevel);
        }

        // setting storage dir
        storageDir = AppHolder.application.getFilesDir().getAbsolutePath();

    }

    /**
     * Synchronized lazy creation, so the first caller builds the one instance and later callers
     * get it back.
     */
    public static synchronized SipManager getInstance() {
        if (instance == null) {
            instance = new SipManager();
        }
        return instance;
    }

    // thread register here
    public synchronized static void registerCurrentThread() {
        // Returns quietly before any SipManager exists. Otherwise it registers the calling thread
        // once under its own name, which pjsua2 requires of threads it did not create before they
        // call into it.
        if (endpoint == null) {
            return;
        }

        try {
            String threadName = Thread.currentThread().getName();
            if (!endpoint.libIsThreadRegistered()) {
                endpoint.libRegisterThread(threadName);
            }
        } catch (Exception e) {
            String DPTag = "";
            if (DeviceUtil.isTabletOverrideEnabled()) {
                DPTag = "registerCurrentThread failed. " + e.getMessage();
            }
            LogUtil.debug(SipManager.DPTag, DPTag);
            e.printStackTrace();
        }

    }

    // create TLS transport
    public final void createTlsTransport() {
        try {
            // Turns on server and client verification and requires a client certificate. The three
            // file paths are passed exactly as written. Any failure is only logged, and
            // tlsTransportId keeps its previous value.
            TlsConfig tlsTransportCfg = new TlsConfig();
            tlsTransportCfg.setCaListFile("aQa3PkrvjzMvNSV8cVZJuf8a9wRdgH");
            tlsTransportCfg.setCertFile("6eEIaJITA1QIFN");
            tlsTransportCfg.setPrivKeyFile("9NcrZ3mi+LS2u3");
            tlsTransportCfg.setVerifyServer(true);
            tlsTransportCfg.setVerifyClient(true);
            tlsTransportCfg.setRequireClientCert(true);
            tlsTransportCfg.setMethod(33);
            tlsTransportConfig.setTlsConfig(tlsTransportCfg);
            tlsTransportId = endpoint.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TLS, tlsTransportConfig);
        } catch (Exception e) {
            e.printStackTrace();
            String DpTag = "";
            if (DeviceUtil.isTabletOverrideEnabled()) {
                DpTag = "init create transport ipv4 tls fail";
            }
            LogUtil.debug(this.DPTag, DpTag);
        }
    }

    // create TCP transport
    public final void createTcpTransport() {
        try {
            // Uses tcpTransportConfig as left by the constructor or by loadConfig.
            tcpTransportId = endpoint.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TCP, tcpTransportConfig);
            String DpTag = "";
            if (DeviceUtil.isTabletOverrideEnabled()) {
                DpTag = "init create transport ipv4 tcp succ id==" + tcpTransportId;
            }
            LogUtil.debug(this.DPTag, DpTag);
        } catch (Exception e) {
            e.printStackTrace();
            String DpTag = "";
            if (DeviceUtil.isTabletOverrideEnabled()) {
                DpTag = "init create transport ipv4 tcp fail";
            }
            LogUtil.debug(this.DPTag, DpTag);
        }
    }

    // create UDP transport
    public final void createUdpTransport() {
        try {
            // Uses udpTransportConfig as left by the constructor or by loadConfig.
            udpTransportId = endpoint.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_UDP, udpTransportConfig);
            String DPTag = "";
            if (DeviceUtil.isTabletOverrideEnabled()) {
                DPTag = "init create transport ipv4 upd succ id==" + udpTransportId;
            }
            LogUtil.debug(this.DPTag, DPTag);
        } catch (Exception e) {
            e.printStackTrace();
            String DPTag = "";
            if (DeviceUtil.isTabletOverrideEnabled()) {
                DPTag = "init  create transport ipv4 upd fail";
            }
            LogUtil.debug(this.DPTag, DPTag);
        }
    }

    public int getLastIpChangeOp() {
        return lastIpChangeOp;
    }

    public Endpoint getEndpoint() {
        return this.endpoint;
    }

    /**
     * Must run on a built instance. Each step depends on the one before: loadConfig changes
     * epConfig before libInit reads it, and transports need libInit but must exist before
     * libStart.
     */
    public void init(boolean noThread, boolean allowConsole) {
        try {
            endpoint.libCreate();
        } catch (Exception e) {
            return;
        }

        // The config file lives in the app's files directory and is read only if it exists, so on
        // a first run the constructor defaults stand.
        String filename = storageDir + "/" + configFileName;
        String DPTag = "";
        if (DeviceUtil.isTabletOverrideEnabled()) {
            DPTag = "MyApp init filename=" + filename;
        }
        LogUtil.debug(this.DPTag, DPTag);

        File f = new File(filename);
        if (f.exists()) {
            loadConfig(filename);
        }

        // endpoint config uaConfig and set here
        UaConfig ua_cfg = epConfig.getUaConfig();
        ua_cfg.setUserAgent("DpAndroidDevice");
        // An empty list, so no STUN server is configured.
        StringVector stunArray = new StringVector();
        ua_cfg.setStunServer(stunArray);

        // With noThread, the library gets zero worker threads and runs on the main thread only.
        if (noThread) {
            ua_cfg.setThreadCnt(0);
            ua_cfg.setMainThreadOnly(true);
        }
        try {
            endpoint.libInit(epConfig);
        } catch (Exception e) {
            return;
        }
        // set codec priority here
        try {
            // PCMU at 245 ranks above PCMA at 240. A failure here is logged and init carries on.
            this.endpoint.codecSetPriority("PCMU/8000", (short) 245);
            this.endpoint.codecSetPriority("PCMA/8000", (short) 240);
        } catch (Exception error) {
            String DpTag = "";
            if (DeviceUtil.isTabletOverrideEnabled()) {
                DpTag = error.toString();
            }
            LogUtil.debug(this.DPTag, DpTag);
            error.printStackTrace();
        }
        // create transport here
        createTlsTransport();
        createUdpTransport();
        createTcpTransport();

        // call library start here
        try {
            endpoint.libStart();
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Reads the endpoint config first. It then reads the same "SipTransport" container into all
     * four transport configs, so they end up with the same settings, and then the accounts array.
     * An exception stops reading at that point but keeps whatever was already read. Because the
     * catch does not rethrow, json.delete always runs.
     */
    public final void loadConfig(String filename) {
        JsonDocument json = new JsonDocument();

        try {
            /* Load file */
            json.loadFile(filename);
            ContainerNode root = json.getRootContainer();

            /* Read endpoint config */
            epConfig.readObject(root);

            /* Read transport configs */
            ContainerNode tp_node = root.readContainer("SipTransport");
            tcpTransportConfig.readObject(tp_node);
            altTransportConfig.readObject(tp_node);
            udpTransportConfig.readObject(tp_node);
            spareTransportConfig.readObject(tp_node);

            /* Read account configs */
            this.accounts.clear();
            ContainerNode accs_node = root.readArray("accounts");
            while (accs_node.hasUnread()) {
                AccountConfigReader acc_cfg = new AccountConfigReader();
                acc_cfg.load(accs_node);
                this.accounts.add(acc_cfg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        /* Delete the native JSON document explicitly */
        json.delete();
    }

    /**
     * An inner class, so its callbacks write lastIpChangeOp on the SipManager that created it.
     * Both overrides call super so the library's default handling still runs.
     */
    public class SipEndpoint extends Endpoint {
        @Override
        public void onIpChangeProgress(OnIpChangeProgressParam prm) {
            LogUtil.debug(DPTag, "onIpChangeProgress op=" + prm.getOp());

            lastIpChangeOp =  prm.getOp();
            super.onIpChangeProgress(prm);
        }

        @Override
        public void onTransportState(OnTransportStateParam prm) {
            LogUtil.debug(DPTag, "onTransportState " + prm.getState());
            super.onTransportState(prm);
        }
    }

    /**
     * Skips null entries. The message text is included only when the override is enabled;
     * otherwise an empty string goes to LogUtil.
     */
    public class SipLogWriter extends LogWriter {
        @Override
        public void write(LogEntry entry) {
            String DPTag = "";
            if (DeviceUtil.isTabletOverrideEnabled() && entry != null) {
                DPTag = " PjSip2=" + entry.getMsg();
            }
            if (entry != null) {
                LogUtil.debug(SipManager.this.DPTag, DPTag);
            }

        }
    }
}
