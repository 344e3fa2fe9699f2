package com.seldafen.requ;

import android.util.Log;

import b.q.b_2;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.Map;

/**
 * This is derived from Application class. This one is created before any other ones are created.
 * This is used to initialize AppsFlyer with the app.
 */
public class SelneTraApp extends b_2 {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after the base onCreate and before any AppsFlyer setup.
        AppInitializer.initialize(this);
        // Every callback only logs; attribution data is not stored or passed on.
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            // called when the app is opened from an attribution link.
            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                for (String attrName : conversionData.keySet())
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
            }
            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d("LOG_TAG", "error onAttributionFailure : " + errorMessage);
            }
            // called when getting the conversion data fails.
            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d("LOG_TAG", "error getting conversion data: " + errorMessage);
            }
            // called after conversion data is received from servers.
            // conversionData is a map
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                for (String attrName : conversionData.keySet())
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
            }
        };

        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, getApplicationContext());
        // Must be set before start: launch data is held back until a customer user id is supplied,
        // for example after login.
        AppsFlyerLib.getInstance().waitForCustomerUserId(true);   // Wait for user to login
        AppsFlyerLib.getInstance().setDebugLog(false);
        // Called last so that init and the debug-log setting apply to the first launch event.
        AppsFlyerLib.getInstance().start(this);
    }
}
