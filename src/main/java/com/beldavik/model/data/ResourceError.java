/*
 * Turns a failed Retrofit response into an error type and a readable message. The constructor
 * reads the error body and expects a JSON object whose errors array of strings becomes a
 * comma-joined message. It then classifies the error from the HTTP code and optional payment
 * fields. A JSON parse failure or an IO failure instead sets the matching exception type and a
 * null message.
 */
package com.beldavik.model.data;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldavik.util.LogUtils;
import com.beldavik.util.Objects;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ResourceError {
    private static final String ARG_PAYMENT_METHOD_ERROR = "payment_method_error";

    private Type errorType;
    private String errorMessage;

    public ResourceError(Response error) {
        try {
            // The raw body text is kept only until it is replaced by the joined error list below.
            errorMessage = error.errorBody().string();
            JSONObject jsonObject = new JSONObject(errorMessage);

            TypeToken<ArrayList<String>> token = new TypeToken<ArrayList<String>>() {
            };
            // A missing "errors" key throws JSONException and ends in the JSON_EXCEPTION branch.
            // For example, {"errors":["a","b"]} gives the message "a, b".
            ArrayList<String> errors = new Gson().fromJson(jsonObject.get("errors").toString(), token.getType());
            errorMessage = TextUtils.join(", ", errors);
            String statusMessage = null;
            try {
                // Any failure here, including a missing object or key, leaves statusMessage null,
                // which then never matches "requires_action".
                statusMessage = jsonObject.getJSONObject("suscription_payment").getString("status_message");
            } catch (Exception e) {
                // The payment status is optional in the error body
            }

            // Order matters: requires_action is checked before the payment_method_error flag, so a
            // 400 with both yields REQUIERES_ACTION. Any code other than 400 falls through to
            // UNKNONW.
            if (error.code() == 400 && Objects.equals(statusMessage, "requires_action")) {
                errorType = Type.REQUIERES_ACTION;
            } else if (error.code() == 400 && jsonObject.optBoolean(ARG_PAYMENT_METHOD_ERROR)) {
                errorType = Type.PAYMENT_METHOD_ERROR;
            } else {
               errorType = Type.UNKNONW;
            }

        } catch (JSONException e) {
            LogUtils.d("Unable to get error (JSONException)");
            errorType = Type.JSON_EXCEPTION;
            errorMessage = null;
        } catch (IOException e) {
            LogUtils.d("Unable to get error (IOException)");
            errorType = Type.IO_EXCEPTION;
            errorMessage = null;
        }
    }

    public Type getErrorType() {
        return errorType;
    }

    @Nullable
    public String getErrorMessage() {
       return errorMessage;
    }

    public enum Type {
        PAYMENT_METHOD_ERROR,
        REQUIERES_ACTION,
        JSON_EXCEPTION,
        IO_EXCEPTION,
        UNKNONW,
    }
}
