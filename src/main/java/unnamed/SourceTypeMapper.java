package unnamed;

import com.syvetor.vipgift.StringDecoder;

/** The code a GDT loss notice gives the network that won: "1" for another GDT ad, "2" for any other network. */
public final class SourceTypeMapper {
    private SourceTypeMapper() {
    }

    public static String map(String sourceType) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType) ? "1" : "2";
    }
}
