package cn.belreren.base.activity;

/** The base activity under the name that IdleCartActivity and the screen savers extend. */
public class BaseContentActivity extends BaseActivity {
}
