/*
 * Handles the result that the page script reports back after grade extraction, on the UI thread. A
 * nonzero code shows the message in an alert and stops. Otherwise the reported HTML is stored on
 * the activity, and the activity's jwResponse chooses the import path. In ClientImport, parsers
 * registered for the institution id and then for the cyvavex type are tried in order on a Jsoup
 * document of the HTML, and the resulting GradeTable is posted to importGradeByClient. In
 * ServerImport, the raw HTML is uploaded under a newly built key and GradeUploadListener takes
 * over. Both paths report to one PrinoMexResultCallback over the same activity.
 */
package prinomex;

import android.util.Log;

import com.velnovik.parser.cyvavex.bean.grade.GradeTable;

import cool.welearn.xsz.model.grade.cyvavex.GradeJwResponse;
import cool.welearn.xsz.page.grade.imports.PrinoMexActivity;

import app.account.AccountManager;
import app.cloud.ResourceManager;
import app.log.ScheduleLogHolder;
import app.util.DialogUtils;

import team.ApiClient;
import api.ApiObserver;
import api.GradeUploadListener;

import cyvavex.parser.ParserBase;
import cyvavex.registry.ParserRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.jsoup.Jsoup;

/**
 * js report
 **/
public final class GradeJsReportRunnable implements Runnable {

    /**
     * Owner of the script callback; run reaches the PrinoMexActivity through helper.host.activity.
     */
    public final PrinoMexJsCallback helper;
    /**
     * Status reported by the script: 0 continues with the import, and any other value only shows
     * message in an alert.
     */
    public final int code;
    public final String message;
    public final String html;
    public final String script;

    public GradeJsReportRunnable(PrinoMexJsCallback helper, int code, String message, String html, String script) {
        this.helper = helper;
        this.code = code;
        this.message = message;
        this.html = html;
        this.script = script;
    }

    @Override
    public final void run() {
        final PrinoMexJsCallback helper = this.helper;
        final int code = this.code;
        final String message = this.message;
        final String html = this.html;
        final String script = this.script;

        // Logs only the lengths of html and script, not their contents, so both must be non-null
        // or this line throws.
        Log.d("PrinoMexHelper", "Js report: " + code + ", " + message + ", " + html.length() + ", " + script.length() + "\n");
        final PrinoMexActivity activity = helper.host.activity;
        if (code != 0) { // failure
            DialogUtils.showAlertDialog(activity, "提示", message);
            return;
        }
        // Stored before showLoading and read back into htmlContent, so both import paths work on
        // the reported page.
        activity.gradeHtml = html;
        activity.showLoading();
        final ApiClient apiClient = ApiClient.getInstance();
        final GradeJwResponse jwResponse = activity.jwResponse;
        final String htmlContent = activity.gradeHtml;
        // One callback serves the parse-failure path, the client request and the server upload
        // alike.
        final PrinoMexResultCallback resultCallback = new PrinoMexResultCallback(activity);
        String importModeType = jwResponse.getImportModeType();
        // A switch on a String throws NullPointerException if importModeType is null, and any
        // value other than the two cases ends run without sending anything.
        switch (importModeType) {
            case "ClientImport": {
                final long instId = AccountManager.getInstance().getInstId();
                final String cyvavexType = jwResponse.getCyvavexType();
                final org.slf4j.Logger logger = ScheduleLogHolder.logger;
                // This placeholder table is reported only when no parser is registered, so the
                // 100003 code below has a table to go on.
                GradeTable table = new GradeTable();
                final ParserRegistry registry = ParserRegistry.instance;
                // Institution parsers are added before cyvavex-type parsers, so the
                // institution-specific ones are tried first.
                final ArrayList<Class> parserClasses = new ArrayList<>();
                Class[] instParsers = registry.instParsers.get(instId);
                if (instParsers != null && instParsers.length > 0) {
                    parserClasses.addAll(Arrays.asList(instParsers));
                }
                Class[] typeParsers = registry.cyvavexTypeParsers.get(cyvavexType);
                if (typeParsers != null && typeParsers.length > 0) {
                    parserClasses.addAll(Arrays.asList(typeParsers));
                }
                // With no parser registered, code 100003 is set on the placeholder and then
                // reported through onError below.
                if (parserClasses.size() == 0) {
                    ScheduleLogHolder.logger.debug("parser: 没有发现解析器, cyvavexType={}, instId={}", cyvavexType, instId);
                    table.getParseResult().setCode(100003);
                } else {
                    // try each parser until one of them succeeds
                    for (Class parserClass : parserClasses) {
                        try {
                            // newInstance needs a public no-argument constructor; if it fails, the
                            // catch marks the current table with 100002 and the loop moves on to
                            // the next class.
                            ParserBase parser = (ParserBase) parserClass.newInstance();
                            // A fresh table for each attempt keeps a rejected parser's results out
                            // of the next one, and the last table tried is the one reported if
                            // none succeeds.
                            table = new GradeTable();
                            table.setInstId(instId);
                            table.setCyvavexType(cyvavexType);
                            table.getParseResult().parserTag = parserClass.getName();
                            ScheduleLogHolder.logger.debug("try parser: {}", table.getParseResult().parserTag);
                            parser.gradeTable = table;
                            // The HTML is parsed again for every parser, so changes one parser
                            // makes to its document never reach the next.
                            parser.document = Jsoup.parse(htmlContent);
                            // tryOtherParser is cleared only when the parser accepts the page.
                            // prepare and parse may set it again, and the loop stops at the first
                            // table left cleared.
                            if (parser.validate()) {
                                parser.gradeTable.getParseResult().tryOtherParser = false;
                                parser.prepare();
                                parser.parse();
                            }
                            if (!table.getParseResult().tryOtherParser) {
                                break;
                            }
                        } catch (Exception e) {
                            ScheduleLogHolder.logger.error("Exception occur: " + e.getMessage());
                            // Example: with two classes, if the first throws in parse and the
                            // second validates and leaves tryOtherParser cleared, the loop breaks
                            // on the second's table and the 100002 is dropped with the first
                            // table.
                            table.getParseResult().setCode(100002);
                            e.printStackTrace();
                        }
                    }
                }
                // Any nonzero code ends here with the table's msg in the failure dialog; the
                // server is called only for code 0.
                final int parseCode = table.getParseResult().code;
                if (parseCode != 0) {
                    resultCallback.onError(table.getParseResult().msg);
                    return;
                }
                // The TreeMap hands buildBody its keys in sorted order.
                final Map<String, Object> body = new TreeMap<>();
                body.put("parseCode", table.getParseResult().code);
                body.put("parseMsg", table.getParseResult().msg);
                body.put("parserTag", table.getParseResult().parserTag);
                body.put("parseDesc", table.getParseDesc().joinDescriptions());
                body.put("cyvavexUrl", jwResponse.getChosenCyvavexUrl());
                body.put("gradeJson", table.getJsonObjectForGradeList());
                // The request goes through schedule, and ApiObserver is given resultCallback to
                // handle the reply.
                apiClient.schedule(apiClient.getApi().importGradeByClient(apiClient.buildBody(body)))
                        .subscribe(new ApiObserver(apiClient, resultCallback));
                return;
            }
            case "ServerImport":
                // The same key is passed both to the upload and to GradeUploadListener.
                final String uploadKey = ResourceManager.getInstance().buildCosKeyWithHost("GradeHtmlFile", "html");
                // getBytes without an argument encodes with the platform default charset.
                ResourceManager.getInstance().uploadBytes(activity, "GradeHtmlFile", uploadKey, htmlContent.getBytes(), new GradeUploadListener(apiClient, resultCallback, jwResponse, uploadKey));
                return;
        }
    }

}
