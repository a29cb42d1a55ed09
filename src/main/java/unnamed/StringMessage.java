package unnamed;

import com.telmeno.core.base.common.BaseMessage;

public class StringMessage extends BaseMessage {

    /**
     * 默认类型
     */
    public static final int DEFAULT_TYPE = 0;

    /**
     * 默认构造函数
     */
    public StringMessage() {
    }

    /**
     * 构造函数
     *
     * @param type 消息对象的类型
     */
    public StringMessage(int type) {
        super(type);
    }

    /**
     * 构造函数
     *
     * @param type 消息对象的类型
     * @param data 传递的对象
     */
    public StringMessage(int type, String data) {
        super(type, data);
    }

}
