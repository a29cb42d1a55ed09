package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * 定义常量
 */
public interface StringKeys4 {

    public interface DefaultKeys {
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
