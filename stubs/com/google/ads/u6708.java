package com.google.ads;

/**
 * Stand-in for the ad SDK's internal round interface, which cannot be had here: the one step that
 * u5b50 and u5c71 override.
 */
interface u6708 {
    void 一(byte[] input, byte[] output);
}
