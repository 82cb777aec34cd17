// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml.CosXmlSimpleService), which the package
// registry does not serve. Instead of the cloud store it keeps objects as files in a local folder: the system
// property cos.storageDir, else the app setting cos.storageDir (app.config.AppConfig), else target/cos (or the
// app's files dir where that cannot be made). An object lives at <folder>/<bucket>/<key>.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.object.GetObjectRequest;
import com.tencent.cos.xml.model.object.GetObjectResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class CosXmlSimpleService {

    public static final String STORAGE_DIR_KEY = "cos.storageDir";
    private static final String DEFAULT_STORAGE_DIR = "target/cos";

    /** Client error codes, as the SDK's ClientErrorCode numbers them. */
    public static final int INVALID_ARGUMENT = 10000;
    public static final int INVALID_CREDENTIALS = 10001;
    public static final int IO_ERROR = 10005;

    /** Transfers run here, so listeners are called off the caller's thread, as the SDK does. */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "cos-transfer");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Context context;
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }

    public void getObjectAsync(final GetObjectRequest request, final CosXmlResultListener listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                GetObjectResult result;
                try {
                    result = getObject(request);
                } catch (CosXmlClientException e) {
                    listener.onFail(request, e, null);
                    return;
                } catch (CosXmlServiceException e) {
                    listener.onFail(request, null, e);
                    return;
                }
                listener.onSuccess(request, result);
            }
        });
    }

    /** Copies the object to the request's download path. */
    public GetObjectResult getObject(GetObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        checkCredentials();
        File source = objectFile(request.getBucket(), request.getCosPath());
        if (!source.isFile()) {
            throw new CosXmlServiceException(404, "NoSuchKey", "The specified key does not exist.");
        }
        if (request.getSavePath() == null) {
            throw new CosXmlClientException(INVALID_ARGUMENT, "savePath must not be null");
        }
        File target = new File(request.getDownloadPath());
        try (InputStream in = new FileInputStream(source)) {
            String md5 = writeAtomically(in, source.length(), target, null);
            GetObjectResult result = new GetObjectResult();
            result.httpCode = 200;
            result.httpMessage = "OK";
            result.accessUrl = accessUrl(source);
            result.eTag = md5;
            result.contentLength = target.length();
            return result;
        } catch (IOException e) {
            throw new CosXmlClientException(IO_ERROR, e);
        }
    }

    /** The request fails unless the provider gives valid credentials. */
    public void checkCredentials() throws CosXmlClientException {
        if (credentialProvider == null) {
            throw new CosXmlClientException(INVALID_CREDENTIALS, "no credential provider");
        }
        QCloudLifecycleCredentials credentials;
        try {
            credentials = credentialProvider.getCredentials();
        } catch (Exception e) {
            throw new CosXmlClientException(INVALID_CREDENTIALS, e);
        }
        if (credentials == null || credentials.getSecretId() == null || credentials.getSecretId().isEmpty()) {
            throw new CosXmlClientException(INVALID_CREDENTIALS, "secretId is empty");
        }
        if (!credentials.isValid()) {
            throw new CosXmlClientException(INVALID_CREDENTIALS, "credentials have expired");
        }
    }

    /** The folder the objects are kept in, from the setting described at the top of this file. */
    public File getStorageDir() {
        String dir = System.getProperty(STORAGE_DIR_KEY);
        if (dir == null || dir.isEmpty()) {
            try {
                dir = app.config.AppConfig.instance.properties.getProperty(STORAGE_DIR_KEY);
            } catch (Throwable e) {
                dir = null;
            }
        }
        if (dir != null && !dir.isEmpty()) {
            return new File(dir);
        }
        File fallback = new File(DEFAULT_STORAGE_DIR);
        if ((fallback.isDirectory() || fallback.mkdirs()) || context == null) {
            return fallback;
        }
        return new File(context.getFilesDir(), "cos");
    }

    /** The file of an object. Keys with ".." parts are refused, so an object stays inside its bucket. */
    public File objectFile(String bucket, String cosPath) throws CosXmlClientException {
        if (bucket == null || bucket.isEmpty()) {
            throw new CosXmlClientException(INVALID_ARGUMENT, "bucket must not be empty");
        }
        if (cosPath == null || cosPath.isEmpty()) {
            throw new CosXmlClientException(INVALID_ARGUMENT, "cosPath must not be empty");
        }
        String key = cosPath.replace('\\', '/');
        while (key.startsWith("/")) {
            key = key.substring(1);
        }
        for (String part : (bucket + "/" + key).split("/")) {
            if (part.equals("..")) {
                throw new CosXmlClientException(INVALID_ARGUMENT, "invalid key: " + cosPath);
            }
        }
        return new File(new File(getStorageDir(), bucket), key);
    }

    public String accessUrl(File objectFile) {
        return objectFile.getAbsoluteFile().toURI().toString();
    }

    /**
     * Writes the stream to a temporary file beside target and renames it into place, so a failed
     * transfer leaves no partial file. Reports progress per buffer and returns the content's MD5 in hex.
     */
    public static String writeAtomically(InputStream in, long total, File target, CosXmlProgressListener progressListener)
            throws IOException {
        File parent = target.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create folder " + parent);
        }
        File tmp = new File(parent, target.getName() + ".part");
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            throw new IOException(e);
        }
        long done = 0;
        try (OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                md5.update(buffer, 0, n);
                done += n;
                if (progressListener != null) {
                    progressListener.onProgress(done, total);
                }
            }
        }
        if (target.exists() && !target.delete()) {
            tmp.delete();
            throw new IOException("cannot replace " + target);
        }
        if (!tmp.renameTo(target)) {
            tmp.delete();
            throw new IOException("cannot write " + target);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : md5.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
