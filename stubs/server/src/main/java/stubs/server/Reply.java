/*
 * Stand-in for the shop's backend, which can't be had: part of a small working replacement
 * written from the app's own callers (see StandInServer).
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/** What a handler answers: a JSON body (usually the RespMsg envelope) or raw bytes. */
final class Reply {

    final int status;
    final String contentType;
    final JsonElement json;
    final byte[] bytes;

    private Reply(int status, String contentType, JsonElement json, byte[] bytes) {
        this.status = status;
        this.contentType = contentType;
        this.json = json;
        this.bytes = bytes;
    }

    /** The envelope the app reads: code, msg and message (both), data. */
    static Reply envelope(int httpStatus, int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.addProperty("status", code);
        o.addProperty("success", code == 200);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return new Reply(httpStatus, "application/json; charset=utf-8", o, null);
    }

    static Reply ok(JsonElement data) {
        return envelope(200, 200, "操作成功", data);
    }

    static Reply ok(JsonElement data, String msg) {
        return envelope(200, 200, msg, data);
    }

    static Reply ok(String data, String msg) {
        return envelope(200, 200, msg, new com.google.gson.JsonPrimitive(data));
    }

    /** A refusal the app shows: HTTP 200, envelope code other than 200. */
    static Reply fail(int code, String msg) {
        return envelope(200, code, msg, null);
    }

    static Reply notFound(String msg) {
        return envelope(404, 404, msg, null);
    }

    /** A bare JSON body, for the calls whose return type has no envelope. */
    static Reply raw(JsonElement json) {
        return new Reply(200, "application/json; charset=utf-8", json, null);
    }

    static Reply bytes(String contentType, byte[] bytes) {
        return new Reply(200, contentType, null, bytes);
    }
}
