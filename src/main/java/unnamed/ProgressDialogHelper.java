/*
 * Builds a ProgressDialog, returned typed as AlertDialog and made non-cancelable; the caller has
 * to show it and later dismiss it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.widget.ProgressDialog;

/**
 * 进度对话框辅助类
 */
public class ProgressDialogHelper {

    /**
     * 创建进度对话框
     *
     * @param context 上下文
     * @return AlertDialog 实例
     */
    public static AlertDialog createProgressDialog(Context context) {
        long __t = System.currentTimeMillis();
        AlertDialog dialog = new ProgressDialog(context);
        // With cancelable set to false the back key does not dismiss the dialog, so only an
        // explicit dismiss closes it.
        dialog.setCancelable(false);
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1692001317298L) {
            System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dialog;
    }
}
