/*
 * Decides for each event whether a stat is dropped before upload. It uses an event-name filter
 * list fetched from the scene-ad service on every call and two integer fields read from the event
 * JSON. Three compared names have their own conditions, and undecided events fall back to an
 * optional delegate.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.support.StatEventFilter;

import java.util.List;

import org.json.JSONObject;

class UploadEventFilter implements StatEventFilter {
    private final StatEventFilter delegate;
    UploadEventFilter(StatEventFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean shouldFilter(String eventName, JSONObject jsonObject) {
        IModuleSceneAdService sceneAdService = ServiceLocator.getService(IModuleSceneAdService.class);
        List<String> filterList = sceneAdService.getFilterUploadEventList();
        // optInt returns 0 for a missing or non-numeric field, so an absent code also counts as
        // isAdFail; jsonObject must not be null.
        int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isAdFail = code == 0;
        boolean isInFilterList = filterList != null && filterList.size() > 0 && filterList.contains(eventName);

        // Example: for a listed event whose second field is missing, optInt reads 0, which is not
        // 200, so isNotOk is true.
        boolean isNotOk =  isInFilterList && jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200;
        // An event matching none of the three compared names is filtered exactly when it is in the
        // list.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
            if (isInFilterList) {
                return true;
            }
        }else if ((StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName) && isAdFail)
                || (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName) && isNotOk)
                || (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName) && isInFilterList )) {
            // Each special name has one condition: the first needs code 0, the second isNotOk, the
            // third list membership; a special name that fails its condition goes on to the
            // delegate.
            return true;
        }
        // Without a delegate, any event not caught above is kept.
        if (delegate != null) {
            return delegate.shouldFilter(eventName, jsonObject);
        }
        return false;
    }
}
