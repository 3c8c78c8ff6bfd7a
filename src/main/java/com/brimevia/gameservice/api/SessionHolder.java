/*
 * Keeps the channel in one static field. Set it before ClientConstants.ClientInfo is first loaded,
 * because that reads it only once.
 */
package com.brimevia.gameservice.api;

/**
 * 会话状态
 */
public class SessionHolder {
    private static String channel;

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String channel) {
        SessionHolder.channel = channel;
    }
}
