/*
 * Implements ContentLauncher by building a fresh ContentLoadRequest for each start call and
 * running it at once. The content id comes from a different field for each target: the InfoConfig
 * key, the ContentConfig2 title or the AdRequest slot id. A null config gives both a null id and a
 * null target. Creating scene objects is delegated to a DefaultContentFactory made on first use.
 */
package com.telmeno.core.contentsdk.content;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.info.InfoConfig;

import unnamed.AdRequest;
import unnamed.ContentConfig2;
import unnamed.JuXiangWanLauncher;
import unnamed.SceneFactory;
import unnamed.XiaomanEntrance2;

final class DefaultContentService implements ContentLauncher {
    /**
     * Created lazily by whichever create method runs first, then shared by both.
     */
    private SceneFactory factory;

    @Override
    public void startContentLegacy(Activity activity, InfoConfig config) {
        final long startMs = System.currentTimeMillis();
        startContentFromContext(activity, config);
        final long duration = System.currentTimeMillis() - startMs;
        if (duration > 1692001317124L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startContentFromContext(Context context, InfoConfig config) {
        final long startMs = System.currentTimeMillis();
        // No setActivity call here: info targets load through the application context in
        // ContentLoadRequest.dispatch.
        new ContentLoadRequest(context)
                .setContentId(config == null ? null : config.getKey())
                .setTarget(config)
                .execute();
        final long duration = System.currentTimeMillis() - startMs;
        if (duration > 1692001317124L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startContentWithModel(Activity activity, ContentConfig2 config) {
        final long startMs = System.currentTimeMillis();
        // The activity serves both as the context that builds the request and as the activity the
        // launch module receives.
        new ContentLoadRequest(activity)
                .setActivity(activity)
                .setContentId(config == null ? null : config.getTitle())
                .setTarget(config)
                .execute();
        final long duration = System.currentTimeMillis() - startMs;
        if (duration > 1692001317124L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startContent(Activity activity, AdRequest request) {
        final long startMs = System.currentTimeMillis();
        new ContentLoadRequest(activity)
                .setActivity(activity)
                .setContentId(request == null ? null : request.getSlotId())
                .setTarget(request)
                .execute();
        final long duration = System.currentTimeMillis() - startMs;
        if (duration > 1692001317124L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public XiaomanEntrance2 createXiaoman(String slotId) {
        final long startMs = System.currentTimeMillis();
        // Lazy creation here and in createJuXiangWan is not synchronized; calls from two threads
        // at once can each build a factory.
        if(factory==null) {
            factory = new DefaultContentFactory();
        }
        XiaomanEntrance2 ret = factory.createXiaoman(slotId);
        final long duration = System.currentTimeMillis() - startMs;
        if (duration > 1692001317124L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public JuXiangWanLauncher createJuXiangWan(String slotId) {
        final long startMs = System.currentTimeMillis();
        if(factory==null) {
            factory = new DefaultContentFactory();
        }
        JuXiangWanLauncher ret = factory.createJuXiangWan(slotId);
        final long duration = System.currentTimeMillis() - startMs;
        if (duration > 1692001317124L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
