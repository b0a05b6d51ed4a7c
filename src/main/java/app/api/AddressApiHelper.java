package app.api;

import app.net.ApiClient;

/**
 * Holds the address service, built once from the shared plain client.
 */
public final class AddressApiHelper {
    public static volatile AddressApi api;

    private AddressApiHelper() {
    }

    public static AddressApi getApi() {
        if (api == null) {
            synchronized (AddressApiHelper.class) {
                if (api == null) {
                    api = ApiClient.getInstance().plainRetrofit.create(AddressApi.class);
                }
            }
        }
        return api;
    }
}
