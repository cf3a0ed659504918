package app.aidl;

/** Parcel codec of the Binder proxies; reading loaded initialises the class. */
public final class ParcelCodec {

    public static int loaded = 1;
}
