/*
 * Gson reads a race's outcome into these fields: reward as a string, winner as an int,
 * velocity_list as integers, and play_back as one PlayBack per entry.
 */
package com.brimevia.gameservice.game.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayResult {
    @SerializedName("reward")
    public String reward;

    @SerializedName("winner")
    public int winner;

    @SerializedName("velocity_list")
    public List<Integer> velocityList;

    @SerializedName("play_back")
    public List<PlayBack> playBacks;
}
