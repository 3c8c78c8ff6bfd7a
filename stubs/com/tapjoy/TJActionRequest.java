package com.tapjoy;

/**
 * Stand-in for Tapjoy's purchase or reward request; the stand-in makes none.
 */
public interface TJActionRequest {
}
