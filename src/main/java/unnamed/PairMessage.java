package unnamed;

import com.telmeno.core.base.common.BaseMessage;

public class PairMessage extends BaseMessage<StringPair> {

    /**
     * 默认类型
     */
    public static final int DEFAULT_TYPE = 0;

    /**
     * 默认构造函数
     */
    public PairMessage() {
    }

    /**
     * 构造函数
     *
     * @param type 消息对象的类型
     */
    public PairMessage(int type) {
        super(type);
    }

    /**
     * 构造函数
     *
     * @param type 消息对象的类型
     * @param pair 传递的对象
     */
    public PairMessage(int type, StringPair pair) {
        super(type, pair);
    }
}
