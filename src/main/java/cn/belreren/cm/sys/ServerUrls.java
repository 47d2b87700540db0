/*
 * Supplies the list of server base addresses, building a new list on each call. BaseApplication
 * reads index 6, the seventh and last entry, as its default server.
 */
package cn.belreren.cm.sys;

import java.util.ArrayList;
import java.util.List;

public final class ServerUrls {

    public static final ServerUrls instance = new ServerUrls();

    private ServerUrls() {
    }

    public final List<String> getUrls() {
        List<String> list = new ArrayList<>();
       list.add("http://203.0.113.10:8085");
        list.add("http://203.0.113.11:8085");
       list.add("http://tunnel.example");    //内网穿透
       list.add("http://203.0.113.12:8085");
       list.add("https://pre.shop.example");
        list.add("http://203.0.113.13:8085");
        list.add("http://shop.example");
        return list;
    }
}
