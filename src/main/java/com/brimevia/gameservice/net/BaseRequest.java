/*
 * Common JSON fields sent with every request, named by the Gson annotations. The no-argument
 * constructor fills in the client id, the fixed version "1.0" and the current time in
 * milliseconds. The action constructor also sets the action name.
 */
package com.brimevia.gameservice.net;

import com.google.gson.annotations.SerializedName;

import com.brimevia.gameservice.common.device.ClientConstants;

public class BaseRequest {
    @SerializedName("client_name")
    public String clientName;

    @SerializedName("client_version")
    public String clientVersion;

    @SerializedName("timestamp")
    public long timestamp;

    @SerializedName("action")
    public String action;

    public BaseRequest()
    {
        this.clientName = ClientConstants.ClientInfo.clientId;
        this.clientVersion = "1.0";
        this.timestamp = (System.currentTimeMillis());
    }

    public BaseRequest(String action)
    {
        this();
        this.action = action;
    }
}
