package com.yandex.mobile.ads.common;

/** Stand-in for the Yandex mobile ads request: it carries nothing. */
public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
