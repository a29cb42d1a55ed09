/*
 * Builds a debug page with four items for trying out ad scenes by hand. Three are editable
 * entries: each takes a typed value and, in onChangeValue, starts a splash test screen, starts a
 * feed test dialog, or loads and shows an ad through AdWorker. The fourth item copies the latest
 * AdWorker's info. The ad entry stores its worker in the shared adWorker field, which the copy
 * item reads. Its listener calls the copy item's update hook after a load or a load failure so the
 * shown info stays current. Nothing appears until show2 hands the assembled model to
 * DebugToolsLauncher.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.debugtools.DebugToolsLauncher;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdEventAdapter;
import unnamed.AppLogger;

class DebugPanel {

    /**
     * Context used by the feed entry to start its dialog and by the ad listener to show toasts; it
     * is held for the panel's lifetime.
     */
    private Activity activity;

    private DebugModelItem splashItem;
    private DebugModelItem adItem;
    private DebugModelItem feedItem;
    /**
     * Final and typed as DebugModelItemCopy, not DebugModelItem, because the ad listener needs
     * getUpdateListener() from it to make the item re-read its value.
     */
    private final DebugModelItemCopyFac.DebugModelItemCopy copyItem;

    /**
     * Replaced with a new worker each time the ad entry's value changes, so the copy item always
     * reports the most recent request. It stays null until the first request.
     */
    private AdWorker adWorker;

    DebugPanel(Activity activity) {
        this.activity = activity;
        // Splash entry: the edited value is passed straight to SplashTestActivity.start with the
        // context supplied by the debug tools.
        splashItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
            @Override
            public String defaultValue() {
                long ttt = System.currentTimeMillis();
                String value = StringDecoder.decode(new byte[]{},new byte[]{});
                long ttt2 = System.currentTimeMillis();
                if (ttt2 - ttt > 1692001316758L) {
                    System.out.println((ttt2 - ttt)+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return value;
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                long ttt = System.currentTimeMillis();
                try {
                    SplashTestActivity.start(context, value);
                }catch (Exception e) {
                    e.printStackTrace();
                    long ttt2 = System.currentTimeMillis();
                    if (ttt2 - ttt > 1692001316759L) {
                        System.out.println((ttt2 - ttt)+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return false;
                }
                long ttt2 = System.currentTimeMillis();
                if (ttt2 - ttt > 1692001316759L) {
                    System.out.println((ttt2 - ttt)+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return true;
            }

            @Override
            public String showTitle() {
                long ttt = System.currentTimeMillis();
                String title = StringDecoder.decode(new byte[]{},new byte[]{});
                long ttt2 = System.currentTimeMillis();
                if (ttt2 - ttt > 1692001316759L) {
                    System.out.println((ttt2 - ttt)+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return title;
            }
        });
        // Ad entry: the edited value becomes the SceneAdRequest for a fresh AdWorker, which is
        // loaded at once and shown from its listener.
        adItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
            @Override
            public String defaultValue() {
                long ttt = System.currentTimeMillis();
                String value = StringDecoder.decode(new byte[]{},new byte[]{});
                long ttt2 = System.currentTimeMillis();
                if (ttt2 - ttt > 1692001316759L) {
                    System.out.println((ttt2 - ttt)+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return value;
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                long ttt = System.currentTimeMillis();
                try {
                    // Built with the application context rather than the panel's activity, with
                    // null passed as the third argument. The listener below drives everything
                    // after loading.
                    adWorker = new AdWorker(Utils.getApp(), new SceneAdRequest(value),
                            null, new AdEventAdapter() {
                        @Override
                        public void onAdLoaded() {
                            long ttt = System.currentTimeMillis();
                            super.onAdLoaded();
                            // Shows on whichever activity is on top when loading finishes, which
                            // may not be the activity this panel was built with.
                            adWorker.show(ActivityUtils.getTopActivity());
                            // Refreshes the copy item so that it calls getAdInfo() again on the
                            // worker that just loaded.
                            copyItem.getUpdateListener().update();
                            long ttt2 = System.currentTimeMillis();
                            if (ttt2 - ttt > 1692001316759L) {
                                System.out.println((ttt2 - ttt)+StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShowFailed() {
                            long ttt = System.currentTimeMillis();
                            super.onAdShowFailed();
                            // A show failure only raises a toast; the copy item is not refreshed
                            // here, unlike the load and load-failure paths.
                            Toast.makeText(activity, StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_SHORT).show();
                            long ttt2 = System.currentTimeMillis();
                            if (ttt2 - ttt > 1692001316759L) {
                                System.out.println((ttt2 - ttt)+StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdFailed(String msg) {
                            long ttt = System.currentTimeMillis();
                            super.onAdFailed(msg);
                            // The failure message from the ad layer is appended to the toast text
                            // so it is visible without reading logs.
                            Toast.makeText(activity, StringDecoder.decode(new byte[]{},new byte[]{}) + msg, Toast.LENGTH_SHORT).show();
                            // Refreshing after a failed load lets the copy item show whatever info
                            // the failed worker reports.
                            copyItem.getUpdateListener().update();
                            long ttt2 = System.currentTimeMillis();
                            if (ttt2 - ttt > 1692001316759L) {
                                System.out.println((ttt2 - ttt)+StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }

                        @Override
                        public void onStimulateFail(ErrorInfo error) {
                            long ttt = System.currentTimeMillis();
                            super.onStimulateFail(error);
                            // The error is both logged and toasted. error.toString() assumes a
                            // non-null ErrorInfo.
                            AppLogger.logDebug(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+error.toString());
                            Toast.makeText(activity, StringDecoder.decode(new byte[]{},new byte[]{})+error.toString(), Toast.LENGTH_SHORT).show();
                            long ttt2 = System.currentTimeMillis();
                            if (ttt2 - ttt > 1692001316759L) {
                                System.out.println((ttt2 - ttt)+StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }
                    });
                    // Loading is kicked off here and results arrive through the listener above.
                    // The method returns true once load() returns without throwing, not once the
                    // ad has shown.
                    adWorker.load();
                }catch (Exception e) {
                    e.printStackTrace();
                    long ttt2 = System.currentTimeMillis();
                    if (ttt2 - ttt > 1692001316759L) {
                        System.out.println((ttt2 - ttt)+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return false;
                }
                long ttt2 = System.currentTimeMillis();
                if (ttt2 - ttt > 1692001316759L) {
                    System.out.println((ttt2 - ttt)+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return true;
            }

            @Override
            public String showTitle() {
                long ttt = System.currentTimeMillis();
                String title = StringDecoder.decode(new byte[]{},new byte[]{});
                long ttt2 = System.currentTimeMillis();
                if (ttt2 - ttt > 1692001316759L) {
                    System.out.println((ttt2 - ttt)+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return title;
            }
        });
        // Feed entry: passes the edited value to FeedTestDialogActivity. It starts from the
        // panel's own activity, not from the context argument used by the splash entry.
        feedItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
            @Override
            public String defaultValue() {
                long ttt = System.currentTimeMillis();
                String value = StringDecoder.decode(new byte[]{},new byte[]{});
                long ttt2 = System.currentTimeMillis();
                if (ttt2 - ttt > 1692001316759L) {
                    System.out.println((ttt2 - ttt)+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return value;
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                long ttt = System.currentTimeMillis();
                try {
                    FeedTestDialogActivity.start(activity, value);
                }catch (Exception e) {
                    e.printStackTrace();
                    long ttt2 = System.currentTimeMillis();
                    if (ttt2 - ttt > 1692001316759L) {
                        System.out.println((ttt2 - ttt)+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return false;
                }
                long ttt2 = System.currentTimeMillis();
                if (ttt2 - ttt > 1692001316759L) {
                    System.out.println((ttt2 - ttt)+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return true;
            }

            @Override
            public String showTitle() {
                long ttt = System.currentTimeMillis();
                String title = StringDecoder.decode(new byte[]{},new byte[]{});
                long ttt2 = System.currentTimeMillis();
                if (ttt2 - ttt > 1692001316759L) {
                    System.out.println((ttt2 - ttt)+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return title;
            }
        });
        // Assigned last in the constructor. The ad listener reads this field only when its
        // callbacks run, after the constructor has returned.
        copyItem = (DebugModelItemCopyFac.DebugModelItemCopy) new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                long ttt = System.currentTimeMillis();
                // Before any ad request the worker is null, so the item falls back to an empty
                // string instead of calling getAdInfo().
                if (adWorker != null) {
                    String info = adWorker.getAdInfo();
                    long ttt2 = System.currentTimeMillis();
                    if (ttt2 - ttt > 1692001316759L) {
                        System.out.println((ttt2 - ttt)+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return info;
                }
                long ttt2 = System.currentTimeMillis();
                if (ttt2 - ttt > 1692001316759L) {
                    System.out.println((ttt2 - ttt)+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return "";
            }

            @Override
            public String showTitle() {
                long ttt = System.currentTimeMillis();
                String title = StringDecoder.decode(new byte[]{},new byte[]{});
                long ttt2 = System.currentTimeMillis();
                if (ttt2 - ttt > 1692001316759L) {
                    System.out.println((ttt2 - ttt)+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return title;
            }
        });
    }

    /**
     * Each call builds a new DebugModel from the four items, hands it to
     * DebugToolsLauncher.addModel, and shows the launcher. The items themselves are reused across
     * calls, so state such as adWorker carries over.
     */
    public void show2() {
        long ttt = System.currentTimeMillis();
        DebugToolsLauncher.getInstance(Utils.getApp()).addModel(DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(new byte[]{},new byte[]{}))
                .appendItem(splashItem)
                .appendItem(feedItem)
                .appendItem(adItem)
                .appendItem(copyItem))
                .show();
        long ttt2 = System.currentTimeMillis();
        if (ttt2 - ttt > 1692001316760L) {
            System.out.println((ttt2 - ttt)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
