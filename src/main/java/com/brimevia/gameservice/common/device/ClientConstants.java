/*
 * The client id is "Android_" plus the channel, read once when the class is initialised; an unset
 * channel yields "Android_null".
 */
package com.brimevia.gameservice.common.device;

import com.brimevia.gameservice.api.SessionHolder;

public class ClientConstants
{
    public static final class ClientInfo
    {
        private static final String platform = SessionHolder.getChannel();
        public static final String clientId = "Android_" + platform;
    }
}
