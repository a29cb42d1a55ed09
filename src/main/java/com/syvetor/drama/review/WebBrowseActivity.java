/*
 * Hosts a web page with a navigation bar that switches between browsing and collecting selected
 * text into notes. The launch intent supplies the starting address and a home flag; both are read
 * in initView to set up the bar and load the page. Nav-bar callbacks drive the note flow. Text
 * selected in the page is kept in selectText through a JavaScript callback. Adding it either lists
 * existing notes (mode 3) or opens a dialog whose content leads to mode 4. Once a note is saved,
 * the bar switches to mode 2 and the stored selection is cleared.
 */
package com.syvetor.drama.review;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.syvetor.basis.base.activity.BaseTitleBarActivity;
import com.syvetor.basis.base.activity.TitleBarOptions;
import com.syvetor.basis.utils.AppUtils2;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.ToastUtils2;
import com.syvetor.drama.R;
import com.syvetor.drama.review.bean.NoteBean;
import com.syvetor.drama.review.bean.NoteNavData;
import com.syvetor.drama.review.dialog.CreateNoteDialog;
import com.syvetor.drama.review.view.NoteNavBar;
import com.syvetor.drama.review.view.NoteWebView;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.NoteFactory;
import unnamed.NoteManager;
import unnamed.WebViewHelper;

public class WebBrowseActivity extends BaseTitleBarActivity implements NoteNavBar.NavBarListener {

    public static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    private RelativeLayout rootViewRl;

    private NoteWebView noteWebView;

    private NoteNavBar noteNavBar;
    private CreateNoteDialog createNoteDialog;

    private String selectText;
    /**
     * Starting address or search term, set from the launch intent before initView reads it.
     */
    public String urlOrKeyWord;

    /**
     * 需判断是否从首页点击进入
     */
    public int fromHome;
    @Override
    protected int layoutResID() {
        return R.layout.gz_act_web_browse;
    }

    @Override
    protected void initView() {
        // Views are looked up before initWebView and loadUrl, both of which use noteWebView and
        // noteNavBar.
        noteWebView = (NoteWebView) findViewById(R.id.base_web_view);
        noteNavBar = (NoteNavBar) findViewById(R.id.note_nav_bar);
        noteNavBar.setListener(this);
        rootViewRl = (RelativeLayout) findViewById(R.id.root_view_rl);
        // Only the value 1 counts as opened from home; any other number, including the default 0,
        // is false.
        noteNavBar.setFromHome(fromHome == 1);
        initWebView();
        loadUrl(urlOrKeyWord);
    }
    @Override
    protected TitleBarOptions titleBarOptions() {
        return null;
    }

    protected void initWebView() {
        WebViewHelper.configureWebViewWithCallback(noteWebView, AppUtils2.isDebug(), new WebViewHelper.PageCallback() {
            @Override
            public boolean handleUrlLoading(WebView view, String url) {
                // Returns true while browsing and false while the bar is in collect mode.
                return !noteNavBar.isCollectMode();
            }

            @Override
            public void onPageLoaded(WebView webView, String url) {
                LogUtils.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + url);
                // The bar's URL is updated only for a non-empty address, so refresh keeps
                // reloading the last real page.
                if (!TextUtils.isEmpty(url)) {
                    noteNavBar.setUrl(url);
                }
                // Selection is switched off after every page load, even if a selectable browse
                // type was chosen before.
                noteWebView.setSelectable(false);
            }
        });

        // 添加JavaScript接口
        noteWebView.addJavascriptInterface(new ActionSelectInterface(new ActionSelectInterface.SelectTextCallback() {
            @Override
            public void onTextSelected(String text) {
                // Empty selections are ignored, so an earlier non-empty selection stays in
                // selectText.
                if (!TextUtils.isEmpty(text)) {
                    selectText = text;
                    LogUtils.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + text);
                }
            }
        }), StringDecoder.decode(new byte[] {}, new byte[] {}));

        //通过反射注入接口
        try {
            // The interface class is loaded and instantiated by name; any failure is caught and
            // ignored, and the page still works without it.
            Class tmp = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
            Object cls = tmp.newInstance();
            noteWebView.addJavascriptInterface(cls);
        } catch (Exception e) {
        }

    }

    @Override
    public void onBack() {
        // Goes back in page history when possible; finishes the activity only when there is
        // nothing to go back to.
        if (!WebViewHelper.goBackIfPossible(noteWebView)) {
            finish();
        }
    }

    @Override
    public void onHome() {
        finish();
    }

    @Override
    public void onRefreshLoading() {
        loadUrl(noteNavBar.getUrl());
    }

    @Override
    public void onEnterCollectMode() {
        // When the guide overlay is shown, text selection is deferred until the user dismisses it.
        if (!showGuide()) {
            selectFirstText();
        }
    }

    @Override
    public void onQuiteSelectNote() {
        clearSelected();
        resetSelectedText();
    }

    @Override
    public void onQuitCollectMode() {

    }

    @Override
    public void onAddNoteTo() {
        // With no selection a toast is shown and nothing else happens; the selection is kept for
        // the note content built later.
        if (TextUtils.isEmpty(selectText)) {
            ToastUtils2.showToast(WebBrowseActivity.this, StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        clearSelected();

        // With existing notes the list (mode 3) is shown; with none, a new note must be created
        // first.
        if (NoteManager.getInstance().hasNotes()) {
            //显示便签列表弹窗
            showNoteListView(3, "");
        } else {
            //显示创建便签弹窗
            showCreateNoteDialog();
        }
    }

    @Override
    public void onCreateNote() {
        showCreateNoteDialog();
    }

    @Override
    public void onCancel() {
        resetSelectedText();
    }

    @Override
    public void onFinish(NoteBean noteBean) {
        // A null note or a rejected add skips the success path, but the selection is still cleared
        // below.
        if (noteBean != null) {
            boolean added = NoteManager.getInstance().addNote(noteBean);
            if (added) {
                ToastUtils2.showSuccess(this, getString(R.string.add_success));
                noteNavBar.reset();
                // After a successful add the bar is reset and switched to mode 2.
                noteNavBar.setWorkingMode(2);
            }
        }
        resetSelectedText();
    }

    private void selectFirstText() {
        WebViewHelper.setBlockNetworkImageForAll(true);
        WebViewHelper.notifyDestroyed(noteWebView);
        WebViewHelper.notifyVisible(noteWebView);
    }

    @Override
    public void onToggleBrowseType(int browseType) {
        // Type 1 disables selection and drops the stored text, type 2 enables selection, and any
        // other value changes nothing.
        if (browseType == 1) {
            noteWebView.setSelectable(false);
            resetSelectedText();
        } else {
            if (browseType == 2) {
                noteWebView.setSelectable(true);
            }
        }

    }

    private void loadUrl(String url) {
        // Null or empty addresses are ignored. Otherwise the normalized address is both loaded and
        // passed to the analytics helper.
        if (!TextUtils.isEmpty(url)) {
            url = WebViewHelper.normalizeUrl(url);
            noteWebView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(noteWebView, url);
        }
    }

    private void showCreateNoteDialog() {
        // The dialog is created once and reused. Its callback ignores empty content and otherwise
        // opens mode 4 with a new note built from that content.
        if (createNoteDialog == null) {
            createNoteDialog = new CreateNoteDialog(this, new CreateNoteDialog.OnCreateCallBack() {
                @Override
                public void onCreate(String content) {
                    if (!TextUtils.isEmpty(content)) {
                        showNoteListView(4, content);
                    }
                }
            });
        }
        createNoteDialog.show();
    }

    private void showNoteListView(int workingMode, String content) {

        // Both modes build the note content from the current selection and the bar's URL, so
        // selectText must not be reset before this runs. The working mode is set before the data,
        // and any other mode value is a no-op.
        if (workingMode==3) {
            NoteNavData data = new NoteNavData(1, NoteManager.getInstance()
                    .getNotes(), null,
                    NoteFactory.createContent(selectText, noteNavBar.getUrl()));

            noteNavBar.setWorkingMode(workingMode);

            noteNavBar.setNavData(data);
        }else if(workingMode==4){
            NoteNavData data = new NoteNavData(2,  null,NoteFactory.createNote(content),
                    NoteFactory.createContent(selectText, noteNavBar.getUrl()));

            noteNavBar.setWorkingMode(workingMode);

            noteNavBar.setNavData(data);
        }


    }

    private void resetSelectedText() {
        // Cleared to an empty string rather than null; every check here uses TextUtils.isEmpty,
        // which treats both alike.
        selectText = "";
    }

    private void clearSelected() {
        noteWebView.clearSelection();
    }

    private boolean showGuide() {
        // The guide shows only while the manager reports it enabled. Dismissing it removes the
        // overlay, disables the guide so it does not return, and then starts text selection.
        if (NoteManager.getInstance().isEnabled()) {
            View rootView = View.inflate(this, R.layout.layout_web_browse_guide, null);
            rootView.findViewById(R.id.got_it_tv).setOnClickListener(v -> {
                rootViewRl.removeView(rootView);
                NoteManager.getInstance().setEnabled(false);
                selectFirstText();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            rootViewRl.addView(rootView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with page history navigates within the page; otherwise the default key handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && noteWebView.canGoBack()) {
            return WebViewHelper.goBackIfPossible(noteWebView);
        }
        return super.onKeyDown(keyCode, event);
    }

}
