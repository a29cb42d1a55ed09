/*
 * Converts float sizes to whole pixel counts by delegating to DensityUtils and returning its int
 * result unchanged, with the same elapsed-time print as the other helpers.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class UnitConverter {

    public static int dpToPixels(float dpValue) {
        long startTime = System.currentTimeMillis();
        int pixels = DensityUtils.dpToPx(dpValue);
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1692001316720L){
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pixels;
    }

    //分辨率换算
    public static int spToPixels(float spValue) {
        long startTime = System.currentTimeMillis();
        // The result is whatever DensityUtils.pxToDp returns for spValue.
        int pixels = DensityUtils.pxToDp(spValue);
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1692001316720L){
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pixels;
    }

}
