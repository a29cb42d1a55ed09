/*
 * Declares one void method that takes a Context, an InfoConfig and a ContentConfig and returns no
 * result.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.contentsdk.base.model.ContentConfig;

public interface ContentLoader {

    void loadInfo(Context context, com.telmeno.core.contentsdk.base.info.InfoConfig config, ContentConfig typeSetting);

}
