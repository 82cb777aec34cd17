package usagestats;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.rule.RuleScoreBean;

import app.db.DbHelper;

import app.usage.UsageStatsUtil;

import app.usage3.UsageEventInfo;

import f3.ByteCodec;

import g3.ImageUtils;

import ia.PickerDialogs;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import qj.Module;

public class UsageDatabase implements Module {

    public static UsageDatabase sInstance;

    public static final int DEFAULT_FLAG = 0;

    public static final int[] ASPECT_RATIO_TEXT_VIEW_ATTRS = {R.attr.ucrop_artv_ratio_title, R.attr.ucrop_artv_ratio_x,
            R.attr.ucrop_artv_ratio_y};

    public static final int[] UCROP_VIEW_ATTRS = {R.attr.ucrop_aspect_ratio_x, R.attr.ucrop_aspect_ratio_y,
            R.attr.ucrop_circle_dimmed_layer, R.attr.ucrop_dimmed_color, R.attr.ucrop_frame_color,
            R.attr.ucrop_frame_stroke_size, R.attr.ucrop_grid_color, R.attr.ucrop_grid_column_count,
            R.attr.ucrop_grid_row_count, R.attr.ucrop_grid_stroke_size, R.attr.ucrop_show_frame,
            R.attr.ucrop_show_grid, R.attr.ucrop_show_oval_crop_frame};

    public static final UsageDatabase INSTANCE = new UsageDatabase();

    public static UsageDatabase getInstance() {
        if (sInstance == null) {
            synchronized (UsageDatabase.class) {
                if (sInstance == null) {
                    sInstance = new UsageDatabase();
                }
            }
        }
        return sInstance;
    }

    @Override
    public int getPriority() {
        return DEFAULT_FLAG;
    }

    @Override
    public void reset() {

    }

    // Picks every fourth character of the embedded text.
    public static String buildKey() {
        String m = new String();
        for (int p = 0; p < 58; p += 4) {
            m = new StringBuilder(m).append("idnjfhncnsfuobcnt847y929o449u474w7j3h22aoddc98euk#%&&)*&^%#".charAt(p)).toString();
        }
        return m;
    }

    public void saveUsageEvents(Context context, long beginSeconds, long endSeconds) {
        Set<Integer> allowedTypes = UsageStatsReader.allowedEventTypes;
        List<UsageEventInfo> eventList = new ArrayList<>();

        UsageStatsManager usageStatsManager = UsageStatsUtil.getUsageStatsManager(context);
        if (usageStatsManager != null) {
            long now = PickerDialogs.currentSeconds();
            beginSeconds = Math.min(now, beginSeconds);
            endSeconds = Math.min(now, endSeconds);

            UsageEvents usageEvents = usageStatsManager.queryEvents(beginSeconds * 1000, endSeconds * 1000);
            UsageEvents.Event event = new UsageEvents.Event();

            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);
                if (!allowedTypes.contains(event.getEventType())) {
                    continue;
                }
                eventList.add(new UsageEventInfo(event));
            }
        }
        int k = ImageUtils.quality;

        // save to db
        if (eventList.size() > 0) {
            SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
            String sql = "INSERT OR IGNORE INTO t_os_usage_event" +
                    "(usr_id, timestamp_milli, event_date, package_name, event_type, standby_bucket, class_name, client_db_create_time) VALUES(?, ?, ?, ?, ?, ?, ?, ?)";

            SQLiteStatement sqLiteStatement = db.compileStatement(sql);
            db.beginTransaction();
            try {
                for (UsageEventInfo usageEventInfo : eventList) {
                    sqLiteStatement.clearBindings();
                    sqLiteStatement.bindLong(1, usageEventInfo.usrId);
                    sqLiteStatement.bindLong(2, usageEventInfo.timestampMilli);
                    sqLiteStatement.bindString(3, usageEventInfo.eventDate);
                    sqLiteStatement.bindString(4, usageEventInfo.getPackageName());
                    sqLiteStatement.bindLong(5, usageEventInfo.eventType);
                    sqLiteStatement.bindLong(6, usageEventInfo.standbyBucket);
                    sqLiteStatement.bindString(7, usageEventInfo.getClassName());

                    sqLiteStatement.bindString(8, PickerDialogs.currentTimeText());
                    sqLiteStatement.execute();
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }


    public List queryUsageEvents(long tmpScoreUsrId, Context context, long beginSecond, long endSecond) {
        saveUsageEvents(context, beginSecond, endSecond);
        int k = ImageUtils.quality;

        String[] selectionArgs = {String.valueOf(tmpScoreUsrId),
                String.valueOf(beginSecond * 1000),
                String.valueOf(endSecond * 1000)};
        List eventList = new ArrayList<>();

        String selection = "usr_id = ? and " +
                "timestamp_milli" + " >= ? and " +
                "timestamp_milli" + " <= ?";

        SQLiteDatabase db = DbHelper.getInstance().getReadableDatabase();
        Cursor cursor = db.query("t_os_usage_event", null,
                selection, selectionArgs, null,
                null,
                "usr_id" + " asc, " + "timestamp_milli" + " asc");

        while (cursor.moveToNext()) {
            eventList.add(ImageUtils.fromCursor(cursor));
        }
        cursor.close();

        return eventList;
    }

    public static byte[] getIv() {
        try {
            int q = 0;
            String s = "AsAgAtA5A6AdAgABABACADAfAsAdAfAsAgAaAgA3A5A6=8=0";
            StringBuilder builder = new StringBuilder();
            while (q < 48) {
                builder.append(s.charAt(q));
                q += 2;
            }

            return ByteCodec.decode(builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Writes each chunk prefixed with its length as five decimal digits.
    public static byte[] packChunks(byte[]... chunks) {
        if (chunks.length == 0) {
            return null;
        }
        ByteArrayOutputStream baos = null;
        DataOutputStream daos = null;
        byte[] result = null;
        try {
            baos = new ByteArrayOutputStream();
            daos = new DataOutputStream(baos);
            for (byte[] chunk : chunks) {
                int cacheLength = chunk.length;
                String hexText = String.format(Locale.getDefault(), "%05d", cacheLength);

                daos.write(hexText.getBytes());
                daos.write(chunk);
            }
            daos.flush();
            result = baos.toByteArray();
        } catch (Exception e) {
            ImageUtils.logException(e);
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (Exception ignored) {}
            try {
                if (daos != null) {
                    daos.close();
                }
            } catch (Exception ignored) {}
        }
        return result;
    }

    public static PBEKeySpec createKeySpec(String password) {
        try {
            String str = "amF2YS5zZWN1cml0eS5TZWN1cmVSYW5kb20=";
            byte[] decode = ByteCodec.decode(str);
            String st = new String(decode);

            Class<?> loadedClass = Class.forName(st);
            Object instance = loadedClass.newInstance();

            // 16 random salt bytes filled through reflection
            byte[] salt = new byte[16];
            Method method = loadedClass.getMethod("nextBytes", salt.getClass());
            method.setAccessible(true);
            method.invoke(instance, new Object[] { salt });

            return new PBEKeySpec(password.toCharArray(), salt, 10, 128);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static String decrypt(String password, String hex) {
        try {
            PBEKeySpec keySpec = createKeySpec(password);
            // get salt
            int cipherBits = hex.length() / 2;
            byte[] cipherData = new byte[cipherBits];
            for (int i = 0; i < cipherBits; i++) {
                int front = i * 2;
                int b = Integer.valueOf(hex.substring(front, front + 2), 16);
                cipherData[i] = (byte) b;
            }
            byte[] salt = cipherData;
            byte[] iv = getIv();
            byte[] rawText = null;
            // decrypt
            if (salt.length > 16) {
                int keyLength = 128;
                keySpec = new PBEKeySpec(
                        keySpec.getPassword(),
                        Arrays.copyOf(salt, 16),
                        10,
                        keyLength
                );
                SecretKeyFactory factory = null;
                factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
                SecretKey secretKey = factory.generateSecret(keySpec);

                byte[] key = secretKey.getEncoded();
                SecretKeySpec keySpec2 = new SecretKeySpec(key, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, keySpec2, new IvParameterSpec(iv));
                rawText = cipher.doFinal(salt, 16, salt.length - 16);
            }

            if (rawText == null) {
                throw new RuntimeException();
            }
            String plainText = new String(rawText);

            {
                boolean match = true;
                byte[] bytes2 = plainText.getBytes();
                for (byte b : bytes2) {
                    // reject control characters
                    if (b >= 0 && b <= 31 || b >= 127) {
                        match = false;
                        break;
                    }
                }
                if (match) {
                    return plainText;
                }
            }
            return null;
        } catch (Exception e) {
        }
        return null;
    }

    public static String encrypt(String password, String content) {
        try {
            PBEKeySpec keySpec = createKeySpec(password);
            byte[] clear = content.getBytes();

            // encrypt
            byte[] iv = getIv();
            SecretKeyFactory factory = null;
            factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            SecretKey secretKey = factory.generateSecret(keySpec);

            byte[] key = secretKey.getEncoded();
            SecretKeySpec keySpec2 = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec2, new IvParameterSpec(iv));
            byte[] salt = keySpec.getSalt();
            byte[] rawText = clear;
            int totalSize = salt.length + cipher.getOutputSize(rawText.length);
            // output is the salt followed by the cipher text
            ByteBuffer outputBuffer = ByteBuffer.allocate(totalSize);
            outputBuffer.put(salt);
            ByteBuffer inputBuffer = ByteBuffer.wrap(rawText);

            cipher.doFinal(inputBuffer, outputBuffer);
            byte[] cipherBytes = outputBuffer.array();
            if (cipherBytes == null) {
                return "";
            }
            StringBuffer buf = new StringBuffer(cipherBytes.length * 2);
            final String HEX = "0123456789ABCDEF";
            for (int i = 0; i < cipherBytes.length; i++) {
                buf.append(HEX.charAt((cipherBytes[i] >> 4) & 0x0f)).append(HEX.charAt(cipherBytes[i] & 0x0f));
            }
            return buf.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static void insertPhoneUsageScore(RuleScoreBean bean) {
        ContentValues values = new ContentValues();
        values.put("usr_id", bean.getUsrId());
        values.put("team_id", bean.getTeamId());
        values.put("main_group_id", bean.getMainGroupId());
        values.put("score_date", bean.getScoreDate());
        values.put("score_final", bean.getScoreFinal());
        values.put("score_calculate_time", bean.getScoreCalculateTime());
        values.put("phone_usage_rule_id", bean.getPhoneUsageRuleId());
        values.put("phone_score_unlock_count", bean.getPhoneScoreUnlockCount());
        values.put("phone_score_usage_time", bean.getPhoneScoreUsageTime());
        values.put("phone_score_first_usage", bean.getPhoneScoreFirstUsage());
        values.put("phone_score_last_usage", bean.getPhoneScoreLastUsage());
        values.put("create_time", bean.getCreateTime());
        values.put("last_modify_time", bean.getLastModifyTime());

        values.put("client_db_create_time", PickerDialogs.currentTimeText());
        SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
        db.replace("t_phone_usage_score", null, values);
    }

    /**
     * "yyyy-MM-dd" -> seconds since 1970
     *
     * @return unit: second; 0 if the date can't be parsed
     */
    public static long parseDateToSeconds(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long result = 0;
        try {
            result = simpleDateFormat.parse(date).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
