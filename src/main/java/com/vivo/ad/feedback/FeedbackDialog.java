package com.vivo.ad.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.AdRequest;
import unnamed.DismissListenerWrapper;
import unnamed.DimenUtil;
import unnamed.FeedbackAdapter;
import unnamed.FeedbackItem;
import unnamed.AdReporter;
import androidx.annotation.NonNull;
import unnamed.ResourceUtil;
import unnamed.ShowListenerWrapper;
import unnamed.ViewIds;

/**
 * Feedback menu for an ad, shown as a tree: items with children open a sub-list under a back
 * header, and leaf items are handled and close the dialog.
 */
public class FeedbackDialog extends Dialog {
    public MaxHeightLayout container;
    public ListView listView;
    public FeedbackAdapter adapter;
    public FeedbackListener listener;
    public boolean failed;
    public String posId;
    public AdRequest adData;
    public com.vivo.ad.view.ReportDialog.ReportListener adListener;
    public Context context;
    public boolean notFocusable = false;
    public View headerView;
    public TextView titleView;
    /**
     * 记录导航栈
     */
    public ArrayList<HashMap<String, ArrayList<FeedbackItem>>> navStack = new ArrayList<>();

    /**
     * Views are built at once, and the context must be an Activity because initView casts it for
     * setOwnerActivity.
     */
    public FeedbackDialog(@NonNull Context context, boolean notFocusable) {
        super(context);
        this.context = context;
        this.notFocusable = notFocusable;
        initView();
    }

    /**
     * Clicking the back area goes up one level through refreshList. The title fills the width
     * right of the back area, with a 0.5dp divider below it.
     */
    public final View createBackHeader() {
        RelativeLayout header = new RelativeLayout(context);
        header.setPadding(0, 0, DimenUtil.dp2px(context, 20.33f), 0);
        int padding = DimenUtil.dp2pxRound(context, 10);
        RelativeLayout backContainer = new RelativeLayout(context);
        backContainer.setId(ViewIds.generateId());
        backContainer.setPadding(DimenUtil.dp2px(context, 20.33f), padding, padding, padding);
        ImageView backIcon = new ImageView(context);
        backIcon.setImageDrawable(ResourceUtil.getDrawable(context, "vivo_module_feedback_back.png"));
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(DimenUtil.dp2px(context, 7.67f), DimenUtil.dp2px(context, 13.27f));
        backContainer.addView(backIcon, iconParams);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backParams.addRule(RelativeLayout.ALIGN_LEFT);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        header.addView(backContainer, backParams);
        backContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshList();
            }
        });
        titleView = new TextView(context);
        titleView.setId(ViewIds.generateId());
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(
                DimenUtil.dp2px(context, 5),
                DimenUtil.dp2px(context, 15.33f),
                DimenUtil.dp2px(context, 5),
                DimenUtil.dp2px(context, 16.67f)
        );
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleParams.addRule(RelativeLayout.RIGHT_OF, backContainer.getId());
        titleParams.rightMargin = DimenUtil.dp2pxRound(context, 17.67f);
        header.addView(titleView, titleParams);
        ImageView split = new ImageView(context);
        split.setImageDrawable(new ColorDrawable(Color.parseColor("#EEEEEE")));
        RelativeLayout.LayoutParams splitParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DimenUtil.dp2px(context, 0.5f));
        splitParams.addRule(RelativeLayout.BELOW, titleView.getId());
        splitParams.leftMargin = DimenUtil.dp2px(context, 20.33f);
        split.setLayoutParams(splitParams);
        header.addView(split);
        return header;
    }

    public final void initView() {
        setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
        // The window feature has to be requested before setContentView, which this method calls
        // last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        final Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (notFocusable) {
                // A non-focusable dialog does not dim the screen behind it.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        setOwnerActivity((Activity) context);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(Color.WHITE);
        background.setCornerRadius(DimenUtil.dp2px(context, 10));
        container = new MaxHeightLayout(context, DimenUtil.dp2px(context, 334));
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackground(background);
        adapter = new FeedbackAdapter(context);
        listView = new ListView(context);
        listView.setBackground(background);
        listView.setSelector(android.R.color.transparent);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                FeedbackItem item = adapter.getItem(i);
                if (item != null) {
                    // An item with null or empty children is a leaf. Otherwise its children are
                    // opened as a sub-list titled by the item.
                    if (item.getChildren() == null || item.getChildren().size() == 0) {
                        handleFeedback(item);
                    } else {
                        pushList(item.getTitle(), item.getChildren());
                    }
                }
            }
        });
        container.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The dialog is 320dp wide and wraps its content height.
        setContentView(container, new ViewGroup.LayoutParams(DimenUtil.dp2px(context, 320),
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public final void showReportDialog() {
        AdReporter.reportShow(adData, posId);
        com.vivo.ad.view.ReportDialog dialog = new com.vivo.ad.view.ReportDialog(context, adData, posId);
        dialog.setReportListener(adListener);
        dialog.show(0);
    }

    /**
     * 刷新列表
     */
    public final void refreshList() {
        // two children means the header is shown above the list
        if (headerView != null && container.getChildCount() == 2) {
            // This is the back step: it pops one level, and at depth 0 it removes the header and
            // shows the top-level ads again.
            int size = navStack.size();
            if (size > 0) {
                navStack.remove(size - 1);
                size = size - 1;
            }
            if (size == 0) {
                container.removeView(headerView);
                adapter.setData(adData.getFeedbackList(), size);
            } else {
                // Each stack level holds exactly one title-to-items entry from pushList, so the
                // first entry is read and the loop stops.
                HashMap<String, ArrayList<FeedbackItem>> values = navStack.get(size - 1);
                Iterator<Map.Entry<String, ArrayList<FeedbackItem>>> iterator = values.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, ArrayList<FeedbackItem>> next = iterator.next();
                    titleView.setText(next.getKey());
                    adapter.setData(next.getValue(), navStack.size());
                    break;
                }
            }
        } else {
            // With no header, the call is the first fill from show(). The top-level ads are shown
            // with the current stack depth.
            adapter.setData(adData.getFeedbackList(), navStack.size());
        }
        // The failed state is shown only at the top level, never inside a sub-list.
        if (navStack.size() == 0 && failed) {
            adapter.setFailed(true);
        }
    }

    public final void showToast() {
        // The toast appears only while the context is an Activity that is not finishing.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        Toast toast;
        toast = Toast.makeText(context, "感谢您的反馈，反馈已上报", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void show() {
        // Any exception from filling the list or showing is swallowed, so the dialog may silently
        // not appear.
        try {
            refreshList();
            super.show();
        } catch (Exception e) {
        }
    }

    /**
     * Empty item lists and empty titles are ignored, since the title is both the stack key and the
     * header text.
     */
    public final void pushList(String title, ArrayList<FeedbackItem> items) {
        if (items == null || items.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            return;
        }
        HashMap<String, ArrayList<FeedbackItem>> list = new HashMap<>();
        list.put(title, items);
        navStack.add(list);
        // The header is built once and reused for every level. It is inserted at index 0 only when
        // it is not already in the container.
        if (headerView == null) {
            headerView = createBackHeader();
        }
        if (navStack.size() > 0 && container.indexOfChild(headerView) < 0) {
            container.addView(headerView, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        titleView.setText(title);
        adapter.setData(items, navStack.size());
    }

    /**
     * Code "1001" shows a toast and reports a click, and code "1002" opens the report dialog. Any
     * other code reports feedback, marks the ad reporter as reported and sets failed.
     */
    public final void handleFeedback(FeedbackItem item) {
        if (TextUtils.equals("1001", item.getCode())) {
            failed = false;
            showToast();
            AdReporter.reportClick(adData, String.valueOf(item.getCode()), posId);
        } else if (TextUtils.equals("1002", item.getCode())) {
            failed = false;
            // This dialog closes first, so only the report dialog stays on screen.
            dismiss();
            showReportDialog();
        } else {
            failed = true;
            showToast();
            AdReporter.reportFeedback(adData, String.valueOf(item.getCode()), posId);
            adData.getReporter().setReported(true);
        }
        // The listener gets the raw code and the failed state decided above.
        if (listener != null) {
            listener.onFeedback(item.getCode(), failed);
        }
        // The "1002" branch has already dismissed, so this dismisses only when the dialog is still
        // showing.
        if (isShowing()) {
            dismiss();
        }
    }

    public void setData(AdRequest adRequest, String posId, boolean failed) {
        this.adData = adRequest;
        this.posId = posId;
        this.failed = failed;
    }

    public void setListener(FeedbackListener listener) {
        this.listener = listener;
    }

    public final void setAdListener(com.vivo.ad.view.ReportDialog.ReportListener adListener) {
        this.adListener = adListener;
    }

    public static class Builder {

        public AdRequest adData;
        public Context context;
        public FeedbackListener listener;
        public boolean failed;
        public boolean notFocusable = false;
        public DialogInterface.OnDismissListener dismissListener;
        public DialogInterface.OnShowListener showListener;
        public String posId;
        public com.vivo.ad.view.ReportDialog.ReportListener adListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setPosId(String posId) {
            this.posId = posId;
            return this;
        }

        public Builder setFailed(boolean failed) {
            this.failed = failed;
            return this;
        }

        public Builder setAdData(AdRequest adData) {
            this.adData = adData;
            return this;
        }

        public Builder setShowListener(DialogInterface.OnShowListener showListener) {
            this.showListener = showListener;
            return this;
        }

        public Builder setListener(FeedbackListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setAdListener(com.vivo.ad.view.ReportDialog.ReportListener adListener) {
            this.adListener = adListener;
            return this;
        }

        /**
         * This returns without showing anything for a null context, a finishing Activity, or a
         * missing or empty ad list.
         */
        public void show() {
            if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
                return;
            }
            if (adData == null || adData.getFeedbackList() == null || adData.getFeedbackList().size() == 0) {
                return;
            }
            FeedbackDialog dialog = new FeedbackDialog(context, notFocusable);
            dialog.setData(adData, posId, failed);
            dialog.setOnDismissListener(new DismissListenerWrapper<>(dismissListener));
            dialog.setOnShowListener(new ShowListenerWrapper<>(showListener));
            dialog.setListener(listener);
            dialog.setAdListener(adListener);
            dialog.show();
        }
    }

    public interface FeedbackListener {

        void onFeedback(String code, boolean failed);

    }
}
