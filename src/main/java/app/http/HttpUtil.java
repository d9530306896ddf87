/*
 * Sends HTTPS POST requests and sets up TLS for them. postJson and postFormWithToken each open an
 * HttpsURLConnection, set headers and timeouts, then call configureSsl before writing a body. If
 * configureSsl returns false, they return null without sending anything. configureSsl chooses a
 * setup from CallSession.isSslHttps: either a one-certificate trust store with a verifier built on
 * isTrustedHost and the platform verifier, or the accept-everything managers declared at the top.
 * Both post methods read the reply into a string and return null after a caught error. Their
 * finally blocks close the reader and disconnect.
 */
package app.http;

import app.net.AddressBuilder;
import app.net.CallSession;

import com.welvorix.digides.schneider.base.DigidesApplication;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.auth.AppEnvironment;
import app.login.LoginSettings;
import app.login.ServerConfig;
import app.util2.CryptoUtil;
import app.util2.DeviceUtil;
import app.util2.LogUtil;
import app.util3.ServerPrefs;

/**
 * Every member is static, so callers use the class name directly.
 */
public abstract class HttpUtil
{
    /**
     * Both check methods return without throwing, so every certificate chain passes. configureSsl
     * installs this manager only when CallSession.isSslHttps is false.
     */
    public static final TrustManager[] trustAllManagers = new TrustManager[]{new X509TrustManager()
    {
        public void checkClientTrusted(X509Certificate[] certs, String authType)
        {
        }

        public void checkServerTrusted(X509Certificate[] certs, String authType)
        {
        }

        public X509Certificate[] getAcceptedIssuers()
        {
            return null;
        }
    }};

    /**
     * Returns true for any host name. configureSsl sets it on the connection in its non-isSslHttps
     * branch.
     */
    public static final HostnameVerifier trustAllHostnameVerifier = new HostnameVerifier()
    {
        public boolean verify(String hostname, SSLSession session)
        {
            return true;
        }
    };

    /**
     * Returns true for any host, the same as trustAllHostnameVerifier.
     */
    public static final HostnameVerifier allowAllHostnameVerifier = new HostnameVerifier()
    {
        @Override
        public boolean verify(String s, SSLSession sslSession)
        {
            return true;
        }
    };

    // Platform verifier, captured before this class replaces the default one
    private static final HostnameVerifier systemHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();


    /**
     * Writes params as key=value pairs, each followed by ';', rather than a JSON document. For
     * example, entries a→"1" and b→"2" give "a=1;b=2;" in map iteration order. Values are cast to
     * String, so a non-String value throws a ClassCastException, which these catches do not
     * handle. Returns the reply body, or null if SSL setup fails or an I/O error is caught.
     */
    public static String postJson(String urlStr, Map params)
    {
        URL url;
        HttpsURLConnection conn = null;
        String responseValue = null;
        BufferedReader bd = null;
        StringBuilder paramBuilder = null;
        try
        {
            url = new URL(urlStr);
            conn = (HttpsURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            // The 10-second read and connect timeouts surface as SocketTimeoutException, an
            // IOException subclass, which is caught below.
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("connection", "close"); // 发送完要关闭流
            conn.setRequestProperty("Charsert", "UTF-8");
            conn.setRequestProperty("Content-Type", "application/json;");
            conn.setRequestProperty("Accept-Language", "zh-cn");
            // The socket factory and verifier must be set before getOutputStream opens the
            // connection. Returning null here still runs the finally block, so the connection is
            // disconnected.
            if (configureSsl(conn) == false)
                return null;

            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            if (params != null)
            {
                Iterator<String> iter = params.keySet().iterator();  //params.keySet() 获取key值的Set集合
                for (; iter.hasNext(); )
                {
                    String key = iter.next();
                    paramBuilder = new StringBuilder();
                    if (key != null && key.length() > 0)
                    {
                        paramBuilder.append(key + "=");//添加参数名并加上"="号
                    }
                    paramBuilder.append((String) params.get(key));  //添加参数内容
                    out.write(paramBuilder.toString().getBytes());
                    // A null or empty key writes its value bare, with no ';' after it, and the
                    // loop stops there, skipping any later entries.
                    if (key == null || key.length() == 0)
                    {
                        break;
                    }
                    out.write(";".getBytes());   //添加分割符号
                }
            }

            if (paramBuilder != null)
                paramBuilder.append("\r\n");

            //释放资源
            out.flush();
            // The body must be complete before getInputStream, which waits for the server's reply.
            // A status of 400 or above makes that call throw an IOException, leaving responseValue
            // null.
            out.close();
            bd = new BufferedReader(new InputStreamReader(
                    conn.getInputStream()));

            StringBuilder sb = new StringBuilder();
            String line;
            // Details are logged only when DeviceUtil.isTabletOverrideEnabled() is true; otherwise
            // the log call gets an empty message. Every log call in this class follows this
            // pattern.
            LogUtil.debug("HttpRequest", DeviceUtil.isTabletOverrideEnabled() ? "ResponseCode: " + conn.getResponseCode() : "");
            // readLine strips line terminators, so a multi-line body comes back joined with
            // nothing between its lines.
            while (null != (line = bd.readLine()))
            {
                sb.append(line);
            }
            responseValue = sb.toString();
        }
        catch (final MalformedURLException e)
        {
            e.printStackTrace();
            LogUtil.error("HttpRequest", DeviceUtil.isTabletOverrideEnabled() ? "MalformedURLException: " + e.getMessage() : "");
        }
        catch (final ProtocolException e)
        {
            e.printStackTrace();
            LogUtil.error("HttpRequest", DeviceUtil.isTabletOverrideEnabled() ? "ProtocolException: " + e.getMessage() : "");
        }
        catch (final IOException e)
        {
            e.printStackTrace();
            LogUtil.error("HttpRequest", DeviceUtil.isTabletOverrideEnabled() ? "IOException: " + e.getMessage() : "");
        }
        finally
        {
            if (bd != null)
            {
                try
                {
                    bd.close();
                }
                catch (final IOException e)
                {
                    e.printStackTrace();
                }
            }
            if (conn != null)
            {
                conn.disconnect();
            }
        }

        return responseValue;
    }

    /**
     * Returns true on the first match among these checks: the CallSession host sets, either
     * CallSession suffix, the host of the last login's serverAddress (decrypted, or passed through
     * AddressBuilder.build), or the host of the decrypted extra server from ServerPrefs. The
     * suffix checks use endsWith and are case-sensitive, while isHostOf ignores case.
     * LoginSettings is read on every call, but config is dereferenced only if the earlier checks
     * fail.
     */
    public static boolean isTrustedHost(String hostname)
    {
        LoginSettings loginSettings = new LoginSettings(DigidesApplication.getAppContext());
        ServerConfig config = loginSettings.getLastLoginConfig();

        return CallSession.trustedHosts.contains(hostname) ||
                hostname.endsWith(CallSession.trustedHostSuffix) ||
                hostname.endsWith(CallSession.altTrustedHostSuffix) ||
                CallSession.trustedHosts.contains(hostname) ||
                CallSession.extraTrustedHosts.contains(hostname) ||
                isHostOf(CryptoUtil.decryptQuietly(config.serverAddress), hostname) ||
                isHostOf(AddressBuilder.build(config.serverAddress), hostname) ||
                isHostOf(CryptoUtil.decryptQuietly(ServerPrefs.getExServer(AppEnvironment.application)), hostname) ||
                CallSession.fallbackTrustedHosts.contains(hostname);
    }

    /**
     * Compares hostname, ignoring case, with the host that AddressBuilder.getHost extracts from
     * address. A null host gives false, because equalsIgnoreCase(null) is false.
     */
    private static boolean isHostOf(String address, String hostname)
    {
        return hostname.equalsIgnoreCase(AddressBuilder.getHost(address));
    }

    /**
     * https post 请求 仅支持https信任所有证书提交。其它不支持
     * urlStr url
     * params post 参数
     * token bearer验证方式时，所使用的token
     * return 通讯返回内容
     */
    public static String postFormWithToken(String urlStr, Map params, String token)
    {
        // A null token omits the Authorization header. The reply body is returned only for HTTP
        // 200; any other status returns null.
        LogUtil.debug("HttpRequest", DeviceUtil.isTabletOverrideEnabled() ? "httpsPostHeader url: "+urlStr+" params="+params+" isSSLHttps="+CallSession.isSslHttps : "");

        URL url;
        HttpsURLConnection conn = null;
        String responseValue = null;
        BufferedReader bd = null;

        try
        {
            url = new URL(urlStr);
            conn = (HttpsURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Charsert", "UTF-8");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            conn.setRequestProperty("Accept-Language", "zh-cn");
            if(token != null)
                conn.setRequestProperty("Authorization", "Bearer "+token);
            if (configureSsl(conn) == false)
                return null;

            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            // buildQueryString returns null for null or empty params, and then an empty body is
            // sent.
            String postBodyBuffer = buildQueryString(params);
            out.writeBytes(postBodyBuffer != null ? postBodyBuffer : "");

            out.flush();
            out.close();

            StringBuilder output = new StringBuilder();
            int responseCode = conn.getResponseCode();
            LogUtil.debug("HttpRequest", DeviceUtil.isTabletOverrideEnabled() ? "ResponseCode: " + responseCode : "");
            // getResponseCode does not throw for error statuses, so a non-200 reply simply leaves
            // responseValue null. Each line gets a "\n" appended, so a returned body always ends
            // with a newline.
            if (responseCode == HttpsURLConnection.HTTP_OK)
            {
                InputStream inputStream = conn.getInputStream();
                bd = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                String line = null;
                while ((line = bd.readLine()) != null)
                {
                    output.append(line +"\n");
                }
                responseValue = output.toString();

            }
        }
        catch (final Exception e)
        {
            e.printStackTrace();
            LogUtil.error("HttpRequest", DeviceUtil.isTabletOverrideEnabled() ? "MalformedURLException: " + e.getMessage() : "");
        }
        finally
        {
            if (bd != null)
            {
                try
                {
                    bd.close();
                }
                catch (final IOException e)
                {
                    e.printStackTrace();
                }
            }
            if (conn != null)
            {
                conn.disconnect();
            }
        }
        LogUtil.debug("HttpRequest", DeviceUtil.isTabletOverrideEnabled() ? "httpsPostHeader response: " + responseValue : "");
        return responseValue;
    }

    /**
     * Joins entries as key=value with '&'. Values are URL-encoded as UTF-8 but keys are written
     * as-is. A null or empty value leaves just "key=". For example, name→"a b" and x→"" give
     * "name=a+b&x=" in map iteration order. Returns null for a null or empty map, never "".
     */
    public static String buildQueryString(Map params)
    {
        if (params == null || params.isEmpty())
        {
            return null;
        }

        StringBuffer sb = new StringBuffer();
        boolean first = true;

        Set<Map.Entry<String, String>> entries = params.entrySet();

        for (Map.Entry<String, String> entry : entries)
        {
            if (first)
                first = false;
            else
                sb.append("&");

            sb.append(entry.getKey());
            sb.append("=");
            String val = entry.getValue();
            if (val != null && !val.equals(""))
            {
                try
                {
                    sb.append(URLEncoder.encode(val, "UTF-8"));
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Sets the socket factory and hostname verifier on conn and returns true. If any step throws,
     * it logs the error and returns false, and callers then abort the request. In the isSslHttps
     * branch it also replaces the process-wide HttpsURLConnection defaults. Later connections that
     * never pass through here then use the same trust store and verifier.
     */
    public static boolean configureSsl(HttpsURLConnection conn)
    {
        try
        {
            if (CallSession.isSslHttps)
            {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                X509Certificate cer;

                {
                    // The alias only labels the entry. The certificate text comes from
                    // CryptoUtil.decryptQuietly and is turned into bytes in the platform default
                    // charset before X.509 parsing. A parse failure throws here and makes
                    // configureSsl return false.
                    String certAlias = "rittodoor";
                    ByteArrayInputStream is = null;
                    {
                        is = new ByteArrayInputStream(CryptoUtil.decryptQuietly("temp").getBytes());
                    }

                    SSLContext context = SSLContext.getInstance("TLSv1.2");

                    KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                    // load(null) initialises an empty in-memory keystore; setCertificateEntry
                    // throws KeyStoreException on a keystore that was never loaded.
                    keyStore.load(null);
                    cer = (X509Certificate) cf.generateCertificate(is);
                    keyStore.setCertificateEntry(certAlias, cer);
                    // Trust managers built from this keystore accept only chains that end at the
                    // single stored certificate.
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    tmf.init(keyStore);

                    context.init(null, tmf.getTrustManagers(), new SecureRandom());
                    // Accepts any host isTrustedHost approves, and otherwise defers to
                    // systemHostnameVerifier. That verifier was captured before
                    // setDefaultHostnameVerifier below replaced the default, so this verifier
                    // never ends up calling itself.
                    HostnameVerifier hv = new HostnameVerifier()
                    {
                        public boolean verify(String paramString, SSLSession paramSSLSession)
                        {
                            LogUtil.debug("HttpRequest", DeviceUtil.isTabletOverrideEnabled() ? "verify hostname: " + paramString : "");
                            if(isTrustedHost(paramString))
                                return true;
                            return systemHostnameVerifier.verify(paramString, paramSSLSession);
                        }
                    };
                    HttpsURLConnection.setDefaultHostnameVerifier(hv);
                    HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
                    conn.setHostnameVerifier(hv);
                    conn.setSSLSocketFactory(context.getSocketFactory());
                }
            }
            else
            {
                // This branch changes only this connection; the process-wide defaults stay as they
                // were.
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, trustAllManagers, new SecureRandom());

                conn.setHostnameVerifier(trustAllHostnameVerifier);
                conn.setSSLSocketFactory(sc.getSocketFactory());
            }
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            LogUtil.error("HttpRequest", DeviceUtil.isTabletOverrideEnabled() ? "configureSsl: " + e.getMessage() : "");
            return false;
        }
    }
}
