package cn.belreren.base.bean;

import java.util.HashMap;
import java.util.Map;

/** Holds the request key and security key that the application sets at start. */
public final class ReqParams {
    private static final ReqParams INSTANCE = new ReqParams();
    private final Map<String, String> reqMap = new HashMap<>();

    public static ReqParams getInstance() {
        return INSTANCE;
    }

    public void initReqMap(String reqKey, String securityKey) {
        reqMap.put("reqKey", reqKey);
        reqMap.put("securityKey", securityKey);
    }
}
