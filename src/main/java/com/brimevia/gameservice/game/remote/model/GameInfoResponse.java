/*
 * Gson reads the server's data.game_info envelope into these nested classes; a missing level
 * leaves its field null.
 */
package com.brimevia.gameservice.game.remote.model;

import com.google.gson.annotations.SerializedName;

public class GameInfoResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("game_info")
        public GameInfo gameInfo;
    }
}
