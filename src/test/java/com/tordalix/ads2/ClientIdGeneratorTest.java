/*
 * Creates 50 client ids. Each must be the player's id, then two five-character parts of digits and
 * lowercase letters, then the Android_official channel. Each part must also hold at least two
 * digits: "a1b2c" passes, "abcd1" fails. Repeating 50 times catches random parts that break the
 * rule only sometimes. Pattern.quote makes the player's id match literally.
 */
package com.tordalix.ads2;

import static org.junit.Assert.assertTrue;

import com.tordalix.BaseApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClientIdGeneratorTest {
    @Test
    public void idHoldsThePlayerTwoRandomPartsAndTheChannel() {
        Pattern id = Pattern.compile(Pattern.quote(BaseApplication.getInstance().getUserId())
                + "-([0-9a-z]{5})-([0-9a-z]{5})-Android_official");
        for (int i = 0; i < 50; i++) {
            String clientId = ClientIdGenerator.createClientId();
            Matcher matcher = id.matcher(clientId);
            assertTrue(clientId, matcher.matches());
            assertTrue(clientId, matcher.group(1).replaceAll("[^0-9]", "").length() >= 2);
            assertTrue(clientId, matcher.group(2).replaceAll("[^0-9]", "").length() >= 2);
        }
    }
}
