/*
 * Extends Date so a point in time is written as UTC ISO 8601 to the second and read back by Gson.
 * toString formats through a formatter from MakeFormat, the serializer writes that text as a JSON
 * string, and the deserializer parses the same pattern back into milliseconds.
 */
package com.qualalix.core_sdk;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A point in time that goes to and from JSON and query strings as ISO 8601, such as
 * "2019-05-01T14:00:00Z".
 */
public class DateTime extends Date {
    /** Now. */
    public DateTime() {
    }

    public DateTime(long inTime) {
        super(inTime);
    }

    /**
     * A new formatter is made on each call, so no SimpleDateFormat, which is not thread-safe, is
     * shared. The pattern has no milliseconds, so 14:00:00.750 comes back as 14:00:00.000.
     */
    private static SimpleDateFormat MakeFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
        // With UTC, XXX writes the offset as Z. Parsing also accepts an offset such as +02:00 and
        // turns it into the same instant.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    @Override
    public String toString() {
        return MakeFormat().format(this);
    }

    public static class DateTimeSerializer implements JsonSerializer<DateTime> {
        @Override
        public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.toString());
        }
    }

    public static class DateTimeDeserializer implements JsonDeserializer<DateTime> {
        @Override
        public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                // A malformed string becomes a JsonParseException, which fails the Gson parse.
                return new DateTime(MakeFormat().parse(json.getAsString()).getTime());
            } catch (ParseException e) {
                throw new JsonParseException(e);
            }
        }
    }
}
