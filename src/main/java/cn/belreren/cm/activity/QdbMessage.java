package cn.belreren.cm.activity;

/** An EventBus message: its data and its type (a Config.Receive value). */
public final class QdbMessage {
    private final Object data;
    private final String type;

    public QdbMessage(Object data, String type) {
        this.data = data;
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public String getType() {
        return type;
    }
}
