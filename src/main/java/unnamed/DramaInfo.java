/*
 * Data holder for a drama that fastjson maps to and from JSON through the @JSONField names. copy
 * builds a fresh instance from an existing one with current set back to 1. toString assembles a
 * text from decoded labels and the field values.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

public class DramaInfo {

    @JSONField(name = "id")
    public long id;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "coverImage")
    public String coverImage;

    @JSONField(name = "status")
    public int status = STATUS_DEFAULT;

    @JSONField(name = "total")
    public int total;

    /**
     * Starts at 1 rather than Java's default 0, which is the same value copy assigns.
     */
    @JSONField(name = "current")
    public int current = 1;

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "desc")
    public String desc;

    @JSONField(name = "scriptName")
    public String scriptName;

    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;

    /**
     * Declared as Object, so it holds whatever the parser or a caller stores; nothing in this
     * class inspects it.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDPDrama;

    /** Reward rate of the drama; times DramaDataCenter.getRate it is the money line of the home grid (B). */
    @JSONField(name = "moneyRate")
    public double moneyRate;

    /** The drama's id, as the episode picker's web page takes it. */
    public long getDramaId() {
        return id;
    }

    /**
     * These literal static finals can be used in the status initializer above even though they are
     * declared later, because they are compile-time constants.
     */
    public static final int STATUS_DEFAULT = 0;

    public static final int STATUS_ALTERNATE = 1;

    /**
     * 复制一份，current重置为1
     */
    public static DramaInfo copy(DramaInfo info) {
        // Fields are copied one by one, so a null info throws NullPointerException on the first
        // read.
        DramaInfo dramaInfo = new DramaInfo();
        dramaInfo.id = info.id;
        dramaInfo.title = info.title;
        dramaInfo.coverImage = info.coverImage;
        dramaInfo.status = info.status;
        dramaInfo.total = info.total;
        dramaInfo.current = 1;
        dramaInfo.type = info.type;
        dramaInfo.desc = info.desc;
        dramaInfo.scriptName = info.scriptName;
        dramaInfo.scriptAuthor = info.scriptAuthor;
        // Only the reference is copied, so the original and the copy share the same csjDPDrama
        // object.
        dramaInfo.csjDPDrama = info.csjDPDrama;
        return dramaInfo;
    }

    @Override
    public String toString() {
        // current is printed, but csjDPDrama and moneyRate are not. A quote character follows each
        // string field, so a null title appears as null followed by a quote.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + status +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + total +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + current +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + type + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + desc + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + '\'' +
                '}';
    }
}
