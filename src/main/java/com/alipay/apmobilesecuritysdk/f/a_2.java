/*
 * Stores and reads string values in encrypted form, either as one entry per key in a named
 * SharedPreferences file or as keys inside a JSON object kept under a name. Values are encrypted
 * with UsageDatabase.encrypt on write and decrypted with UsageDatabase.decrypt on read, both using
 * UsageDatabase.buildKey(), so the two sides must keep the same key builder. The JSON pair reads
 * through HtmlText.read and writes through System.setProperty, and both lock on the class. Every
 * method absorbs all errors, so a failure shows only as a null result or a write that did not
 * happen.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import prefs.PrefsWriter;
import text.HtmlText;
import toast.ToastUtil;
import usagestats.UsageDatabase;
import app.util2.AppUtils;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class a_2
{
    /**
     * Returns the decrypted value under key p_value in the JSON object read for p_name. It returns
     * null when either argument is blank, nothing is read, the text is not valid JSON, the key is
     * absent (getString throws and the catch absorbs it) or decryption fails.
     */
    public static String a(String p_name, String p_value)
    {
        synchronized (a_2.class)
        {
            String res = null;
            if (!AppUtils.isBlank(p_name) && !AppUtils.isBlank(p_value))
            {
                try
                {
                    String data = HtmlText.read(p_name);
                    if (!AppUtils.isBlank(data))
                    {
                        JSONObject json = new JSONObject(data);
                        String value = json.getString(p_value);

                        if (!AppUtils.isBlank(value))
                        {
                            /* 找到即返回 */
                            res = UsageDatabase.decrypt(UsageDatabase.buildKey(), value);
                        }
                    }
                }
                catch (Throwable e)
                {

                }
            }

            return res;
        }
    }

    /**
     * 读取应用数据
     */
    public static String a(Context context, String p_prefName, String p_key)
    {
        // Stays null when context is null, either name is blank, the stored entry is missing or
        // blank (the "" default counts as blank), or decryption throws.
        String value = null;

        if (context != null && !AppUtils.isBlank(p_prefName) && !AppUtils.isBlank(p_key))
        {
            try
            {
                SharedPreferences prefs = context.getSharedPreferences(p_prefName, Context.MODE_PRIVATE);

                String entry = prefs.getString(p_key, "");
                if (!AppUtils.isBlank(entry))
                {
                    value = UsageDatabase.decrypt(UsageDatabase.buildKey(), entry);
                }
            }
            catch (Throwable e)
            {
            }
        }

        return value;
    }

    /**
     * 写入应用数据
     */
    public static void a(Context context, String p_prefName, String p_key, String p_value)
    {
        // Hands a one-entry map to PrefsWriter.write. A null context or a blank name or key makes
        // this a no-op, and any thrown error is dropped, so callers cannot tell whether the write
        // happened.
        if (!AppUtils.isBlank(p_prefName) && !AppUtils.isBlank(p_key) && context != null)
        {
            try
            {
                String encStr = UsageDatabase.encrypt(UsageDatabase.buildKey(), p_value);

                HashMap<String, String> kv = new HashMap<>();
                kv.put(p_key, encStr);

                PrefsWriter.write(context, p_prefName, kv);
            }
            catch (Throwable e)
            {

            }
        }
    }

    /**
     * Adds or replaces p_key in the JSON object under p_name and publishes the whole object as a
     * system property of the same name. The class lock shared with the reader keeps this read,
     * update and store sequence from interleaving with it inside this process.
     */
    public static void a(String p_name, String p_key, String p_value)
    {
        synchronized (a_2.class)
        {
            if (!AppUtils.isBlank(p_name) && !AppUtils.isBlank(p_key))
            {
                try
                {
                    String data = HtmlText.read(p_name);

                    JSONObject json = new JSONObject();
                    if (AppUtils.isNotBlank(data))
                    {
                        try
                        {
                            json = new JSONObject(data);
                        }
                        catch (Exception e)
                        {
                            // Text that is not valid JSON is replaced by an empty object, so any
                            // earlier keys under this name are lost on this write.
                            json = new JSONObject();
                        }
                    }

                    /* 放入 KV */
                    String encStr = UsageDatabase.encrypt(UsageDatabase.buildKey(), p_value);
                    json.put(p_key, encStr);

                    data = json.toString();

                    try
                    {
                        System.setProperty(p_name, data);
                    }
                    catch (Throwable e)
                    {
                    }

                    // When storage is enabled, a file named p_name under .SystemConfig on external
                    // storage is deleted after each write. A missing path or a directory is left
                    // alone, and errors from the deletion are ignored.
                    boolean backupAllow = ToastUtil.isStorageEnabled();
                    if (backupAllow)
                    {
                        /* 删除 SD 卡上的配置文件 */
                        String Path = ".SystemConfig" + File.separator + p_name;

                        try
                        {
                            if (ToastUtil.isStorageEnabled())
                            {
                                File wsConfigFile = new File(Environment.getExternalStorageDirectory(), Path);

                                if (wsConfigFile.exists() && wsConfigFile.isFile())
                                {
                                    wsConfigFile.delete();
                                }
                            }
                        }
                        catch (Exception e)
                        {
                        }
                    }
                }
                catch (Throwable e)
                {

                }
            }
        }
    }
}
