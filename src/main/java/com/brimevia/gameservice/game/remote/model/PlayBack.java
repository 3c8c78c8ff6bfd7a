/*
 * Gson fills one PlayBack for each play_back entry of a PlayResult; absent keys leave 0 or null.
 */
package com.brimevia.gameservice.game.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * One car's part of the race replay.
 */
public class PlayBack {
    @SerializedName("coordinate")
    public int coordinate;

    @SerializedName("trace")
    public String trace;

    @SerializedName("item")
    public int item;
}
