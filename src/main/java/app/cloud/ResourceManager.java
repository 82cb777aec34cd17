/*
 * Uploads and downloads files in Tencent COS using short-lived credentials fetched from the app's
 * API. Every transfer first calls fetchSecret. Its onSecret builds a fresh CosXmlSimpleService
 * through createCosService and starts the transfer. The transfer's result listener posts the
 * outcome to the UI thread as a SuccessRunnable, or as a MessageRunnable carrying
 * describeCosError's text. Object keys come from buildCosKey or buildCosKeyWithHost, which share
 * the singleton's lastTimestamp and sequence counters through nextKeyName.
 */
package app.cloud;

import app.account.AccountManager;
import app.storage.MediaDirectories;

import android.content.Context;
import android.util.Log;

import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.GetObjectRequest;
import com.tencent.cos.xml.model.object.GetObjectResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import common.CommonUtils;

import picker.PickerDialogs;

import cool.welearn.xsz.model.res.ResFileBean;
import cool.welearn.xsz.model.res.ResSecretResponse;

import java.io.File;

import manager.BaseManager;
import net.ErrorObserver;
import text.StringConcat;
import thread.ThreadUtils;
import transfer.TransferStateLogger;

public class ResourceManager extends BaseManager {

    /**
     * Shared instance. It is volatile so that the unlocked first check in getInstance sees a fully
     * constructed object.
     */
    public static volatile ResourceManager instance;

    /**
     * Value of PickerDialogs.nowSeconds() at the last nextKeyName call; it starts at 0.
     */
    public long lastTimestamp = 0;

    /**
     * Number of keys already handed out within lastTimestamp. It resets to 0 whenever the
     * timestamp changes, so keys made in the same second still differ.
     */
    public long sequence = 0;

    public static ResourceManager getInstance() {
        if (instance == null) {
            synchronized (ResourceManager.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new ResourceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Requests temporary COS credentials for the business type, wrapping the API call with
     * schedule before subscribing. Failures are logged and passed to callback.onError, and
     * successes to callback.onSecret, on whatever thread the observer is invoked on.
     */
    public void fetchSecret(String resBizType, SecretCallback callback) {
        schedule(getApi().getCosCredential(resBizType)).subscribe(new ErrorObserver() {
            @Override
            public void showError(String errorMsg) {
                Log.e("ResMgr", errorMsg);
                callback.onError(errorMsg);
            }

            @Override
            public void handleSuccess(Object result) {
                // The cast assumes getCosCredential delivers a ResSecretResponse; any other type
                // throws ClassCastException here.
                ResSecretResponse secret = (ResSecretResponse) result;
                callback.onSecret(secret);
            }
        });
    }

    /**
     * Builds an object key from usrId, a dot and nextKeyName(), then "." and effect via
     * StringConcat.appendTwoToString. The business type's folder is prepended as-is, with no
     * separator added. With usrId 42 at second 100, the builder holds "42.100_0" before that call.
     * Each call advances the shared sequence.
     */
    public String buildCosKey(String resBizType, String effect) {
        String resFolder = CommonUtils.getResFolder(resBizType);
        long usrId = AccountManager.getInstance().usrId;
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(usrId);
        keyBuilder.append(".");
        keyBuilder.append(this.nextKeyName());
        String fileNameKey = StringConcat.appendTwoToString(keyBuilder, ".", effect);
        String storeName = resFolder + fileNameKey;
        return storeName;
    }

    /**
     * Same as buildCosKey but puts the account's instId and a dot before usrId, so with instId 7
     * the builder holds "7.42.100_0".
     */
    public String buildCosKeyWithHost(String resBizType, String effect) {
        String resFolder = CommonUtils.getResFolder(resBizType);
        long instId = AccountManager.getInstance().getInstId();
        long usrId = AccountManager.getInstance().usrId;
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(instId);
        keyBuilder.append(".");
        keyBuilder.append(usrId);
        keyBuilder.append(".");
        keyBuilder.append(this.nextKeyName());
        String fileNameKey = StringConcat.appendTwoToString(keyBuilder, ".", effect);
        String storeName = resFolder + fileNameKey;
        return storeName;
    }

    /**
     * Returns "<seconds>_<sequence>". Calls at second 100 give "100_0" and then "100_1", and the
     * first call at 101 gives "101_0". It reads and updates the singleton's fields without
     * locking.
     */
    public String nextKeyName() {
        // 保证key-name按照时间顺序增长
        long now = PickerDialogs.nowSeconds();
        if (now != lastTimestamp) {
            this.lastTimestamp = now;
            this.sequence = 0;
        }
        String fileNameKey = this.lastTimestamp + "_" + this.sequence;
        this.sequence++;
        return fileNameKey;
    }
    /**
     * Signals success straight away if the file is already stored locally; otherwise it fetches it
     * through downloadFile.
     */
    public void downloadIfAbsent(Context context,
                                 ResFileBean fileBean,
                                 SecretCallback callback) {
        MediaDirectories dir = MediaDirectories.getInstance();
        // The existence check looks in MediaDirectories' folder for the business type, while
        // downloadFile writes to fileBean.getLocalFileDir(). A later call skips the download only
        // when the file is found in the former.
        File file = new File(dir.getDirectoryFor(fileBean.getResBizType()),
                fileBean.getLocalFileName());
        if (file.exists()) { // 本地存在图片
            // Success is still posted to the UI thread, so callers get onSuccess on the same
            // thread as after a real download.
            ThreadUtils.runOnUiThread(new SuccessRunnable(callback, 9));
        } else {
            downloadFile(context, fileBean.getResBizType(),
                    fileBean.getCosPath(), fileBean.getLocalFileDir(), fileBean.getLocalFileName(), callback);
        }
    }

    /**
     * Uploads a local file path to cosPath in the bucket named by the fetched secret. Progress
     * goes to CosProgressLogger and state changes to TransferStateLogger. The final result reaches
     * callback on the UI thread, as onSuccess or as onError with describeCosError's text.
     */
    public void uploadFile(Context context, String resBizType, String cosPath, String localFile, SecretCallback callback) {

        // 1.获取密钥
        fetchSecret(resBizType, new SecretCallback() {
            @Override
            public void onError(String errorMsg) {
                // Credential errors reach callback.onError directly rather than through
                // runOnUiThread, so they arrive on the observer's thread, unlike upload failures.
                Log.e("ResMgr", errorMsg);
                callback.onError(errorMsg);
            }

            @Override
            public void onSecret(ResSecretResponse secret) {

                // A new service and TransferManager are created for every upload, each bound to
                // this call's temporary credentials.
                CosXmlSimpleService cosXmlService = createCosService(context, secret);
                String bucket = secret.getBucket();
                TransferConfig transferConfig = new TransferConfig.Builder().build();
                TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

                // 上传文件
                COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, localFile, null);
                // 设置上传进度回调
                cosxmlUploadTask.setCosXmlProgressListener(CosProgressLogger.instance);
                // 设置返回结果回调
                cosxmlUploadTask.setTransferStateListener(TransferStateLogger.instance);
                cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        // The result is cast to the upload task result to read accessUrl and eTag
                        // for the log.
                        COSXMLUploadTask.COSXMLUploadTaskResult cosxmlUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                        String uploadInfo = new StringBuilder("upload success: ").append(cosxmlUploadTaskResult.accessUrl)
                                .append("--").append(cosxmlUploadTaskResult.eTag).toString();
                        Log.i("ResMgr", uploadInfo);
                        ThreadUtils.runOnUiThread(new SuccessRunnable(callback, 0));
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                        String errorMsg = describeCosError(exception, serviceException);
                        ThreadUtils.runOnUiThread(new MessageRunnable(callback, errorMsg, 0));
                    }
                });
            }
        });
    }

    /**
     * Same flow as uploadFile, but it sends an in-memory byte array and reports progress to
     * CosProgressReporter. Credential errors likewise go straight to callback.onError.
     */
    public void uploadBytes(Context context, String resBizType, String cosPath, byte[] uploadBytes, SecretCallback callback) {

        // 1.获取密钥
        fetchSecret(resBizType, new SecretCallback() {
            @Override
            public void onError(String errorMsg) {
                Log.e("ResMgr", errorMsg);
                callback.onError(errorMsg);
            }

            @Override
            public void onSecret(ResSecretResponse secret) {

                CosXmlSimpleService cosXmlService = createCosService(context, secret);
                String bucket = secret.getBucket();
                TransferConfig transferConfig = new TransferConfig.Builder().build();
                TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

                // 上传文件
                COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, uploadBytes);
                // 设置上传进度回调
                cosxmlUploadTask.setCosXmlProgressListener(CosProgressReporter.instance);
                // 设置返回结果回调
                cosxmlUploadTask.setTransferStateListener(TransferStateLogger.instance);
                cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        COSXMLUploadTask.COSXMLUploadTaskResult cosxmlUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                        String uploadInfo = new StringBuilder("upload success: ").append(cosxmlUploadTaskResult.accessUrl)
                                .append("--").append(cosxmlUploadTaskResult.eTag).toString();
                        Log.i("ResMgr", uploadInfo);
                        ThreadUtils.runOnUiThread(new SuccessRunnable(callback, 10));
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                        String errorMsg = describeCosError(exception, serviceException);
                        ThreadUtils.runOnUiThread(new MessageRunnable(callback, errorMsg, 7));
                    }
                });
            }
        });
    }

    /**
     * Downloads cosPath from the secret's bucket into localFolder under effectiveName using
     * getObjectAsync. Unlike the uploads, a credential failure is also posted to the UI thread as
     * a MessageRunnable, so every outcome reaches secretCallback there.
     */
    public void downloadFile(Context context, String resBizType, String cosPath, String localFolder, String effectiveName, SecretCallback secretCallback) {

        // 1.获取密钥
        fetchSecret(resBizType, new SecretCallback() {
            @Override
            public void onError(String errorMsg) {
                Log.e("ResMgr", errorMsg);
                ThreadUtils.runOnUiThread(new MessageRunnable(secretCallback, errorMsg, 1));
            }

            @Override
            public void onSecret(ResSecretResponse secret) {

                // No TransferManager is used here; the single GET request goes directly through
                // the service.
                CosXmlSimpleService cosXmlService = createCosService(context, secret);


                String bucket = secret.getBucket();
                GetObjectRequest request = new GetObjectRequest(bucket, cosPath, localFolder, effectiveName);
                cosXmlService.getObjectAsync(request, new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        // printResult supplies the download summary, which is used only for the
                        // log.
                        GetObjectResult object = (GetObjectResult) result;
                        String info = new StringBuilder("download success: ").append(object.printResult()).toString();
                        Log.i("ResMgr", info);
                        ThreadUtils.runOnUiThread(new SuccessRunnable(secretCallback, 1));
                    }
                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                        String errorMsg = describeCosError(exception, serviceException);
                        ThreadUtils.runOnUiThread(new MessageRunnable(secretCallback, errorMsg, 12));
                    }
                });

            }
        });
    }




    /**
     * Merges the SDK's client and service errors into one message and logs it, printing their
     * stack traces. With neither present it returns "". With only the client error it returns that
     * error's localized message. With only the service error it returns that error's message. With
     * both, client message A and service message B give "A（B）" with full-width parentheses.
     */
    public static String describeCosError(CosXmlClientException exception, CosXmlServiceException serviceException) {
        String errorMsg = "";
        if (exception != null) {
            exception.printStackTrace();
            // Concatenating with "" turns a null message into the text "null" instead of a null
            // errorMsg, so the later length() check cannot hit a null.
            errorMsg = "" + exception.getLocalizedMessage();
        }
        if (serviceException != null) {
            // 服务端异常信息
            serviceException.printStackTrace();
            // Parentheses wrap the service message only when a client message comes before it.
            if(errorMsg.length() > 0){
                errorMsg = StringConcat.concatToBuilder(errorMsg, "（")
                        .append(serviceException.getErrorMessage())
                        .append("）")
                        .toString();
            } else {
                errorMsg = new StringBuilder(errorMsg)
                        .append(serviceException.getErrorMessage())
                        .toString();
            }
        }
        Log.e("ResMgr", "cos exception: " + errorMsg);
        return errorMsg;
    }

    /**
     * Builds an HTTPS COS client for the secret's region. Its credential provider serves the
     * temporary id, key and session token from the secret. Each call returns a separate service.
     */
    public static CosXmlSimpleService createCosService(Context context, ResSecretResponse secret) {
        // A null region falls back to "ap-shanghai"; an empty string is passed on unchanged.
        String region = secret.getRegion() ==null?"ap-shanghai": secret.getRegion();
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true)
                .builder();
        // TmpCredentialProvider takes expiredTime before startTime, so keep that order when
        // changing this call.
        QCloudCredentialProvider provider = new TmpCredentialProvider(secret.getTmpSecretId(), secret.getTmpSecretKey(),
                secret.getSessionToken(), secret.getExpiredTime(), secret.getStartTime());
        CosXmlSimpleService cosXmlService = new CosXmlSimpleService(context, serviceConfig, provider);
        return cosXmlService;
    }
}
