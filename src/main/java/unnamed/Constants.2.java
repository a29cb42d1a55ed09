package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface Constants {
    public static final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
