package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 记录一天相关的
 */
public class DayRecord {

    @JSONField(name = "firstTime")
    public Integer firstTime;
    @JSONField(name = "lastLetter")
    public String lastLetter;
    @JSONField(name = "firstDay")
    public Integer firstDay;
}
