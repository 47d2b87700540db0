package cn.belreren.base.bean;

/** Codes of the server's reply envelope (RespMsg). */
public final class BaseResp {
    /** The request succeeded. */
    public static final int SUCCESS = 200;

    private BaseResp() {
    }
}
