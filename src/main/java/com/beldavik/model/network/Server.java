/*
 * Builds the app's single Retrofit API once and hands it out. Each request passes through an
 * interceptor that copies it and sets the fixed headers, plus the token's serial when one is
 * stored. Bodies become objects through a Gson set up with the app's type adapters. Retrofit asks
 * converter factories in the order they are added, so String bodies reach the string factory
 * before Gson's. The call adapter turns each API method returning LiveData<ApiResponse<X>> into a
 * one-shot request that starts with its first observer.
 */
package com.beldavik.model.network;

import android.arch.lifecycle.LiveData;

import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.model.data.model.AccessToken;
import com.beldavik.model.data.model.AppImage;
import com.beldavik.model.data.model.Avatar;
import com.beldavik.model.data.model.Image;
import com.beldavik.model.manager.DataManagerImpl;
import com.beldavik.model.network.converters.AppImageJsonConverter;
import com.beldavik.model.network.converters.AvatarJsonConverter;
import com.beldavik.model.network.converters.ImageJsonConverter;
import com.beldavik.model.network.response.ApiResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.internal.bind.util.ISO8601Utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app, pointed at R.string.api_host. Every request carries the
 * app's headers, and the session's token serial once a token is stored. Bodies are JSON read with
 * the app's converters and ISO-8601 dates.
 */
public class Server {

    /**
     * Stays null until the first getInstance call builds it.
     */
    private static Server instance;

    private final API api;

    private Server() {
        // Reads the host from resources, so Timp's context must be set before the first
        // getInstance call.
        this(Timp.getContext().getString(R.string.api_host));
    }

    /**
     * baseUrl must end with "/".
     */
    Server(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // newBuilder copies the outgoing request, and header replaces any earlier
                    // value of the same name rather than adding a second one.
                    Request.Builder request = chain.request().newBuilder()
                            .header("API-ACCESS-KEY", API.ACCESS_KEY)
                            .header("APP-VERSION", Timp.getAppVersion())
                            .header("ACCEPT", "application/timp.v4");
                    // Read for each request, so a log in or log out counts from the next call on.
                    AccessToken accessToken = DataManagerImpl.getInstance().getCurrentAccessToken();
                    // With no token, as before log in, the serial header is left out entirely
                    // rather than sent empty.
                    if (accessToken != null)
                        request.header("ACCESS_TOKEN_SERIAL", accessToken.getSerial());
                    return chain.proceed(request.build());
                })
                .build();

        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Avatar.class, new AvatarJsonConverter())
                .registerTypeAdapter(Image.class, new ImageJsonConverter())
                .registerTypeAdapter(AppImage.class, new AppImageJsonConverter())
                .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> {
                    try {
                        // Parses from the start of the string. Text that ISO8601Utils cannot read
                        // throws ParseException.
                        return ISO8601Utils.parse(json.getAsString(), new ParsePosition(0));
                    } catch (ParseException e) {
                        // Rethrown as the exception Gson uses for bad input, so the conversion
                        // fails and the call ends through onFailure.
                        throw new JsonParseException(e);
                    }
                })
                .create();

        // The string factory goes first because GsonConverterFactory accepts every type and,
        // placed ahead, would take String bodies too.
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new StringConverterFactory(gson))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build()
                .create(API.class);
    }

    /**
     * Synchronized so two threads calling at once cannot both build a client.
     */
    public static synchronized Server getInstance() {
        if (instance == null) {
            instance = new Server();
        }
        return instance;
    }

    public API getApi() {
        return api;
    }

    /**
     * Reads a Call<String> body: a JSON string literal is decoded, any other text is taken as it
     * is (the terms of service are HTML).
     */
    private static class StringConverterFactory extends Converter.Factory {
        private final Gson gson;

        StringConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Returning null lets Retrofit try the next factory, Gson, for every other type.
            if (type != String.class)
                return null;
            return (Converter<ResponseBody, String>) body -> {
                String text = body.string();
                // For example a body of "Hi" with its quotes becomes Hi, while <p>Hi</p> is
                // returned unchanged. body.string() reads the whole body into memory.
                return text.startsWith("\"") ? gson.fromJson(text, String.class) : text;
            };
        }
    }

    /**
     * Makes LiveData<ApiResponse<T>> methods: the call starts when the LiveData first gets an
     * observer and runs once; its answer or failure becomes the LiveData's only value.
     */
    private static class LiveDataCallAdapterFactory extends CallAdapter.Factory {

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Null hands methods with any other return type to Retrofit's other adapters.
            if (getRawType(returnType) != LiveData.class)
                return null;
            // For LiveData<ApiResponse<Ticket>>, apiResponseType is ApiResponse<Ticket> and
            // bodyType is Ticket. Both must be parameterized, since a raw LiveData or ApiResponse
            // fails this cast with ClassCastException.
            Type apiResponseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            Type bodyType = getParameterUpperBound(0, (ParameterizedType) apiResponseType);
            return new CallAdapter<Object, LiveData<ApiResponse<Object>>>() {
                @Override
                public Type responseType() {
                    // Tells Retrofit to convert the body to the inner type, Ticket in the example,
                    // not to ApiResponse.
                    return bodyType;
                }

                @Override
                public LiveData<ApiResponse<Object>> adapt(Call<Object> call) {
                    return new LiveData<ApiResponse<Object>>() {
                        // Kept per LiveData, so an observer leaving and another arriving
                        // reactivates it without sending the request again. A Retrofit Call cannot
                        // be enqueued twice anyway.
                        private final AtomicBoolean started = new AtomicBoolean(false);

                        @Override
                        protected void onActive() {
                            if (started.compareAndSet(false, true)) {
                                // The request runs off the main thread. postValue may be called
                                // from any thread and delivers to observers on the main thread.
                                call.enqueue(new Callback<Object>() {
                                    @Override
                                    public void onResponse(Call<Object> call, Response<Object> response) {
                                        // Non-2xx answers land here too, and
                                        // ApiResponse.isSuccessful tells them apart.
                                        postValue(new ApiResponse<>(response));
                                    }

                                    @Override
                                    public void onFailure(Call<Object> call, Throwable t) {
                                        // Reached when no answer came, or when the body could not
                                        // be converted, such as a bad date.
                                        postValue(new ApiResponse<>(t));
                                    }
                                });
                            }
                        }
                    };
                }
            };
        }
    }
}
