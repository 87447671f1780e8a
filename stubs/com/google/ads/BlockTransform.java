package com.google.ads;

/**
 * Stand-in for the ad SDK's internal round interface, which cannot be had here: the one step that
 * each round class of this package overrides.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
