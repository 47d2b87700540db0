/*
 * The server's reply envelope. The reason text may arrive as message or msg, and each getter falls
 * back to the other field when its own is null, so either getter returns whichever one the server
 * filled.
 */
package cn.belreren.base.bean;

/** The server's reply envelope: code 200 is success, message or msg says why not. */
public class RespMsg<T> {
    private int code;
    private String message;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message != null ? message : msg;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg() {
        return msg != null ? msg : message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
