package com.google.ads;

/**
 * Stand-in for the ad SDK's internal round interface, which cannot be had here: each round class
 * of this package overrides one of these steps; the others do nothing.
 */
interface BlockTransform {
    default void transform(byte[] input, byte[] output) {
    }

    default void process(byte[] input, byte[] output) {
    }

    default void mix(byte[] input, byte[] output) {
    }

    default void transformBlock(byte[] input, byte[] output) {
    }
}
