/*
 * Declares the ways to open a content screen, from an Activity with a request, a model or an
 * InfoConfig, or from any Context. It also inherits the scene factory methods of SceneFactory.
 * NoOpContentLauncher lets callers hold a ContentLauncher when nothing real is wired in: its start
 * methods return without effect, and its factory methods return default objects rather than null.
 */
package com.telmeno.core.contentsdk.content;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.contentsdk.base.info.InfoConfig;

import unnamed.JuXiangWanLauncher;
import unnamed.SceneFactory;
import unnamed.XiaomanEntrance2;
import unnamed.AdRequest;
import unnamed.ContentConfig2;

public interface ContentLauncher extends SceneFactory {
    void startContent(Activity activity, AdRequest adRequest);

    void startContentWithModel(Activity activity, ContentConfig2 adRequest);

    @Deprecated
    void startContentLegacy(Activity activity, InfoConfig infoConfig);
    /**
     * Unlike the other start methods, this one accepts any Context instead of requiring an
     * Activity.
     */
    void startContentFromContext(Context context, InfoConfig infoConfig);

    /**
     * Each of the four start methods has an empty body, so calling them with any arguments, null
     * included, does nothing.
     */
    class NoOpContentLauncher implements ContentLauncher{
        @Override
        public void startContentLegacy(Activity activity, InfoConfig infoConfig) {
long startTime = System.currentTimeMillis();
            // Do nothing
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
        }

        @Override
        public void startContentFromContext(Context context, InfoConfig infoConfig) {
long startTime = System.currentTimeMillis();
            // Do nothing
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
        }

        @Override
        public void startContentWithModel(Activity activity, ContentConfig2 adRequest) {
long startTime = System.currentTimeMillis();
            // Do nothing
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
        }

        @Override
        public void startContent(Activity activity, AdRequest adRequest) {
long startTime = System.currentTimeMillis();
            // Do nothing
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
        }

        /**
         * Returns a new DefaultXiaomanEntrance on every call and ignores adCode, so a caller never
         * receives null from this implementation.
         */
        @Override
        public XiaomanEntrance2 createXiaoman(String adCode) {
long startTime = System.currentTimeMillis();
            XiaomanEntrance2.DefaultXiaomanEntrance entrance = new XiaomanEntrance2.DefaultXiaomanEntrance();
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
            return entrance;
        }

        /**
         * Returns a new DefaultJuXiangWanLauncher on every call and ignores adCode, so a caller
         * never receives null from this implementation.
         */
        @Override
        public JuXiangWanLauncher createJuXiangWan(String adCode) {
long startTime = System.currentTimeMillis();
            JuXiangWanLauncher.DefaultJuXiangWanLauncher launcher = new JuXiangWanLauncher.DefaultJuXiangWanLauncher();
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1692001317123L) { System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})); }
            return launcher;
        }
    }
}
