/*
 * Builds a client id of the form userId-xxxxx-xxxxx-Android_channel, where each x group is a
 * random five-character string with at least two digits. For user id 42 a result looks like
 * 42-a3k9z-7bq2m-Android_ followed by the session channel.
 */
package com.tordalix.ads2;

import com.tordalix.BaseApplication;
import com.tordalix.util.LogHelper;
import com.brimevia.gameservice.api.SessionHolder;

public class ClientIdGenerator{
    public static String createClientId(){
        String clientId = "";
        clientId += BaseApplication.getInstance().getUser().id + "-";
        clientId += randomString(false, 5) + "-";
        clientId += randomString(false, 5) + "-";
        clientId += "Android_" + SessionHolder.getChannel();

        LogHelper.log("", clientId);
        return clientId;
    }

    // Builds a random string that contains at least two digits.
    public static String randomString(boolean onlyDigit, int stringLength) {
        // The mixed set has 34 characters: ten digits and 24 letters. With onlyDigit the set is
        // just the ten digits, so every draw counts toward the two-digit minimum.
        String characters = onlyDigit ? "1234567890" : "1234567890abcdefghijkmnpqrstuvwxyz";

        int charactersLength = characters.length();
        int numrand = -1;
        String randomString = "";
        int count = 0;
        boolean again;
        do {
            again = false;
            randomString = "";
            count = 0;
            for (int i = 0; i < stringLength; ++i) {
                // Math.random is in [0,1), so with 34 characters the floored index runs from 0 to
                // 33 and never reaches the length.
                numrand = (int)Math.floor(Math.random() * charactersLength);
                char c = characters.charAt(numrand);
                if ((c >= '0') && (c <= '9'))
                    ++count;
                randomString += characters.charAt(numrand);
            }
            if (count < 2) {
                again = true;
            }
        } while(again);

        return randomString;
    }
}
