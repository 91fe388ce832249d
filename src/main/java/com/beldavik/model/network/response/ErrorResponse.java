/*
 * Wraps a failed or unanswered Retrofit call with what is needed to react to it and log it: the
 * parsed JSON error body and its "errors" string list, the status code and response headers, and
 * the request's method, URL, headers and body text. The first constructor is for calls that
 * received an HTTP error response. The second is for calls with no response; it records only URL
 * and headers and leaves the code null. Callers branch on the predicates (login, terms,
 * maintenance, authentication) and keep the original call and callback to retry or forward.
 */
package com.beldavik.model.network.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Headers;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("all")
public class ErrorResponse<T> {

    // region Members
    private ArrayList<String> errors;
    /**
     * Holds the whole error body as JSON; it stays null when the body is not a JSON object.
     */
    private JSONObject error;
    /**
     * Holds the HTTP status. It is null when the no-response constructor is used, and the
     * predicates below then report both a maintenance issue and an authentication issue.
     */
    private Integer code;
    private Headers responseHeaders;
    private String url;
    private String method;
    private String body;
    private Headers headers;
    private final Call call;
    private Callback<T> callback;
    // endregion

    public ErrorResponse(Call call, Response response, Callback<T> callBack) throws IOException {
        callback = callBack;

        // region Read response error body
        try {
            // string() consumes the one-shot OkHttp error body, so afterwards its content is only
            // available through this object.
            error = new JSONObject(response.errorBody().string());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Expects "errors" to be a JSON array of strings, such as {"errors":["Name is
            // blank"]}. When error is null or has no such key, errors stays null and getMessage
            // falls back to a generic text.
            errors = new Gson().fromJson(error.get("errors").toString(), new TypeToken<ArrayList<String>>() {
            }.getType());
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        code = response.code();
        responseHeaders = response.headers();
        // endregion

        this.call = call;

        // region Read call request
        try {
            method = call.request().method();
            try {
                call.request().body();
                // A RequestBody can only be read by writing it to a sink, so it is copied into an
                // in-memory buffer to get the UTF-8 text that getReport prints.
                Buffer buffer = new Buffer();
                if (call.request().body() != null) {
                    call.request().body().writeTo(buffer);
                    body = buffer.readUtf8();
                } else {
                    body = null;
                }
            } catch (IOException e) {
                body = null;
            }
            url = call.request().url().toString();
            headers = call.request().headers();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // endregion
    }

    public ErrorResponse(Call call, Callback<T> callback) {
        this.call = call;
        this.callback = callback;

        // region Read call request
        try {
            url = call.request().url().toString();
            headers = call.request().headers();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // endregion
    }

    private ArrayList<String> getErrors() {
        return errors;
    }

    public JSONObject getError() {
        return error;
    }

    public Integer getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public Headers getHeaders() {
        return headers;
    }

    /**
     * Joins every message with a trailing newline: ["a","b"] gives "a\nb\n", and an empty list
     * gives "". When errors is null the loop throws, and the message becomes the unhandled-error
     * text followed by the code in brackets, such as "[500]" or "[null]".
     */
    public String getMessage() {
        String message;
        try {
            message = "";
            for (String error : getErrors()) {
                message += (error + "\n");
            }
        } catch (NullPointerException e) {
            message = Timp.getContext().getString(R.string.info_message_unhandled_error) + "[" + code + "]";
            e.printStackTrace();
        }
        return message;
    }

    /**
     * True only when the server answered with a status and a parseable JSON body; the no-response
     * constructor always gives false.
     */
    public boolean isExpected() {
        return code != null && error != null;
    }

    /**
     * Builds "[POST] <url> --> [422]", a newline, the headers as " {Name: value} " pairs inside
     * braces, then "Body: " and the request body text. It logs the result under ERROR_MESSAGE and
     * returns it. A null headers object skips the pairs but keeps the braces.
     */
    public String getReport() {
        String report = "";
        try {
            report += "[" + method + "]";
            report += (" " + url + " --> [" + code + "]\n");
            report += "Headers: {";
            try {
                for (int i = 0; i < headers.size(); i++) {
                    report += (" {" + headers.name(i) + ": " + headers.value(i) + "} ");
                }
            } catch (NullPointerException ignored) {
            }

            report += "}";
            report += "Body: " + body;
        } catch (NullPointerException e) {
            LogUtils.d(LogUtils.Tag.ERROR_MESSAGE, report);
            return report;
        }
        LogUtils.d(LogUtils.Tag.ERROR_MESSAGE, report);
        return report;
    }

    @Override
    public String toString() {
        return String.valueOf(error);
    }

    /**
     * Needs both a 401 status and a "Timp-Error-Code" header equal to "sign_tos_required";
     * shouldLogin below does the same check for "login_required". A null code short-circuits
     * before the headers are read.
     */
    public boolean shouldSignTos() {
        return code != null && code == 401 && responseHeaders.get("Timp-Error-Code") != null &&
                responseHeaders.get("Timp-Error-Code").equals("sign_tos_required");
    }

    public boolean shouldLogin() {
        return code != null && code == 401 && responseHeaders.get("Timp-Error-Code") != null &&
                responseHeaders.get("Timp-Error-Code").equals("login_required");
    }

    /**
     * A null code, meaning no response was received, counts here as maintenance, and below as
     * authentication too.
     */
    public Boolean isMaintenanceIssue() {
        return code == null || code == 503;
    }

    public Boolean isAuthenticationIssue() {
        return code == null || code == 401;
    }

    public Call getCall() {
        return call;
    }

    public Callback<T> getCallback() {
        return callback;
    }
}
