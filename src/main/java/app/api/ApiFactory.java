package app.api;

import app.net.ApiClient;

/**
 * Holds the draft service, built once from the shared plain client.
 */
public final class ApiFactory {
    public static volatile DraftApi service;

    private ApiFactory() {
    }

    public static DraftApi getService() {
        if (service == null) {
            synchronized (ApiFactory.class) {
                if (service == null) {
                    service = ApiClient.getInstance().plainRetrofit.create(DraftApi.class);
                }
            }
        }
        return service;
    }
}
