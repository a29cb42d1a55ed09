package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * 定义常量
 */
public interface ConstantKeys {

    public interface IntCodes {
        int TYPE_FIRST = 0x0;
        int TYPE_SECOND = 0x1;
        int TYPE_THIRD = 0x2;
    }


    public interface ThirdKeys {
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface PrefKeys {
        String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_FIVE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SIX = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SEVEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


}
