/*
 * Drives the plug-in through StandInServer as players would. Each test builds a new server with
 * alice and bob as operators, types command lines for them and advances ticks. It then checks the
 * chat lines each player received, where a played sound appears as a "sound NAME volume pitch"
 * line.
 */
package me.solbetix.emotionsplusplus;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.util.*;
import org.junit.Test;
import standin.StandInServer;

public class EmotionsTest {
    final StandInServer server;

    public EmotionsTest() throws Exception {
        server = new StandInServer();
        server.type("op alice");
        server.type("op bob");
    }

    List<String> heard(String name) {
        return server.player(name).received;
    }

    @Test
    public void enableAndDisableAreLogged() {
        List<String> log = new ArrayList<>();
        // ArrayList.add always returns true, so the filter rejects every record: it keeps the
        // message text and stops the logger from printing it.
        server.getLogger().setFilter(record -> !log.add(record.getMessage()));
        server.plugin.onEnable();
        server.plugin.onDisable();
        // Logger.getLogger("Server") hands every server the same named logger, so the filter must
        // be removed or it would keep swallowing records in later tests.
        server.getLogger().setFilter(null);
        assertEquals(asList("\u00a7aEmotionsPlusPlus enabled!", "\u00a7cEmotionsPlusPlus disabled!"), log);
    }

    @Test
    public void eachEmoteBroadcastsAndPlaysItsSoundToTheSender() throws Exception {
        String[][] emotes = {{"facepalm", "has facepalmed!", "HURT_FLESH"}, {"fp", "has facepalmed!", "HURT_FLESH"},
                {"cry", "is crying!", "WATER"}, {"swag", "is feeling swaggy!", "FIRE_IGNITE"},
                {"yolo", "just yolo'd it!", "LEVEL_UP"}};
        for (String[] emote : emotes) {
            // Each emote gets a fresh server because alice's cooldown, shown in the next test,
            // would otherwise refuse her second emote.
            EmotionsTest test = new EmotionsTest();
            test.server.type("alice " + emote[0]);
            String broadcast = "\u00a79alice " + emote[1];
            // Only the sender hears the sound line, with volume 1.0 and pitch 0.0, while bob gets
            // just the broadcast.
            assertEquals(asList(broadcast, "sound " + emote[2] + " 1.0 0.0"), test.heard("alice"));
            assertEquals(asList(broadcast), test.heard("bob"));
        }
    }

    @Test
    public void oneCooldownHoldsEveryEmoteOfThatPlayerFor100Ticks() {
        server.type("alice facepalm");
        heard("alice").clear();
        // Ninety-nine ticks keeps the server one tick short of the 100-tick cooldown.
        for (int tick = 0; tick < 99; tick++) {
            server.tick();
        }
        for (String emote : asList("facepalm", "fp", "cry", "swag", "yolo")) {
            server.type("alice " + emote);
        }
        // All five commands are refused, even those alice has not used yet, so the cooldown is
        // shared per player rather than per emote.
        assertEquals(Collections.nCopies(5, "\u00a7cPlease wait a while before using this command again."), heard("alice"));
        // Bob is not held by alice's cooldown, and the following tick, the 100th, frees alice.
        server.type("bob cry");
        server.tick();
        server.type("alice yolo");
        // The list from index 5 to 8 skips the five refusals; bob's broadcast also reaches alice.
        assertEquals(asList("\u00a79bob is crying!", "\u00a79alice just yolo'd it!", "sound LEVEL_UP 1.0 0.0"),
                heard("alice").subList(5, 8));
    }

    @Test
    public void aPlayerWhoIsNoOperatorIsRefused() {
        // Carol joins by name but was never given operator status, so hasPermission is false for
        // her.
        server.type("carol swag");
        assertEquals(asList("\u00a7cYou don't have the correct permissions!"), heard("carol"));
        assertEquals(asList(), heard("alice"));
    }
}
