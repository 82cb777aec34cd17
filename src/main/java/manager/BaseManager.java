package manager;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.util.JsonUtils;

import net.RetrofitFactory;
import net.XszApi;

/**
 * Base of the managers that talk to the server. It hands out the XszApi proxy, runs a call on the
 * io scheduler with results on the main thread, and turns a parameter map into a JSON body.
 */
public class BaseManager {

    /**
     * The server API, bound to the base URL from AppConfig (application.properties).
     */
    public XszApi getApi() {
        return RetrofitFactory.getRetrofit().create(XszApi.class);
    }

    /**
     * The same server API; older call sites name it the service.
     */
    public XszApi getService() {
        return getApi();
    }

    /**
     * The request runs on the io scheduler; callbacks arrive on the main thread, where the
     * observers touch views.
     */
    public <T> Observable<T> schedule(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The body is one JSON object with the map's keys; nested beans become JSON objects.
     */
    public RequestBody buildBody(Map<String, ?> params) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                JsonUtils.getGson().toJson(params));
    }
}
