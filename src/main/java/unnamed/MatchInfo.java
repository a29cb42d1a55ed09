/*
 * Data holder that fastjson fills from JSON, mapping the isMatch, owner and testName keys onto
 * public fields, with a toString for display.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

public class MatchInfo {
    @JSONField(name = "isMatch")
    public int matched;
    @JSONField(name = "owner")
    public String owner;
    @JSONField(name = "testName")
    public String testName;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.matched + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.owner + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.testName + "'}";
    }
}
