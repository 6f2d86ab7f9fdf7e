/*
 * Builds one shared Retrofit client on OkHttp that stamps every API call with auth, charset,
 * content-type and culture headers, reports each network answer to Qualalix, and re-authenticates
 * on 401. The authenticator resends a failed request with fresh credentials, records its id in
 * sReauthedRequests and swaps in a one-count latch. Every other request waits on that latch in the
 * API interceptor or authenticator until the resent request finishes, fails, gets another 401, or
 * ReleaseWaitingRequests runs. Services come from Create, which builds the client lazily.
 * RefreshServices drops it and runs each registered resetter.
 */
package com.qualalix.core_sdk.utilities;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.qualalix.core_sdk.DateTime;
import com.qualalix.core_sdk.Qualalix;
import com.qualalix.core_sdk.authentication.AuthenticationUtility;
import com.qualalix.core_sdk.commonmodels.ErrorModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RetrofitUtility {

    public static final String kUtf8 = "UTF-8";

    /**
     * Maps a route template such as "/rooms/{id}/keys" to the status codes reported as expected
     * for it; GetExpectedErrorData picks the key that matches a request's path.
     */
    private static Map<String, List<Integer>> sExpectedErrorList = new HashMap<>();

    private static Retrofit sRetrofit = null;
    private static Cache sCache = null;
    /**
     * One entry per successful Create call; RefreshServices calls each in order and empties the
     * list.
     */
    private static List<RetrofitServiceResetter> sServiceResetters = new ArrayList<>();
    /**
     * Class and adapter pairs registered into Gson on every Init, in list order; the static block
     * adds the DateTime serializer and deserializer.
     */
    private static List<Pair<Class, Object>> sTypeAdapters = new ArrayList<>();
    public interface RetrofitServiceResetter {
        void Reset();
    }

    /**
     * Ids from GetRequestId of requests the authenticator resent with new credentials; read and
     * changed from interceptor and authenticator threads, so the list is synchronized.
     */
    private static List<String> sReauthedRequests = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Starts at count 0 so await returns at once; the authenticator replaces it with a count-1
     * latch while a resent request is in flight, and volatile lets waiting threads see the
     * replacement.
     */
    private static volatile CountDownLatch sWaitingForAuthLatch = new CountDownLatch(0);

    /**
     * Reads a copy of the whole response body into one string, dropping line breaks, so the caller
     * still gets the body. A body that does not parse as ErrorModel is only printed, and the raw
     * text is still returned.
     */
    private static String BuildError(Response response) throws IOException {
        // peekBody reads a copy, so the response body is still unread for Retrofit after this.
        BufferedReader reader = new BufferedReader(new InputStreamReader(response.peekBody(Long.MAX_VALUE).byteStream()));

        StringBuilder out = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                out.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String body = out.toString();

        if (!body.equals("")) {
            try {
                // The parsed model is discarded; the call only checks that the body parses.
                GsonUtility.GetGsonObject(body, ErrorModel.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        return body;

    }

    private static Interceptor sApiInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            final Request originalRequest = chain.request();

            Qualalix.RequestStarted(originalRequest);

            // A resent request must skip the wait, or it would block on the very latch only it can
            // open.
            if (!sReauthedRequests.contains(GetRequestId(originalRequest))) {
                try {
                    sWaitingForAuthLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Headers are read after the wait, so requests held during re-authentication pick up
            // the new credentials.
            Pair<String, String> authPair = AuthenticationUtility.GetAuthorizationHeaderParms();
            Request request = originalRequest.newBuilder()
                    .addHeader(authPair.first, authPair.second)
                    .addHeader("Charset", kUtf8)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("X-Culture", LocaleUtility.GetLanguage())
                    .build();

            try {
                return chain.proceed(request);
            } catch (Exception e) {
                Qualalix.RequestEnded(request);
                if (sReauthedRequests.remove(GetRequestId(request))) {
                    sWaitingForAuthLatch.countDown();
                }
                throw e;
            }
        }
    };

    private static Interceptor sNetworkInterceptor = new Interceptor() {
        @Override
        public synchronized Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);

            String errorInfo = "";
            String expectedErrorKey = "";
            // Error text and the expected-error route are looked up only for answers that were not
            // handled.
            if (!ProcessErrorAndReturnWhetherHandled(response)) {
                errorInfo = BuildError(response);
                expectedErrorKey = GetExpectedErrorData(request);
            }

            Qualalix.ReportAPICall(request, response, errorInfo, sExpectedErrorList.get(expectedErrorKey));

            // A resent request that gets any answer but a 401 (handled above) opens the latch,
            // letting held requests go on with the new credentials.
            if (response.code() != 401 &&
                    sReauthedRequests.contains(GetRequestId(response.request()))) {
                sReauthedRequests.remove(GetRequestId(response.request()));

                sWaitingForAuthLatch.countDown();
            }

            Qualalix.RequestEnded(request);

            return response;
        }
    };

    static {
        AddTypeAdapter(DateTime.class, new DateTime.DateTimeSerializer());
        AddTypeAdapter(DateTime.class, new DateTime.DateTimeDeserializer());
    }

    /**
     * Example: key "/rooms/{id}/keys" against path /rooms/42/keys strips the leading slash, splits
     * into three parts matching three segments, and "{id}" differs from "42" but holds "{", so the
     * key is returned. A different segment count fails. The first match in map order wins, and
     * null comes back when none match.
     */
    private static String GetExpectedErrorData(Request request) {
        for (String route: sExpectedErrorList.keySet()) {
            String recombinedRoute = route;
            if (route.startsWith("/")) {
                recombinedRoute = route.substring(1);
            }

            boolean match = true;

            String[] routeAsArray = recombinedRoute.split("/");

            if (routeAsArray.length != request.url().pathSegments().size()) {
                match = false;
            }

            for (int i = 0; i < routeAsArray.length && match; i++) {
                if (!routeAsArray[i].equals(request.url().pathSegments().get(i))) {
                    if (!routeAsArray[i].contains("{")) {
                        match = false;
                    }
                }
            }

            if (match) {
                return route;
            }
        }

        return null;
    }

    /**
     * Handled means no error report: a success, a first 401 that the authenticator will retry, or
     * a 401 on a resent request when Qualalix.AuthenticationFailure() is true.
     */
    private static boolean ProcessErrorAndReturnWhetherHandled(Response response) {
        /*
         * If we are reauthenticating, and get a 401 we should release the requests
         * currently in line.  The reauthicator will resend the requests.
         */
        if (sReauthedRequests.contains(GetRequestId(response.request()))
                && response.code() == 401) {
            sWaitingForAuthLatch.countDown();
        }

        // A 500 returns false, so its body is reported; a 200 or a first 401 returns true.
        return response.isSuccessful() || (response.code() == 401 &&
                ((!sReauthedRequests.contains(GetRequestId(response.request())) || Qualalix.AuthenticationFailure())));
    }

    /**
     * Clears all resent ids and counts down the current latch, which opens a count-1 latch for
     * every waiting request.
     */
    public static void ReleaseWaitingRequests() {
        sReauthedRequests.clear();

        sWaitingForAuthLatch.countDown();
    }

    /**
     * This method initializes the retrofit object.
     */
    private static void Init(){
        Context context = ContextUtility.GetContext();
        if (context == null) {
            // We can't really init if we don't have a context.
            return;
        }

        // The base URL comes from the JVM system property "APIPath". When it is null or blank
        // nothing is built, and sRetrofit keeps its previous value.
        String baseUrl = System.getProperty("APIPath");

        if (!GeneralUtilities.IsNullOrWhitespace(baseUrl)) {
            //create an HTTP cache
            int cacheSize = 10 * 1024 * 1024; //10 MB
            // Created once and reused across rebuilds, so every client shares one cache directory.
            if (sCache == null) {
                sCache = new Cache(new File(context.getCacheDir(), "http-cache"), cacheSize);
            }

            // Bodies are logged only when the app is debuggable.
            boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            HttpLoggingInterceptor.Level logLevel = debuggable
                    ? HttpLoggingInterceptor.Level.BODY
                    : HttpLoggingInterceptor.Level.NONE;

            //Build OKhttp client
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .authenticator(new Authenticator() {
                        @Override
                        public synchronized Request authenticate(Route route, Response response) throws IOException {
                            // Same wait as in the API interceptor; a resent request must not wait
                            // on its own latch.
                            if (!sReauthedRequests.contains(GetRequestId(response.request()))) {
                                try {
                                    sWaitingForAuthLatch.await();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                            Pair<String, String> authPair = AuthenticationUtility.GetAuthorizationHeaderParms();
                            // The header no longer matches current credentials, so another request
                            // has already renewed them; resending with the current value needs no
                            // new authentication.
                            if (!response.request().header(authPair.first).equals(authPair.second)) {
                                return response.request().newBuilder()
                                        .header(authPair.first, authPair.second)
                                        .build();
                            } else if (sReauthedRequests.contains(GetRequestId(response.request()))) {
                                // A resent request got a second 401: re-authenticate the app, open
                                // the latch, and return null so OkHttp stops retrying and hands
                                // the 401 back.
                                AuthenticationUtility.AuthenticateApp();
                                // If we just reauthenticated but got another 401, we need
                                // to just release everything.

                                sReauthedRequests.remove(GetRequestId(response.request()));

                                sWaitingForAuthLatch.countDown();

                                return null;
                            } else {
                                // Refresh tokens first; if the header value is still the same
                                // afterwards, fall back to full app authentication.
                                AuthenticationUtility.RefreshTokens();
                                authPair = AuthenticationUtility.GetAuthorizationHeaderParms();
                                if (response.request().header(authPair.first).equals(authPair.second)) {
                                    AuthenticationUtility.AuthenticateApp();
                                    authPair = AuthenticationUtility.GetAuthorizationHeaderParms();
                                }

                                Request newRequest = response.request().newBuilder()
                                        .header(authPair.first, authPair.second)
                                        .build();

                                // Marks the resent request and holds all others on a new count-1
                                // latch until it finishes.
                                sReauthedRequests.add(GetRequestId(newRequest));
                                sWaitingForAuthLatch = new CountDownLatch(1);

                                return newRequest;
                            }
                        }
                    })
                    .addInterceptor(sApiInterceptor)
                    .addNetworkInterceptor(sNetworkInterceptor)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(logLevel))
                    .connectTimeout(300, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS)
                    .cache(sCache)
                    .build();

            //build retrofit object
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Adapters are registered in list order, so DateTime gets both its serializer and
            // deserializer.
            for(Pair<Class, Object> typeAdapter : sTypeAdapters) {
                gsonBuilder.registerTypeAdapter(typeAdapter.first, typeAdapter.second);
            }
            Gson gson = gsonBuilder.create();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClient)
                    .build();
        }
    }

    /**
     * Returns null when Init could not build a client, and the resetter is recorded only when a
     * service is returned.
     */
    protected static <TRetrofitService> TRetrofitService Create(Class<TRetrofitService> service, RetrofitServiceResetter resetter) {
        if (sRetrofit == null) {
            Init();
        }

        if (sRetrofit != null) {
            sServiceResetters.add(resetter);
            return sRetrofit.create(service);
        } else {
            return null;
        }
    }

    protected static void AddExpectedError(String route, List<Integer> errorCodes) {
        sExpectedErrorList.put(route, errorCodes);
    }

    /**
     * Each call rebuilds the client, so adapters added later reach only services created after the
     * call; earlier services stay bound to the old Retrofit.
     */
    public static void AddTypeAdapter(Class adaptedClass, Object adapter) {
        sTypeAdapters.add(new Pair(adaptedClass, adapter));
        Init();
    }

    /**
     * Nulling sRetrofit makes the next Create rebuild; each resetter is called before it is
     * removed from the front.
     */
    public static void RefreshServices() {
        sRetrofit = null;

        while(sServiceResetters.size() > 0) {
            RetrofitServiceResetter serviceResetter = sServiceResetters.get(0);
            serviceResetter.Reset();
            sServiceResetters.remove(0);
        }
    }

    public static Interceptor GetNetworkInterceptor() {
        return sNetworkInterceptor;
    }

    protected static String GetRequestId(Request request) {
        return request.method() + "." + request.url();
    }

    private static class StringConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, String> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (String.class.equals(type)) {
                return new Converter<ResponseBody, String>() {
                    @Override
                    public String convert(ResponseBody value) throws IOException {
                        // Removes every double quote, not only the enclosing pair: "\"a\"b\""
                        // becomes ab.
                        return value.string().replace("\"", "");
                    }
                };
            }
            return null;
        }

        @Override
        public Converter<String, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            if (String.class.equals(type)) {
                return new Converter<String, RequestBody>() {
                    @Override
                    public RequestBody convert(String value) throws IOException {
                        // String request bodies are sent raw as text/plain, without JSON quoting.
                        return RequestBody.create(MediaType.parse("text/plain"), value);
                    }
                };
            }
            return null;
        }
    }
}
