/*
 * Fills WebBrowseActivity's fields from its launch intent. The URL or keyword comes from the
 * extras bundle and the home flag from an int extra. Each field keeps its current value when the
 * extra is absent.
 */
package com.syvetor.drama.review;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.vipgift.StringDecoder;

public class WebBrowseActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WebBrowseActivity substitute = (WebBrowseActivity) target;
        // If the intent has no extras, or the key is missing, getString falls back to the existing
        // field value, so the field is never overwritten with null by absence.
        substitute.urlOrKeyWord = substitute.getIntent().getExtras() == null ? substitute.urlOrKeyWord : substitute.getIntent().getExtras().getString(StringDecoder.decode(new byte[] {}, new byte[] {}), substitute.urlOrKeyWord);

        substitute.fromHome = substitute.getIntent().getIntExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), substitute.fromHome);
    }
}
