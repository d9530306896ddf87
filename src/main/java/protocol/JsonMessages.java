/*
 * Builds and parses the JSON text messages of a command protocol, where each object carries its
 * command code under the key "c". The build methods are independent factories: each puts a code
 * plus fixed or argument fields and returns the serialized object. A JSON error is printed, and
 * the partly built object is still returned. Each parse method reads one reply string and returns
 * null when parsing throws or when "c" differs from the expected reply code. Otherwise it returns
 * a status word such as "success" or "fail", or Gson-serialized bean JSON.
 */
package protocol;

import android.text.TextUtils;

import com.welvorix.digides.schneider.bean.HistoryBean;
import com.welvorix.digides.schneider.bean.HistoryList;
import com.welvorix.digides.schneider.bean.MessageResult;
import com.welvorix.digides.schneider.bean.IxtaVioBean;
import com.welvorix.digides.schneider.bean.IxtaVioList;
import com.welvorix.schneider.common.Md5Tools;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import app.util2.ObjectEquals;

public abstract class JsonMessages {
	public static String buildTestRequest() {
		JSONObject json = new JSONObject();
		try {
			json.put("c", "t");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
	
	public static String buildHistoryRequest(int from) {
		JSONObject json = new JSONObject();
		try {
			json.put("c", "ghl");
			// A from of 0 leaves "id" out entirely, so 0 can never be sent as an explicit id;
			// from=25 puts "ghl" and "id" 25.
			if (from != 0)
				json.put("id", from);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
	
	public static String buildCountRequest () {
		JSONObject json = new JSONObject();
		try {
			json.put("c", "ghc");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
	
	public static String buildListFuncRequest() {
		JSONObject json = new JSONObject();
		try {
			json.put("c", "gsfnl");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
	
	public static String buildSelectFuncRequest(int id) {
		JSONObject json = new JSONObject();
		try {
			json.put("c", "sf");
			json.put("id", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	public static String buildPageRequest(int id, int historyFrom) {
		JSONObject json = new JSONObject();
		try {
			json.put("c", "ghp");
			json.put("id", id);
			json.put("tb",  historyFrom);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	public static String buildAcceptMessage(boolean bAccept) {
		JSONObject json = new JSONObject();
		try {
			json.put("c", "accept");
			// The flag travels as the number 1 or 0 under "t", not as a JSON boolean.
			if (bAccept)
				json.put("t", 1);
			else
				json.put("t", 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
	
	public static String buildPageAnswerRequest(int id) {
		JSONObject json = new JSONObject();
		try {
			json.put("c", "ghpa");
			json.put("id", id);
			json.put("r", "ok");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
	
	public static String buildRandomOlRequest() {
		JSONObject json = new JSONObject();
		try {
			json.put("c", "ol");
			String password = "";
			// Ten SecureRandom digits, each 0 to 9, are appended as text, giving a 10-character
			// numeric string such as "4081937265".
			Random r = new SecureRandom();
			for (int i = 0; i < 10; ++i)
				password += r.nextInt(10);
			// The return value of GetAesRandom is ignored, and only the encoded digits leave this
			// method; the plain digits are not kept or returned.
			Md5Tools.GetAesRandom();
			json.put("p", Md5Tools.AesEncode2Base64(password, password.length()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

    public static String buildOpenRequest() {
        JSONObject json = new JSONObject();
        try {
            json.put("c", "cl");
            json.put("op", "open");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static String buildShsRequest(int id) {
		JSONObject json = new JSONObject();
		try {
			json.put("c", "shs");
			json.put("id", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
	
	public static String buildScRequest(int id) {
		JSONObject json = new JSONObject();
		try {
			json.put("c", "sc");
			json.put("id", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
	
	public static String buildEncryptedOl(String randomString, String key) {
		JSONObject json = new JSONObject();
		try {
			json.put("c", "ol");
			// The inner object is built by concatenation, so randomString is placed verbatim
			// between the quotes, and the whole inner text, not just randomString, is what gets
			// encoded into "p".
			String innerJson = "{\"c\":\"ol\", \"p\":\"" + randomString + "\"}";
			// The key and its length are handed to setAesRandom on each call, ahead of
			// AesEncode2Base64.
			Md5Tools.setAesRandom(key, key.length());
			json.put("p", Md5Tools.AesEncode2Base64(innerJson, innerJson.length()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}	
	
	public static String parseSavedMissedCounts(String json) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (ObjectEquals.areEqual("ghca", 
					jsonObject.optString("c"))) {
				// Absent counts read as 0 through optInt; the string puts missed first, so saved=3
				// and missed=5 yield "5,3".
				int saved = jsonObject.optInt("saved");
				int missed = jsonObject.optInt("missed");
				result = "" + missed + "," + saved;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static String parseTaResult(String json) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			// Other fields in the reply are ignored; only the code decides between "success" and
			// null.
			if (ObjectEquals.areEqual(jsonObject.optString("c"),
					"ta")) 
				result = "success";
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static String parsePageAnswer(String json) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (ObjectEquals.areEqual(jsonObject.optString("c"), "ghpa")) {
				MessageResult messageResult = new MessageResult();
				String flag = jsonObject.optString("r");
				String content = jsonObject.optString("ct");
				if (ObjectEquals.areEqual(flag, "ok")) {
					messageResult.mIsSuccess = true;
					// content is "<num>" + 8-character separator + payload
					int n = content.indexOf("##*%@$##");
					// For "12##*%@$##abc", n is 2, num is 12 and the payload starts at n + 8,
					// giving "abc"; without the separator n is -1, substring throws and the result
					// stays null, as it does for a non-numeric prefix.
					int num = Integer.valueOf(content.substring(0, n));
					// A num of -1 marks a size reply, so "-1##*%@$##4096" becomes
					// {"imgsize":4096}, and the payload must then be an integer.
					if (num == -1) {
						JSONObject imgSize = new JSONObject();
						imgSize.put("imgsize", Integer.valueOf(content.substring(n + 8)));
						messageResult.mResult = imgSize.toString();
					} else {
						// Any other num keeps the payload as a string beside it, e.g.
						// {"num":12,"base64":"abc"}.
						JSONObject obj = new JSONObject();
						obj.put("num", num);
						obj.put("base64", content.substring(n + 8));
						messageResult.mResult = obj.toString();
					}
				}
				else if (ObjectEquals.areEqual(flag, "fail")) {
					messageResult.mIsSuccess = false;
					messageResult.mResult = content;
				}
				Gson parser = new Gson();
				result = parser.toJson(messageResult);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static String parseOlaResponse(String json) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (ObjectEquals.areEqual(jsonObject.optString("c"), "ola")) {
				result = jsonObject.optString("p");
				// optString yields an empty string for an absent "p", so a missing or empty
				// payload becomes "fail".
				if (TextUtils.isEmpty(result))
					result = "fail";
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static String parseOlaStatus(String json) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (ObjectEquals.areEqual(jsonObject.optString("c"), "ola")) {
				String status = jsonObject.optString("r");
				// Three outcomes: "ok" maps to "success", "authority fail" is passed through
				// unchanged, and anything else, an absent "r" included, becomes "fail".
				if (ObjectEquals.areEqual(status, "ok"))
					result = "success";
				else if (ObjectEquals.areEqual(status, "authority fail"))
					result = status;
				else
					result = "fail";
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static String parseHistoryList(String json) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (!ObjectEquals.areEqual(jsonObject.optString("c"), "ghla")) {
				return result;
			}
			HistoryList sl = new HistoryList();
			// The list is created before reading, so a reply with no or an empty "list" still
			// yields JSON with an empty lists array.
			sl.lists = new ArrayList<HistoryBean>();
			JSONArray jsonArray = jsonObject.optJSONArray("list");
			if (jsonArray != null && jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); ++i) {
					// getJSONObject throws if an element is not an object, which aborts the whole
					// parse with null rather than skipping that element.
					JSONObject obj = jsonArray.getJSONObject(i);
					HistoryBean bean = new HistoryBean();
					bean.id = obj.optInt("id");
					String from = obj.optString("f");
					if (!TextUtils.isEmpty(from)) {
						try {
							// Only the last character of "f" is parsed, so "unit7" gives from=7; a
							// non-digit last character throws, is caught here and leaves bean.from
							// at its default while the entry is still added.
							from = from.substring(from.length() - 1);
							bean.from = Integer.parseInt(from);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					bean.time = obj.optString("t");
					String flag = obj.optString("cs");
					// Any "cs" other than "missed", an absent one included, counts as not missed.
					bean.bMissed = ObjectEquals.areEqual(flag, "missed");
					sl.lists.add(bean);
				}
			}
			Gson parser = new Gson();
			result = parser.toJson(sl);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static String parseSfaResult (String json) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (ObjectEquals.areEqual(jsonObject.optString("c"), "sfa")) {
				String status = jsonObject.optString("r");
				// Unlike the cla, shsa and sca parsers, a status other than "ok" or "fail" leaves
				// the result null even though the code matched.
				if (ObjectEquals.areEqual("ok", status))
					result = "success";
				else if (ObjectEquals.areEqual("fail", status))
					result = "fail";
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static String parseIxtaVioList(String  json) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (!ObjectEquals.areEqual(jsonObject.optString("c"), "gsfnla")) {
				return result;
			}
			IxtaVioList sl = new IxtaVioList();
			// As in parseHistoryList, a reply without entries still gives an empty lists array.
			sl.lists = new ArrayList<IxtaVioBean>();
			JSONArray jsonArray = jsonObject.optJSONArray("list");
			if (jsonArray != null && jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); ++i) {
					JSONObject obj = jsonArray.getJSONObject(i);
					IxtaVioBean bean = new IxtaVioBean();
					// An absent "id" or "n" falls back to 0 or an empty string.
					bean.id = obj.optInt("id");
					bean.name = obj.optString("n");
					sl.lists.add(bean);
				}
			}
			Gson parser = new Gson();
			result = parser.toJson(sl);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

    public static String parseClaResult(String json) {
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (ObjectEquals.areEqual(jsonObject.optString("c"), "cla")) {
                String status = jsonObject.optString("r");
                // Any status other than "ok", an absent one included, reports "fail".
                if (ObjectEquals.areEqual(status, "ok"))
                    result = "success";
                else
                    result = "fail";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String parseShsaResult(String json) {
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (ObjectEquals.areEqual(jsonObject.optString("c"), "shsa")) {
                String status = jsonObject.optString("r");
                if (ObjectEquals.areEqual(status, "ok"))
                    result = "success";
                else
                    result = "fail";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String parseScaResult(String json) {
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (ObjectEquals.areEqual(jsonObject.optString("c"), "sca")) {
                String status = jsonObject.optString("r");
                // Same mapping as parseClaResult and parseShsaResult, keyed on the "sca" code.
                if (ObjectEquals.areEqual(status, "ok"))
                    result = "success";
                else
                    result = "fail";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
