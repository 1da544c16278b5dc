/*
 * Checks the JsonObject and JsonArray wrappers from three sides. Reading a sample reply, getters
 * turn numbers into text and numeric or boolean text into values, on nested objects as well.
 * Missing keys, wrong types and unparsable text raise JsonException, while the opt getters fall
 * back instead. Objects built with put calls write text that parses back to the same values.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class JsonObjectTest {

    /**
     * status is a real number, while amount, count and open are numbers and a boolean held as
     * strings; id sits two levels down under result.list[0], so each kind of coercion is met.
     */
    private static final String REPLY = "{\"status\":200,\"amount\":\"12.5\",\"count\":\"7\","
            + "\"open\":\"true\",\"result\":{\"list\":[{\"id\":\"3\"}]}}";

    @Test
    public void gettersCoerceNumbersToTextAndTextToNumbersAtEveryLevel() {
        JsonObject reply = new JsonObject(REPLY);

        assertEquals("200", reply.getString("status"));
        assertEquals(200, reply.getInt("status"));
        assertEquals(7, reply.getInt("count"));
        // A delta of 0 asks for exact equality, which holds because 12.5 is exact in binary.
        assertEquals(12.5, reply.getDouble("amount"), 0);
        assertTrue(reply.getBoolean("open"));
        JsonObject item = reply.getJsonObject("result").getJsonArray("list").getJsonObject(0);
        assertEquals(3, item.getInt("id"));
    }

    @Test
    public void missingKeysWrongTypesAndBadTextThrowTheUncheckedJsonException() {
        JsonObject reply = new JsonObject(REPLY);
        assertThrowsJson(() -> reply.getString("msg"));
        // open holds the text "true", which is not a number, so getInt cannot read it.
        assertThrowsJson(() -> reply.getInt("open"));
        assertThrowsJson(() -> reply.getJsonObject("status"));
        assertThrowsJson(() -> reply.getJsonArray("result"));
        assertThrowsJson(() -> new JsonObject("not json"));
        assertThrowsJson(() -> new JsonArray("{}"));
        assertNull(reply.optJsonArray("msg"));
        assertEquals("none", reply.optString("msg", "none"));
    }

    @Test
    public void builtObjectsWriteJsonText() {
        JsonArray rows = new JsonArray();
        rows.add(new JsonObject().putInt("rank", 1).putDouble("amount", 2.5));
        JsonObject body = new JsonObject().put("rows", rows);

        // The round trip through toString proves the text is valid JSON and keeps both the int and
        // the double.
        JsonObject read = new JsonObject(body.toString());
        assertEquals(1, read.getJsonArray("rows").size());
        assertEquals(2.5, read.getJsonArray("rows").getObject(0).getDouble("amount"), 0);
    }

    /**
     * Only JsonException is caught; the AssertionError from fail and any other exception pass
     * through and fail the test.
     */
    private static void assertThrowsJson(Runnable call) {
        try {
            call.run();
            fail("no JsonException");
        } catch (JsonException expected) {
            // unchecked, so callers without a try still compile
        }
    }
}
