package com.google.ads;

/**
 * Stand-in for the ad SDK's ad listener, which cannot be had here: told when an ad has loaded
 * (一) and when it is gone (右).
 */
public interface u96e8 {
    void 一();

    void 右();
}
