/*
 * Builds the Retrofit ApiService used for server calls against the base URL from TDCPApplication.
 * It uses an OkHttp client with 60-second connect and read timeouts plus a logging interceptor,
 * and a Gson converter with a fixed date format. The interceptor reads every response body into a
 * string and records it to Crashlytics when it looks like an HTML page. It then hands the same
 * text on in a fresh body. bodyToString supplies the POST body length for that record.
 */
package app.core.network;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valletia.gov.tdcptourism.base.TDCPApplication;
import com.valletia.gov.tdcptourism.network.ApiService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client
 */
public class ApiClient {
    /**
     * Created once in the constructor; callers make their requests through this instance.
     */
    public ApiService apiService;

    public ApiClient() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor())
                .build();

        // Dates are parsed as ISO strings with their zone, for example 2020-01-31T10:15:30.000Z
        // in UTC.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSSX")
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(TDCPApplication.apiurl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        apiService = retrofit.create(ApiService.class);
    }

    public class LoggingInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();

            // nanoTime is used only for the elapsed time, so (t2 - t1) / 1e6 turns, for example,
            // 250000000 ns into 250.0ms.
            long t1 = System.nanoTime();
            String requestLog = String.format("Sending request %s on %s%n%s",
                    request.url(), chain.connection(), request.headers());
            // Only POST requests have their body's size added to the log, since GET has none; the
            // fields themselves, which may hold a password, stay out of the crash report.
            if(request.method().compareToIgnoreCase("post")==0){
                requestLog ="\n"+requestLog+"\n"+bodyToString(request).length()+" bytes of body";
            }

            okhttp3.Response response = chain.proceed(request);
            long t2 = System.nanoTime();
            String responseLog = String.format("Received response for %s in %.1fms%n%s",
                    response.request().url(), (t2 - t1) / 1e6d, response.headers());

            // string() reads the whole body and consumes it, which is why a new body is built from
            // the text below before the response is returned.
            String bodyString = response.body().string();

                // A body holding an HTML doctype or a div tag is sent to Crashlytics with the
                // request log, but only while the app has a current activity; the response itself
                // still passes on unchanged.
                if (bodyString.contains("<!DOCTYPE html>") || bodyString.contains("<div")) {
                    if(TDCPApplication.instance.getCurrentActivity() != null)
                    {
                        FirebaseCrashlytics
                                .getInstance()
                                .setCustomKey("request", requestLog);

                        FirebaseCrashlytics
                                .getInstance()
                                .setCustomKey("response", bodyString);
                        FirebaseCrashlytics
                                .getInstance()
                                .log(System.currentTimeMillis()+bodyString);
                        FirebaseCrashlytics
                                .getInstance()
                                .recordException(new Exception(System.currentTimeMillis() + bodyString));
                    }
            }

            // Keeping the original content type lets the converter decode the rebuilt body as it
            // would the original one.
            ResponseBody responseBody = ResponseBody.create(response.body().contentType(), bodyString);

            return response.newBuilder().body(responseBody).build();
        }
    }

    public String bodyToString(final Request request){
        try {
            // The body is written from a copy of the request into an okio Buffer and read back as
            // UTF-8 text; an IOException yields a fixed text instead.
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }
}
