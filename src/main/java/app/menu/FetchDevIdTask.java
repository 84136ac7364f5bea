/*
 * Fetches a developer id over the network and hands it to the UI thread. It POSTs r.a's value for
 * the activity as a form body to a URL decoded from Base64, then reads the whole response as UTF-8
 * text and parses it as JSON. The result is then posted to the UI thread, which reads "devId" and
 * passes it to r.a, or reports an error. It blocks on network I/O, so InternetCheckListener starts
 * it on a new Thread.
 */
package app.menu;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import b.b.k.r;

import app.resources.StringIds;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class FetchDevIdTask implements Runnable {
    public final Activity activity;

    public FetchDevIdTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final Activity activity = this.activity;
        JSONObject json = null;

        // Base64.decode with flag 0 uses the default alphabet; the bytes become a String in the
        // platform charset.
        String url = new String(Base64.decode("aHR0cHM6Ly9kZXYuZGVzYS52bi9hcGkvdjEzL21vcmUvZ2V0X2Rldl9pZA==", 0));

        try {
            URL u = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            conn.setDoOutput(true);
            // The connect attempt gives up after 10000 ms, which is 10 seconds, and throws into
            // the outer catch.
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");

            OutputStream os = conn.getOutputStream();
            // Concatenating with an empty string turns r.a's result into text; getBytes then
            // encodes it in the platform charset.
            String param = "" + r.a((Context) activity);
            os.write(param.getBytes());
            os.close();

            InputStream is = conn.getInputStream();
            char[] buffer = new char[1024];
            StringBuilder sb = new StringBuilder();
            // Reads up to 1024 chars at a time until read returns -1. An I/O error here is only
            // printed, so whatever was read so far is still parsed below.
            try {
                Reader in = new InputStreamReader(is, "UTF-8");
                while (true) {
                    int rsz = in.read(buffer, 0, buffer.length);
                    if (rsz < 0) {
                        break;
                    }
                    sb.append(buffer, 0, rsz);
                }
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            String jsonResult = sb.toString();
            // Any failure in connecting, writing, reading or parsing lands in the outer catch and
            // leaves json null.
            json = new JSONObject(jsonResult);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final JSONObject result = json;
        // The result is handled on the UI thread because r.a and r.e work with the activity.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if(result != null) {
                    try {
                        // A response without a "devId" string throws JSONException, which is
                        // printed and passed to r.e.
                        String devId = result.getString("devId");
                        r.a((Context) activity, devId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        r.e(activity);
                    }
                } else {
                    // A null result means the request, read or parse failed, so the errorConnect
                    // string goes to r.a instead.
                    r.a(activity, activity.getString(StringIds.errorConnect));
                }
            }
        });
    }
}
