package app.net;

import app.memoir.ui.CallbackHub;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.Excluder;
import com.google.gson.v_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {

    /**
     * Builds a Gson with default settings: no custom adapters or instance creators, identity field
     * names and the default long policy.
     */
    public static GsonConverterFactory createDefault() {
        Excluder excluder = Excluder.f;
        LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        ToNumberPolicy objectToNumber = com.google.gson.i_2.l;
        ToNumberPolicy numberToNumber = com.google.gson.i_2.m;
        // Reserves three slots beyond the registered factories. Both lists are empty here, so the
        // capacity is 3.
        int capacity = hierarchyFactories.size() + factories.size() + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        // Reversed so that factories registered later take precedence. Hierarchy factories follow,
        // also reversed.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        com.google.gson.i_2 gson = new com.google.gson.i_2(excluder, namingPolicy, instanceCreators, false, true,
                longPolicy, allFactories, objectToNumber, numberToNumber);
        return new GsonConverterFactory(gson);
    }

    public final com.google.gson.i_2 gson;

    public GsonConverterFactory(com.google.gson.i_2 gson) {
        this.gson = gson;
    }

    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        app.typeinfo.TypeReference<?> typeReference = new app.typeinfo.TypeReference<>(type);
        com.google.gson.i_2 gson = this.gson;
        // The adapter is resolved once for each type when Retrofit asks for a converter, not on
        // every call.
        v_2 adapter = gson.c(typeReference);
        return new GsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        app.typeinfo.TypeReference<?> typeReference = new app.typeinfo.TypeReference<>(type);
        com.google.gson.i_2 gson = this.gson;
        v_2 adapter = gson.c(typeReference);
        return new CallbackHub(adapter);
    }
}
