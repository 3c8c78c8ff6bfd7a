/*
 * The body of a play request. BaseRequest receives the action name "play", and data carries the
 * bets as given, for example "2,0,1".
 */
package com.brimevia.gameservice.game.remote.model;

import com.google.gson.annotations.SerializedName;

import com.brimevia.gameservice.net.BaseRequest;

public class PlayRequest extends BaseRequest {
    /** The levers bet on each car, comma separated. */
    @SerializedName("data")
    public String data;

    public PlayRequest(String data) {
        super("play");
        this.data = data;
    }
}
