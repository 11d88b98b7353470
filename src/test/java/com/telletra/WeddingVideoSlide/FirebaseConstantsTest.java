/*
 * Checks that the default remote values hold exactly four keys, each mapped to 1, and that every
 * call builds a new map rather than sharing one.
 */
package com.telletra.WeddingVideoSlide;

import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

public class FirebaseConstantsTest {

    @Test
    public void defaultsGiveEveryRequestOneInANewMap() {
        HashMap<String, Object> defaults = FirebaseConstants.getDefaultValues();
        assertEquals(4, defaults.size());
        assertEquals(1, defaults.get("ALL_REQUEST_MORE_APP"));
        assertEquals(1, defaults.get("WEDDING_VIDEO_SLIDE_REQUEST_CHECK_UPDATE_APP"));
        assertEquals(1, defaults.get("WEDDING_VIDEO_SLIDE_REQUEST_NAVIGATE_AD"));
        assertEquals(1, defaults.get("WEDDING_VIDEO_SLIDE_REQUEST_LIST_STICKER"));
        assertNotSame(defaults, FirebaseConstants.getDefaultValues());
    }
}
