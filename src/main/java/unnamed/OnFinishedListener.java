/*
 * Single-method callback taking a boolean flag and a string result.
 */
package unnamed;

public interface OnFinishedListener {
    void onFinished(boolean iSshowCodeDiscountPopView, String htmlData);
}
