/*
 * Gson fills these public fields from the server's snake_case game_info keys. totalDistance
 * arrives as a string and odds as a double; any key that is absent leaves its field at 0 or null.
 */
package com.brimevia.gameservice.game.remote.model;

import com.google.gson.annotations.SerializedName;

public class GameInfo {
    @SerializedName("base_velocity")
    public int baseVelocity;

    @SerializedName("total_distance")
    public String totalDistance;

    @SerializedName("car_number")
    public int carNumber;

    @SerializedName("start_distance")
    public int startDistance;

    @SerializedName("odds")
    public double odds;

    @SerializedName("coin_cost")
    public int coinCost;

    @SerializedName("max_lever")
    public int maxLever;

    @SerializedName("item_delta_distance")
    public int itemDeltaDistance;
}
