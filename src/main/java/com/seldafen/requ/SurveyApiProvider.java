package com.seldafen.requ;

import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.firebase.auth.FirebaseUser;
import com.seldafen.web.googmsg.surveyApi.SurveyApi;

/**
 * Builds the Endpoints SurveyApi client for a user, or for no user when it is null. The root URL
 * comes from the same setting as DeviceApiProvider's.
 */
public class SurveyApiProvider {

    public SurveyApi getSurveyApi(FirebaseUser user) {
        return new SurveyApi.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), DeviceApiProvider.bearerToken(user))
                .setRootUrl(DeviceApiProvider.rootUrl(SurveyApi.DEFAULT_ROOT_URL))
                .build();
    }
}
