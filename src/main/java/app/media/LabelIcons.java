/*
 * Maps a label and prefix to an icon file name using JSON loaded from a raw resource into static
 * state. init() must run first to set the context and load the data. A lookup made before that
 * finds no data and falls back to the dummy icon.
 */
package app.media;

import android.content.Context;

import com.welnonia.sound.finder.R;

import java.io.InputStream;

import org.json.JSONObject;

public class LabelIcons {
    private static Context appContext;
    private static JSONObject labelData;

    public static String getIconFileName(String label, String prefix) {
        if (label == null || prefix == null || label.equals("") || prefix.equals("")) {
            return "dummy_icon.jpg";
        }
        if (label.equals("Human") || prefix.equals("Human")) {
            return "Human_Human.jpg";
        }
        try {
            // The key is prefix, underscore, label. A missing key gives an empty object, whose
            // getString throws, so that case also yields the dummy icon.
            return getLabelJson(prefix + "_" + label).getString("icon");
        } catch (Exception e) {
            e.printStackTrace();
            return "dummy_icon.jpg";
        }
    }

    public static JSONObject getLabelJson(String key) {
        try {
            return labelData.getJSONObject(key);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static void init(Context context) {
        appContext = context;
        loadLabelData();
    }

    public static void loadLabelData() {
        try {
            InputStream stream = appContext.getResources().openRawResource(R.raw.label_data_int1000_icons_full);
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            stream.close();
            labelData = new JSONObject(new String(bytes, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            // Any read or parse failure leaves an empty object, so later lookups fall back instead
            // of failing.
            labelData = new JSONObject();
        }
    }
}
