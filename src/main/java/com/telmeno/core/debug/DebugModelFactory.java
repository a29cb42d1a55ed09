/*
 * Assembles the debug page for an activity from labelled entries covering app and device
 * identifiers, the logged-in user's IP and city, activation channel data, launch count, log
 * prefix, network and secure-setting checks, and location. Most entries come from createItem,
 * which fixes the value and title at the moment the entry is built. The login, natural-channel,
 * option-channel and winning-idea entries instead use anonymous ISettingCopy implementations, so
 * their values are worked out inside defaultValue. Entries appear in the order they are appended
 * to the DebugModel, not the order in which they are built.
 */
package com.telmeno.core.debug;

import android.app.Activity;

import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;
import com.telmeno.core.deviceActivate.DeviceActivateBean;
import com.telmeno.core.deviceActivate.DeviceActivateManager;

import unnamed.DeviceInfo;
import unnamed.NetworkUtils2;

/**
 * Builds the debug page that lists device, identity and channel information.
 */
class DebugModelFactory {
    /**
     * Returns a model holding sixteen entries; the activity is used both to create the model and
     * to look up the install UUID.
     */
    static DebugModel createDebugModel(final Activity activity) {
        long allTime = System.currentTimeMillis();
        // Built first but appended sixth, after the device id entry.
        DebugModelItem appId = createItem(AdContextProvider.getAppId(), com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));


        // The value is the safe Android id, and one of two titles is chosen by whether that value
        // equals the raw Android id from DeviceInfo.
        DebugModelItem androidId = createItem(DeviceInfo.getSafeAndroidId(AdContextProvider.getContext()),
                DeviceInfo.getSafeAndroidId(AdContextProvider.getContext())
                        .equals(DeviceInfo.getAndroidId(AdContextProvider.getContext())) ? com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) :
                        com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));

        // The user service is queried each time defaultValue runs, not when this entry is created,
        // so the shown text follows the current login state.
        DebugModelItem serverDebugModelItem = new DebugModelItemCopyFac()
                .create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {

                    @Override
                    public String defaultValue() {

                        long allTime2 = System.currentTimeMillis();

                        WxUserLoginResult wxUserInfo = ServiceLocator.getService(IUserService.class).getWxUserInfo();

                        // With no login result the entry shows a fixed fallback string instead of
                        // IP and city.
                        if (wxUserInfo == null) {
                            String s = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});

                            long allTime4 = System.currentTimeMillis();
                            if (allTime4 - allTime2 > 1692001316763L) {
                                System.out.println(allTime4 - allTime2 + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                            }

                            return s;
                        }
                        // The IP goes on the first line and the city on the second, giving a
                        // two-line value.
                        String str = wxUserInfo.getCurrentIp() + "\n" + wxUserInfo.getCurrentCity();

                        long allTime5 = System.currentTimeMillis();
                        if (allTime5 - allTime2 > 1692001316763L) {
                            System.out.println(allTime5 - allTime2 + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                        }

                        return str;
                    }

                    @Override
                    public String showTitle() {

                        long allTime = System.currentTimeMillis();
                        String s = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});

                        long allTime2 = System.currentTimeMillis();
                        if (allTime2 - allTime > 1692001316763L) {
                            System.out.println(allTime2 - allTime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                        }

                        return s;
                    }
                });


        DebugModelItem oaid = createItem(AdContextProvider.getIdProvider().getOaid(), com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        DebugModelItem cdid = createItem(AdContextProvider.getIdProvider().getCdid(), com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        // This entry always carries an empty value.
        DebugModelItem deviceId = createItem("", com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        DebugModelItem installId = createItem(AdContextProvider.getUuid(activity), com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));


        // Fetched once here; the three anonymous entries below capture this reference and read its
        // fields only when their defaultValue runs.
        DeviceActivateBean activateBean = DeviceActivateManager.getInstance().getActivateBean();


        DebugModelItem isNatureChannel = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {

                long allTime = System.currentTimeMillis();
                // A null bean yields the fallback string; otherwise String.valueOf turns the field
                // into text.
                String s = activateBean == null ? com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) : String.valueOf(activateBean.isNatureChannel);

                long allTime2 = System.currentTimeMillis();
                if (allTime2 - allTime > 1692001316763L) {
                    System.out.println(allTime2 - allTime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                }

                return s;
            }

            @Override
            public String showTitle() {

                long allTime = System.currentTimeMillis();
                String s = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});

                long allTime2 = System.currentTimeMillis();
                if (allTime2 - allTime > 1692001316763L) {
                    System.out.println(allTime2 - allTime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                }

                return s;
            }
        });


        DebugModelItem optionChannel = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {

                long allTime = System.currentTimeMillis();
                // Returns the channel field as stored, with the same null-bean fallback as the
                // entry above.
                String s = activateBean == null ? com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) : activateBean.activityChannel;

                long allTime2 = System.currentTimeMillis();
                if (allTime2 - allTime > 1692001316763L) {
                    System.out.println(allTime2 - allTime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                }

                return s;
            }

            @Override
            public String showTitle() {

                long allTime = System.currentTimeMillis();
                String s = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});

                long allTime2 = System.currentTimeMillis();
                if (allTime2 - allTime > 1692001316763L) {
                    System.out.println(allTime2 - allTime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                }

                return s;
            }
        });


        DebugModelItem winningIdea = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {

                long allTime = System.currentTimeMillis();
                // Same pattern: the fallback string for a null bean, otherwise the field itself.
                String s = activateBean == null ? com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) : activateBean.winningIdea;

                long allTime2 = System.currentTimeMillis();
                if (allTime2 - allTime > 1692001316763L) {
                    System.out.println(allTime2 - allTime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                }

                return s;
            }

            @Override
            public String showTitle() {

                long allTime = System.currentTimeMillis();
                String s = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});

                long allTime2 = System.currentTimeMillis();
                if (allTime2 - allTime > 1692001316763L) {
                    System.out.println(allTime2 - allTime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                }

                return s;
            }
        });


        // The launch count is turned into text once, when the page is built.
        DebugModelItem countItem = createItem(String.valueOf(AdContextProvider.getLaunchCount()), com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));

        // Shows the prefix after it passes through resolveSetting, not the raw prefix used by
        // DebugLogWriter.
        DebugModelItem logPrefix = createItem(AdContextProvider.resolveSetting(AdContextProvider.getLogPrefix()), com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));

        // The title is fixed and the value is one of two strings, chosen by the network-interface
        // check at build time.
        DebugModelItem wifiProxy = createItem(NetworkUtils2.hasMatchingNetworkInterface() ? com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) :
                com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        // Same two-choice form, driven by isSecureSettingEnabled.
        DebugModelItem availableDevice = createItem(DeviceInfo.isSecureSettingEnabled(AdContextProvider.getContext()) ? com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) :
                com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        // Same two-choice form, driven by isSecureSettingOn, which is a separate call from the one
        // above.
        DebugModelItem allowMock = createItem(DeviceInfo.isSecureSettingOn(AdContextProvider.getContext()) ? com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) :
                com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));

        // When present, index 0 and index 1 are joined with a separator string. For example,
        // {30.5, 120.1} becomes "30.5", then the separator, then "120.1". A null array gives a
        // fixed fallback value.
        double[] location = DeviceInfo.getLocationCoordinates(AdContextProvider.getContext());
        String value = null;
        if (location != null) {
            value = location[0] + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + location[1];
        } else {
            value = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
        }
        DebugModelItem locationInfo = createItem(value, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        // Each appendItem call returns the model, so this chain sets the display order of the
        // page.
        DebugModel debugModel = DebugModel.newDebugModel(activity, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}))
                .appendItem(androidId)
                .appendItem(serverDebugModelItem)
                .appendItem(oaid)
                .appendItem(cdid)
                .appendItem(deviceId)

                .appendItem(appId)
                .appendItem(installId)

                .appendItem(isNatureChannel)
                .appendItem(optionChannel)
                .appendItem(winningIdea)
                .appendItem(countItem)
                .appendItem(logPrefix)
                .appendItem(wifiProxy)
                .appendItem(availableDevice)
                .appendItem(allowMock)
                .appendItem(locationInfo)

                ;

        long allTime6 = System.currentTimeMillis();
        if (allTime6 - allTime > 1692001316764L) {
            System.out.println(allTime6 - allTime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }

        return debugModel;
    }

    /**
     * Wraps two fixed strings in an entry; both are final so the anonymous class can capture them,
     * and they reflect state only as of this call.
     */
    private static DebugModelItem createItem(final String defaultValue, final String showTitle) {

        long allTime = System.currentTimeMillis();
        DebugModelItem f = new DebugModelItemCopyFac()
                .create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {

                    @Override
                    public String defaultValue() {

                        long allTime = System.currentTimeMillis();

                        long allTime2 = System.currentTimeMillis();
                        if (allTime2 - allTime > 1692001316764L) {
                            System.out.println(allTime2 - allTime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                        }

                        return defaultValue;
                    }

                    @Override
                    public String showTitle() {

                        long allTime = System.currentTimeMillis();

                        long allTime10 = System.currentTimeMillis();
                        if (allTime10 - allTime > 1692001316764L) {
                            System.out.println(allTime10 - allTime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                        }

                        return showTitle;
                    }
                });

        long allTime2 = System.currentTimeMillis();
        if (allTime2 - allTime > 1692001316764L) {
            System.out.println(allTime2 - allTime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }

        return f;
    }
}
