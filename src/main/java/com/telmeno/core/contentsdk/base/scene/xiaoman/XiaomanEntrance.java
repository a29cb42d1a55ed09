/*
 * Defines how one material or a list of materials is loaded through listeners that report either
 * the result or a string error code with a message, plus show and click statistics calls that may
 * name a specific material. The nested implementation satisfies the contract without doing that
 * work: each method only takes two clock readings and compares their difference with a fixed
 * threshold, and none of them invokes the listener it receives, so callers waiting on onSuccess or
 * onError get no callback from it.
 */
package com.telmeno.core.contentsdk.base.scene.xiaoman;

import java.util.List;

import com.syvetor.vipgift.StringDecoder;

public interface XiaomanEntrance {
    void loadMaterial(MaterialListener listener);

    void loadMaterials(MaterialsListener listener);

    /**
     * The no-argument overloads record a show or click without naming a material, unlike the
     * overloads taking a XiaomanMaterial.
     */
    void statShow();

    void statShow(XiaomanMaterial material);

    void statClick();

    void statClick(XiaomanMaterial material);

    /**
     * Single-material result; errors arrive as a string code plus message, not as an exception.
     */
    public interface MaterialListener {
        void onSuccess(XiaomanMaterial material);

        void onError(String code, String msg);
    }
    /**
     * List form of the result, with the same error shape as MaterialListener.
     */
    public interface MaterialsListener {
        void onSuccess(List<XiaomanMaterial> materials);

        void onError(String code, String msg);
    }

    /*
    Stub implementation; each method only runs an elapsed-time check.
     */
    class FunctionXiaomanEntrance implements XiaomanEntrance{

        @Override
        public void loadMaterial(MaterialListener listener) {
            // The listener is neither stored nor called here, so no result is delivered to it.
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            // elapsed is the gap between two consecutive clock reads; only when it exceeds this
            // threshold is it printed, joined to the decoder's output.
            if (elapsed > 1692001323796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void loadMaterials(MaterialsListener listener) {
            // As in loadMaterial, the MaterialsListener is ignored and only the timing comparison
            // runs.
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow(XiaomanMaterial material) {
            // The material argument is not read; both statShow overloads behave identically.
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statClick() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statClick(XiaomanMaterial material) {
            // The material argument is not read; both statClick overloads behave identically.
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
