/*
 * Builds the debug settings menu as a DebugModel of nine items: an API host switch, a choice of
 * three channel-suffix modes, several text edits for tags, channel and numeric settings, and an
 * integer setting held by DebugConfig. Each item is an anonymous callback object that supplies its
 * titles and current value and handles the user's new value. Most handlers store the value through
 * the shared PrefsHelper singleton. The host, mode and tag handlers also clear the cache, show a
 * toast and, two seconds later, notify MobclickAgent and call ProcessPhoenix.triggerRebirth. Tag
 * and mode changes go through persistValue, which also rewrites this product's line in a text file
 * on external storage, calls NetworkUtils2.refreshConfig and can trigger an ad-service load.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.net.HostManager;
import com.syvetor.basis.net.NetworkUtils2;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CacheManager;
import com.syvetor.basis.utils.ChannelUtils;
import com.syvetor.basis.utils.DebugConfig;
import com.syvetor.basis.utils.PrefsHelper;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.basis.utils.ToastUtils2;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemChangeFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;
import com.telmeno.core.debugtools.model.subitem.ExpandItem;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ChannelHelper;
import unnamed.HexCodeUtils;
import unnamed.MainThreadPoster;
import unnamed.RemoteConfigKeys;

/**
 * Debug菜单配置
 */
public class DebugMenu2 {

    /**
     * 接口环境
     */
    public static DebugModelItem createHostItem(Activity activity) {
        // Builds the host-switching item. Its callbacks capture activity, which is later used for
        // clearing the cache, the toast and the delayed restart call.
        return new DebugModelItemChangeFac()
                .b(new DebugModelItemChangeFac.DebugModelItemChange.ISettingChange<String>() {
                    @Override
                    public String changePageTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    // Builds a two-line summary. The first line is a label chosen by comparing the
                    // current host against four known hosts, and the second line is the raw host.
                    // If no host matches, nothing is appended before the newline, so the result
                    // starts with "\n" followed by the host.
                    @Override
                    public String defaultChange() {
                        StringBuilder stringBuilder = new StringBuilder();
                        // getHost(true) is the same call onChangeValue uses for its comparison, so
                        // the summary and the change check read the host the same way.
                        String s = NetworkUtils2.getHost(true);
                        // The first match wins. For example, if the host equals
                        // RemoteConfigKeys.CONFIG_UC_T, only that label is appended, followed by
                        // "\n" and the host.
                        if (RemoteConfigKeys.CONFIG_UC_T.equals(s)) {
                            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
                            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
                            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
                            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        stringBuilder.append("\n").append(s);
                        return stringBuilder.toString();
                    }

                    @Override
                    public List<ExpandItem<String>> defaultValue() {
                        List<ExpandItem<String>> list = new ArrayList<>();
                        list.add(new ExpandItem<String>() {
                            @Override
                            public String showTitle() {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            @Override
                            public String data() {
                                return RemoteConfigKeys.CONFIG_UC_T;
                            }
                        });
                        list.add(new ExpandItem<String>() {
                            @Override
                            public String showTitle() {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            @Override
                            public String data() {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        });
                        list.add(new ExpandItem<String>() {
                            @Override
                            public String showTitle() {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            @Override
                            public String data() {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        });
                        list.add(new ExpandItem<String>() {
                            @Override
                            public String showTitle() {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            @Override
                            public String data() {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        });
                        return list;
                    }

                    @Override
                    public void onChangeValue(Context context, ExpandItem<String> data) {
                        // value is the host carried by the chosen option.
                        String value = data.data();
                        String oldValue = NetworkUtils2.getHost(true);
                        // Choosing the host that is already active returns here, so the cache
                        // stays intact and no restart is scheduled.
                        if (oldValue.equals(value)) {
                            return;
                        }
                        // The new host is set before the cache is cleared, so the process that
                        // runs after triggerRebirth starts on the new host with an empty cache.
                        HostManager.getInstance().setHost(value);
                        CacheManager.clear(activity);
                        ToastUtils2.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                        // The 2000 ms delay roughly matches Toast.LENGTH_SHORT, so the toast can
                        // appear before onKillProcess and triggerRebirth run on the main thread.
                        MainThreadPoster.postDelayed(() -> {
                            MobclickAgent.onKillProcess(activity.getApplicationContext());
                            ProcessPhoenix.triggerRebirth(activity);
                        }, 2000L);
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });
    }

    /**
     * Creates every item, then appends them to one model. The order of the appendItem calls at the
     * end is the order in which they are added.
     */
    public static DebugModel buildDebugModel(Activity activity) {
        DebugModelItem debugItemHost = createHostItem(activity);

        DebugModelItem debugModelItemEdit = new DebugModelItemEditFac()
                .b(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String editDialogTitleShow() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    // A null default means the edit box can open with no stored value.
                    @Override
                    public String defaultValue() {
                        return PrefsHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                    }

                    @Override
                    public String rightButtonShow() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    // Empty input skips validation and is stored as is, which clears the setting.
                    // Non-empty input must parse as an int: "42" is accepted, while "4a" or
                    // "99999999999" (beyond int range) shows a toast and returns false without
                    // storing. The parsed number is discarded, and the original string is what
                    // gets saved.
                    @Override
                    public boolean onChangeValue(Context context, String chance) {
                        if (!TextUtils.isEmpty(chance)) {
                            try {
                                Integer.parseInt(chance);
                            } catch (NumberFormatException e) {
                                ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return false;
                            }
                        }
                        PrefsHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), chance);
                        ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return true;
                    }
                });

        DebugModelItem debugModelItemChange = new DebugModelItemChangeFac()
                .b(new DebugModelItemChangeFac.DebugModelItemChange.ISettingChange<Integer>() {
                    @Override
                    public String changePageTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    // Picks one of three labels. If the stored string contains the first marker, a
                    // second contains check chooses between two labels. A null value, or one
                    // without the first marker, gets the third label.
                    @Override
                    public String defaultChange() {
                        String value = PrefsHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        if (value != null && value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            if (value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        } else {
                            return StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    }

                    @Override
                    public List<ExpandItem<Integer>> defaultValue() {
                        List<ExpandItem<Integer>> list = new ArrayList<>();
                        list.add(new ExpandItem<Integer>() {
                            @Override
                            public String showTitle() {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            @Override
                            public Integer data() {
                                return 0;
                            }
                        });

                        list.add(new ExpandItem<Integer>() {
                            @Override
                            public String showTitle() {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            @Override
                            public Integer data() {
                                return 1;
                            }
                        });
                        list.add(new ExpandItem<Integer>() {
                            @Override
                            public String showTitle() {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            @Override
                            public Integer data() {
                                return 2;
                            }
                        });
                        return list;
                    }

                    @Override
                    public void onChangeValue(Context context, ExpandItem<Integer> value) {
                        // data() is an Integer, so the switch unboxes it. A value outside 0–2
                        // matches no case, so nothing is persisted, but the cache clear and
                        // restart below still run.
                        switch (value.data()) {
                            case 0:
                                persistValue("");
                                break;

                            case 1:
                                persistValue(ChannelHelper.getChannel(context) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                break;

                            case 2:
                                persistValue(ChannelHelper.getChannel(context) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                break;
                        }

                        // Unlike the host item, there is no unchanged-value check, so picking the
                        // current mode still clears the cache and schedules a restart.
                        CacheManager.clear(activity);
                        ToastUtils2.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                        MainThreadPoster.postDelayed(() -> {
                            MobclickAgent.onKillProcess(activity.getApplicationContext());
                            ProcessPhoenix.triggerRebirth(activity);
                        }, 2000L);
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });
        // 通用的本地保存的编辑框列表 保存在本地  不是线上加载
        DebugModelItem nrUrl = DebugModelItemEditFac.a(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(getSavedValue(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) {
            // Uses the same numeric check as the earlier edit, with empty input allowed. It stores
            // only through saveValue and does not clear the cache or restart. The box's initial
            // text comes from getSavedValue when the menu is built.
            @Override
            public boolean onChangeValue(Context context, String chance) {
                if (!TextUtils.isEmpty(chance)) {
                    try {
                        Integer.parseInt(chance);
                    } catch (NumberFormatException e) {
                        ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                }
                saveValue(chance);
                return true;
            }
        });

        // channel is read once, when the menu is built. It is the initial text for the next three
        // edit items, and the first of them shows it hex-encoded.
        String channel = NetworkUtils2.getTestTag(AppContext.get());
        DebugModelItem debugModelChannelItemEdit = DebugModelItemEditFac.a(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(HexCodeUtils.encode(channel), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String chance) {
                // buildCode turns the typed text into the value to persist. An empty result is
                // rejected with a toast, and nothing is stored or restarted.
                String value = HexCodeUtils.buildCode(chance);
                if (TextUtils.isEmpty(value)) {
                    ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                // persistValue writes both the preference and the external file before the cache
                // clear and restart are scheduled.
                persistValue(value);
                CacheManager.clear(activity);
                ToastUtils2.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                MainThreadPoster.postDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.triggerRebirth(activity);
                }, 2000L);
                // Returns false even after persisting and scheduling the restart, the same as the
                // two tag items below.
                return false;
            }
        });

        DebugModelItem tagEdit = DebugModelItemEditFac.a(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(channel, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String chance) {
                // Input equal to the decoded sentinel is stored as "", which clears the tag. Any
                // other input, including an empty string, is persisted verbatim.
                persistValue(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(chance) ? "" : chance);
                CacheManager.clear(activity);
                ToastUtils2.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                MainThreadPoster.postDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.triggerRebirth(activity);
                }, 2000L);
                return false;
            }
        });

        DebugModelItem routertag = DebugModelItemEditFac.a(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(channel, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String chance) {
                // The sentinel check runs before the empty check, so the sentinel clears the tag.
                // An empty entry is replaced with System.currentTimeMillis() as a string, so each
                // empty save produces a new tag value.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(chance)) {
                    chance = "";
                } else if (TextUtils.isEmpty(chance)) {
                    chance = String.valueOf(System.currentTimeMillis());
                }
                persistValue(chance);
                CacheManager.clear(activity);
                ToastUtils2.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                MainThreadPoster.postDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.triggerRebirth(activity);
                }, 2000L);
                return false;
            }
        });

        DebugModelItem channelEdit = new DebugModelItemEditFac()
                .b(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String editDialogTitleShow() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String defaultValue() {
                        // Shows the channel ChannelHelper currently reports, read each time the
                        // default is requested.
                        return ChannelHelper.getChannel(AppContext.get());
                    }

                    @Override
                    public String rightButtonShow() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        // Empty input is rejected by returning false without a toast or store. The
                        // sentinel is stored as "". Any other text is stored as typed, and no
                        // restart follows.
                        if (!TextUtils.isEmpty(value)) {
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
                                value = "";
                            }
                            PrefsHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                            ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return true;
                        }
                        return false;
                    }
                });

        DebugModelItem configEdit = new DebugModelItemEditFac()
                .b(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String defaultValue() {
                        // The int from DebugConfig is shown as text, for example 3 becomes "3".
                        return "" + DebugConfig.getInstance().getValue();
                    }

                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        // Empty input returns false silently. Non-numeric or out-of-range input
                        // shows a toast and returns false. A valid int is applied to DebugConfig
                        // right away. Toasts here use AppContext.get() rather than the context
                        // argument.
                        if (!TextUtils.isEmpty(value)) {
                            int parsed;
                            try {
                                parsed = Integer.parseInt(value);
                            } catch (NumberFormatException e) {
                                ToastUtils2.show(AppContext.get(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return false;
                            }
                            DebugConfig.getInstance().setValue(parsed);
                            ToastUtils2.show(AppContext.get(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public String rightButtonShow() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });

        // The model is created with AppContext and a decoded title, and each appendItem call
        // returns the model so the calls can be chained.
        return DebugModel.newDebugModel(AppContext.get(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(debugItemHost)
                .appendItem(debugModelItemEdit)
                .appendItem(debugModelItemChange)
                .appendItem(nrUrl)
                .appendItem(debugModelChannelItemEdit)
                .appendItem(tagEdit)
                .appendItem(routertag)
                .appendItem(channelEdit)
                .appendItem(configEdit);
    }

    /**
     * Reads the value edited by the third edit item, with "" as the fallback when nothing is
     * stored. buildDebugModel calls it once for that item's initial text.
     */
    public static String getSavedValue() {
        return PrefsHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Writes only the preference. Unlike persistValue, it does not touch the external file or
     * refresh config.
     */
    private static void saveValue(String value) {
        PrefsHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * Stores a tag value in the preferences and in a shared external text file that keeps one line
     * per product ID, then refreshes network config.
     */
    private static void persistValue(String value) {
        // The preference receives the raw value before normalization, so a sentinel string is
        // stored there as is, while the file line below gets "".
        PrefsHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

        // Both an empty value and the decoded sentinel become "", so either one writes this
        // product's line with an empty value.
        if (TextUtils.isEmpty(value) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
            value = "";
        }
        // The path is the external storage root joined with a decoded relative path.
        String filePath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{});
        File file = new File(filePath);
        // Creates the parent directories and the file on first use. An IOException from
        // createNewFile is dropped, and if the file still does not exist, the read below throws
        // and is caught, leaving localText empty before the new line is added.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
            }
        }

        // 保留其他产品的记录，替换本产品的那一行
        StringBuilder localText = new StringBuilder();
        try {
            // try-with-resources closes the reader before the file is reopened for writing below.
            try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                String s;
                while ((s = br.readLine()) != null) {
                    // Lines that start with this product's ID are skipped, and every other line is
                    // kept followed by "\n". For example, lines "p1…" and "p2…" with product ID
                    // "p2" leave "p1…\n" before the new p2 line is appended.
                    if (!s.startsWith(NetworkUtils2.getProductId(AppContext.getContext()))) {
                        localText.append(s);
                        localText.append("\n");
                    }
                }
            }
        } catch (Exception e) {
        }

        // The new line is the product ID, a decoded separator and the value, with no trailing
        // newline. readLine still returns it on the next pass.
        localText.append(NetworkUtils2.getProductId(AppContext.getContext())).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(value);
        // Passing false to FileWriter truncates the file, so the kept lines plus the new line
        // replace the whole content.
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(file, false))) {
            bw.write(localText.toString());
            bw.flush();
        } catch (Exception e) {
            // A write failure is only printed. The preference written at the start stays updated,
            // and refreshConfig below still runs.
            e.printStackTrace();
        }
        // Runs after both the preference write and the file write.
        NetworkUtils2.refreshConfig();
        String rewardValue = PrefsHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(rewardValue)) {
            // Runs only when the preference read above holds a non-empty string. That string must
            // parse as an int, because its parsed number is the first argument to load().
            ComponentProvider.AdComponent.getInstance().getAdService().load(Integer.parseInt(rewardValue), null, null);
        }
    }
}
