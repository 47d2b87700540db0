package cn.belreren.cm.activity.design;

/**
 * Holds the product activity for category callbacks and adds no methods of its own.
 */
final class ProductCategoryListener implements c.b.a.a.a.f_2.a_2 {
    final DesignProductActivity activity;

    ProductCategoryListener(DesignProductActivity activity) {
        this.activity = activity;
    }
}
