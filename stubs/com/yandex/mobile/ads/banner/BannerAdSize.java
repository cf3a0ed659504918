package com.yandex.mobile.ads.banner;

import android.content.Context;

/** Stand-in for the Yandex mobile ads banner size: the width in dp it was asked for. */
public final class BannerAdSize {

    public final int width;

    private BannerAdSize(int width) {
        this.width = width;
    }

    public static BannerAdSize stickySize(Context context, int width) {
        // Context is ignored and no height kept; the SDK's sticky size also has a height.
        return new BannerAdSize(width);
    }
}
