/*
 * Maps each card type string to a fixed view type number through a single switch. The numbers do
 * not follow the order of the cases: store_three_01 gives 115, while store_two_01 gives 116.
 */
package itemtype;

/**
 * The view type of a mall home card type, as HomeDataMapper gives the cards; an unknown type is
 * 109.
 */
public final class ItemTypeResolver {
    private ItemTypeResolver() {
    }

    public static int resolve(String type) {
        // Switching on a String throws NullPointerException for null, so type must be non-null.
        switch (type) {
            case "store_banner_01":
                return 111;
            case "store_menu_01":
                return 112;
            case "store_newuser_01":
                return 113;
            case "store_limitbuy_01":
                return 114;
            case "store_two_01":
                return 116;
            case "store_three_01":
                return 115;
            case "store_four_01":
                return 118;
            case "store_menu_01_item":
                return 119;
            case "store_limitbuy_01_item":
                return 120;
            case "store_newuser_01_coupon":
                return 121;
            case "store_two_02":
                return 117;
            case "store_img_01":
                return 110;
            // Any type not listed, including an empty string, falls through to 109.
            default:
                return 109;
        }
    }
}
