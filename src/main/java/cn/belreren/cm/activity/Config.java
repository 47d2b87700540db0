/*
 * Groups constant strings in nested holders: fully qualified activity class names, and the type
 * tag compared with a QdbMessage's type.
 */
package cn.belreren.cm.activity;

/** Routes for BaseActivity.gotoActivity and the EventBus message types. */
public final class Config {
    public static final class Activity {
        public static final String LOGIN = "cn.belreren.cm.activity.LoginActivity";
        public static final String MACHINE_CONTAINER = "cn.belreren.cm.activity.HomeActivity";
    }

    public static final class Receive {
        public static final String PAY_OWL = "pay_owl";
    }
}
