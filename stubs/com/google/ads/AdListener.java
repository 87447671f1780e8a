package com.google.ads;

/**
 * Stand-in for the ad SDK's ad listener, which cannot be had here: told when an ad has loaded
 * (onReceiveAd) and when it is gone (onFailedToReceiveAd).
 */
public interface AdListener {
    /**
     * The SDK's callbacks take an Ad argument.
     */
    void onReceiveAd();

    void onFailedToReceiveAd();
}
