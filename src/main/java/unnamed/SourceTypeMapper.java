package unnamed;

import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdSourceFactory;
import com.telmeno.core.gdtcore.GDTSource;

/** The code a GDT loss notice gives the network that won: "1" for another GDT ad, "2" for any other network. */
public final class SourceTypeMapper {
    private SourceTypeMapper() {
    }

    public static String map(String sourceType) {
        for (AdSource source : AdSourceFactory.getInstance().getSources()) {
            if (source instanceof GDTSource && source.getSourceType().equals(sourceType)) {
                return "1";
            }
        }
        return "2";
    }
}
