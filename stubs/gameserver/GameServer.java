package gameserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the game server, on this machine: answers RemoteService's two POSTs.
 * /game/info gives the settings of the games asked for; /game/play races the cars with the bets in
 * "data" (levers per car) and pays the levers bet on the winner times coin cost times odds.
 */
public class GameServer {
    private static final String GAME = "Flycar";
    private static final int BASE_VELOCITY = 10;
    private static final int TOTAL_DISTANCE = 1000;
    private static final int CAR_NUMBER = 3;
    private static final double ODDS = 3.0;
    private static final int COIN_COST = 20;
    private static final int MAX_LEVER = 5;
    private static final int ITEM_DELTA_DISTANCE = 50;
    private static final int ITEM_KINDS = 3;

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer server;

    public GameServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/game/info", new Route() {
            @Override
            Object answer(JsonObject body) {
                return gameInfo(body);
            }
        });
        server.createContext("/game/play", new Route() {
            @Override
            Object answer(JsonObject body) {
                return play(body);
            }
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private Object gameInfo(JsonObject body) {
        if (!body.has("games") || !Arrays.asList(body.get("games").getAsString().split(",")).contains(GAME)) {
            return null;
        }
        Map<String, Object> info = new HashMap<>();
        info.put("base_velocity", BASE_VELOCITY);
        info.put("total_distance", String.valueOf(TOTAL_DISTANCE));
        info.put("car_number", CAR_NUMBER);
        info.put("start_distance", 0);
        info.put("odds", ODDS);
        info.put("coin_cost", COIN_COST);
        info.put("max_lever", MAX_LEVER);
        info.put("item_delta_distance", ITEM_DELTA_DISTANCE);
        Map<String, Object> data = new HashMap<>();
        data.put("game_info", info);
        return Map.of("data", data);
    }

    private Object play(JsonObject body) {
        String[] bets = body.has("data") ? body.get("data").getAsString().split(",") : new String[0];
        if (bets.length != CAR_NUMBER) {
            return null;
        }
        int[] levers = new int[CAR_NUMBER];
        for (int car = 0; car < CAR_NUMBER; car++) {
            levers[car] = Integer.parseInt(bets[car].trim());
            if (levers[car] < 0 || levers[car] > MAX_LEVER) {
                return null;
            }
        }
        List<Integer> velocities = new ArrayList<>();
        int winner = 0;
        for (int car = 0; car < CAR_NUMBER; car++) {
            velocities.add(BASE_VELOCITY + random.nextInt(BASE_VELOCITY));
            if (velocities.get(car) > velocities.get(winner)) {
                winner = car;
            }
        }
        // The race ends when the winner crosses the line; each car's trace is its distance every second
        int seconds = (TOTAL_DISTANCE + velocities.get(winner) - 1) / velocities.get(winner);
        List<Map<String, Object>> playBacks = new ArrayList<>();
        for (int car = 0; car < CAR_NUMBER; car++) {
            StringBuilder trace = new StringBuilder("0");
            for (int second = 1; second <= seconds; second++) {
                trace.append(',').append(Math.min(TOTAL_DISTANCE, second * velocities.get(car)));
            }
            Map<String, Object> playBack = new HashMap<>();
            playBack.put("coordinate", Math.min(TOTAL_DISTANCE, seconds * velocities.get(car)));
            playBack.put("trace", trace.toString());
            playBack.put("item", random.nextInt(ITEM_KINDS));
            playBacks.add(playBack);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("reward", String.valueOf((int) (levers[winner] * COIN_COST * ODDS)));
        result.put("winner", winner);
        result.put("velocity_list", velocities);
        result.put("play_back", playBacks);
        return result;
    }

    /** A POST with a JSON body, answered with JSON; null from answer means the request is not served. */
    private abstract class Route implements HttpHandler {
        abstract Object answer(JsonObject body);

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            Object answer = null;
            int code = 405;
            if ("POST".equals(exchange.getRequestMethod())) {
                try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                    answer = answer(gson.fromJson(in, JsonObject.class));
                } catch (RuntimeException e) {
                    answer = null;
                }
                code = answer == null ? 400 : 200;
            }
            byte[] bytes = answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
