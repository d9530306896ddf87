/*
 * Parses a JSON reply into code, and decrypts the "dataEntity" string into data only when code is
 * "10000". Both fields stay null for empty or unparseable text, and data stays null for any other
 * code.
 */
package app.http;

import android.text.TextUtils;

import org.json.JSONObject;

import app.util2.CryptoUtil;

public class JsonResponse
{
    public String code;
    public String data;

    public JsonResponse(String jsonText)
    {
        parse(jsonText);
    }

    public String getCode()
    {
        return code;
    }

    public void parse(String jsonText)
    {
        if(TextUtils.isEmpty(jsonText))
            return;
        try
        {
            JSONObject json = new JSONObject(jsonText);

            code = json.getString("code");
            if("10000".equals(code))
            {
                // optString gives "" when the key is absent, and that empty value is skipped, so
                // data stays null.
                String encrypted = json.optString("dataEntity");
                if(TextUtils.isEmpty(encrypted) == false)
                {
                    data = CryptoUtil.decryptQuietly(encrypted);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public String getData()
    {
        return  data;
    }
}
