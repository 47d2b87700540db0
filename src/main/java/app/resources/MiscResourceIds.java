/*
 * Holds thirteen named int ids that run contiguously from 2131558400 to 2131558412 in declaration
 * order. Eight of them are blank finals set in the static block.
 */
package app.resources;

public final class MiscResourceIds {
    public static final int cart_delete = 2131558400;
    public static final int cart_no;
    public static final int cart_offer_dialog_message = 2131558402;
    public static final int cart_ok;
    public static final int coupon_dialog_bg = 2131558404;
    public static final int coupon_phone_dialog_bg = 2131558405;
    /**
     * Shares its name with DrawableIds.coupon_voucher_bg, which is 2131230927. The values differ,
     * so callers must pick the class.
     */
    public static final int coupon_voucher_bg = 2131558406;
    public static final int coupon_voucher_blue_bg;
    public static final int coupon_voucher_dicount0_bg;
    public static final int coupon_voucher_dicount1_bg;
    public static final int coupon_voucher_yellow_bg;
    public static final int logo_start;
    public static final int message_400;

    // Assigned at class init, so these are not compile-time constants
    static {
        // These assignments fill the values between the inline ones, keeping the run contiguous.
        cart_no = 2131558401;
        cart_ok = 2131558403;
        coupon_voucher_blue_bg = 2131558407;
        coupon_voucher_dicount0_bg = 2131558408;
        coupon_voucher_dicount1_bg = 2131558409;
        coupon_voucher_yellow_bg = 2131558410;
        logo_start = 2131558411;
        message_400 = 2131558412;
    }
}
