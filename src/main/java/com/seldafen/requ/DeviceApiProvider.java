package com.seldafen.requ;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.seldafen.web.googmsg.deviceApi.DeviceApi;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

/**
 * Builds the Endpoints DeviceApi client for a user. The root URL is the setting named by
 * ROOT_URL_SETTING (a system property), else DeviceApi.DEFAULT_ROOT_URL.
 */
public class DeviceApiProvider {

    /**
     * Points both Endpoints clients (deviceApi and surveyApi) at one other root URL, such as a
     * local stand-in: "http://127.0.0.1:8080/_ah/api/". Unset, each keeps its own default.
     */
    public static final String ROOT_URL_SETTING = "com.seldafen.endpoints.rootUrl";

    static String rootUrl(String defaultRootUrl) {
        return System.getProperty(ROOT_URL_SETTING, defaultRootUrl);
    }

    /**
     * Each request carries the user's Firebase ID token as a Bearer token; a null user sends none.
     * The token is fetched when a request is built, so that runs off the main thread.
     */
    static HttpRequestInitializer bearerToken(final FirebaseUser user) {
        return request -> {
            if (user == null) {
                return;
            }
            Task<GetTokenResult> task = user.getIdToken(false);
            try {
                GetTokenResult result = task.isComplete() ? task.getResult() : Tasks.await(task);
                request.getHeaders().setAuthorization("Bearer " + result.getToken());
            } catch (ExecutionException | InterruptedException e) {
                throw new IOException("No ID token for the signed-in user", e);
            }
        };
    }

    public DeviceApi getDeviceApi(FirebaseUser user) {
        return new DeviceApi.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), bearerToken(user))
                .setRootUrl(rootUrl(DeviceApi.DEFAULT_ROOT_URL))
                .build();
    }
}
