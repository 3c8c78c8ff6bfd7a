package com.mobvista.msdk.out;

/**
 * Stand-in for MobVista's frame of campaigns; the stand-in loads none.
 */
public class Frame {
}
