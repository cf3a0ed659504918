/*
 * Declares one shared ApiFeature named "app_set_id", exposed on its own and as the only entry of
 * the all array.
 */
package app.parcel;

import app.common.ApiFeature;

public abstract class AppSetIdKeys {

    public static final ApiFeature appSetId;

    public static final ApiFeature[] all;

    static {
        ApiFeature feature = new ApiFeature("app_set_id");
        appSetId = feature;
        all = new ApiFeature[]{feature};
    }
}
