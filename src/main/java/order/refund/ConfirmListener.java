/*
 * Confirm callback that takes a code and a raw HashMap of extras.
 */
package order.refund;

import java.util.HashMap;

public interface ConfirmListener {
    void onConfirmClick(String code, HashMap extra);
}
