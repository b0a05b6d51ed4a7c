/*
 * Supplies Retrofit converters from one shared Gson, using the adapter Gson resolves for the
 * declared type. Request bodies go through GsonRequestBodyConverter, and response bodies go
 * through a CallbackHub built with that adapter.
 */
package app.net;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import retrofit2.Converter;
import retrofit2.Retrofit;
import app.memoir.ui.CallbackHub;

public final class GsonConverterFactory extends Converter.Factory {

    public static GsonConverterFactory createDefault() {
        Excluder excluder = Excluder.DEFAULT;
        LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
        // IDENTITY means JSON keys must match Java field names exactly, with no case conversion.
        FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        // Numbers inside untyped Object or Map values become Double, so an id of 42 reads back as
        // 42.0.
        ToNumberPolicy objectToNumber = ToNumberPolicy.DOUBLE;
        // Fields declared as Number keep their original digits until read, so 12345678901234567890
        // is not rounded.
        ToNumberPolicy numberToNumber = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        int capacity = hierarchyFactories.size() + factories.size() + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        // Gson settings not set here keep their defaults, such as leaving nulls out of output and
        // escaping HTML characters.
        Gson gson = new GsonBuilder().setFieldNamingPolicy(namingPolicy).setLongSerializationPolicy(longPolicy)
                .setObjectToNumberStrategy(objectToNumber).setNumberToNumberStrategy(numberToNumber).create();
        return new GsonConverterFactory(gson);
    }

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeToken<?> typeReference = TypeToken.get(type);
        // Retrofit calls this once per service method; Gson caches adapters, so a repeated type is
        // resolved only once.
        Gson gson = this.gson;
        TypeAdapter adapter = gson.getAdapter(typeReference);
        return new GsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeToken<?> typeReference = TypeToken.get(type);
        Gson gson = this.gson;
        TypeAdapter adapter = gson.getAdapter(typeReference);
        return new CallbackHub(adapter);
    }
}
