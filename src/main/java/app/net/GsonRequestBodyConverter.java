package app.net;

import app.jsonstream.JsonWriter;

import com.google.gson.v_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.l0_2;
import okhttp3.y_2;

import okio.ByteString;

import retrofit2.Converter;

/**
 * Serializes a request object to UTF-8 JSON in memory and wraps the bytes as a JSON request body.
 */
public final class GsonRequestBodyConverter implements Converter {

    public static final y_2 jsonMediaType = y_2.b("application/json; charset=UTF-8");
    public static final Charset utf8 = Charset.forName("UTF-8");

    public final com.google.gson.i_2 gson;
    public final v_2 adapter;

    public GsonRequestBodyConverter(com.google.gson.i_2 gson, v_2 adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final l0_2 convert(Object value) throws IOException {
        okio.g_2 buffer = new okio.g_2();
        OutputStreamWriter writer = new OutputStreamWriter(new okio.e_2(buffer), utf8);
        JsonWriter jsonWriter = gson.e(writer);
        adapter.c(jsonWriter, value);
        // Closing flushes the writer into the buffer. Reading the bytes before this could lose the
        // tail.
        jsonWriter.close();
        return l0_2.create(jsonMediaType, new ByteString(buffer.D()));
    }
}
