package com.melleno.iejdnvhr.data.api;

import com.melleno.iejdnvhr.data.AppConstants;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the AppApi built by Retrofit on AppConstants.Base_Url_Test.
 */
public class ApiManager {

    private static AppApi appApi;
    /**
     * The URL appApi was built on, compared with Base_Url_Test on every call.
     */
    private static String baseUrl;

    /**
     * The instance is built again whenever Base_Url_Test differs from the URL it was built on.
     */
    public static synchronized AppApi getInstance() {
        if (appApi == null || !AppConstants.Base_Url_Test.equals(baseUrl)) {
            baseUrl = AppConstants.Base_Url_Test;
            // Retrofit.Builder throws IllegalArgumentException for a base URL whose path does not
            // end in "/".
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            appApi = retrofit.create(AppApi.class);
        }
        // A caller that kept an older instance still sends to the old URL.
        return appApi;
    }
}
