/*
 * Backs a list with one level of FeedbackItems. setData swaps the list and depth, and setFailed
 * sets the failed flag; each calls notifyDataSetChanged so visible rows are rebound. Rows are
 * built in code once and then recycled, and getView relies on the title being child 0 and the mark
 * being child 1.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one level of the feedback tree: each shows its item's title, and items with children
 * carry a "›" mark. At the top level (depth 0) the failed state greys every title out.
 */
public class FeedbackAdapter extends BaseAdapter {
    public static final int TITLE_COLOR = Color.BLACK;
    /**
     * The mark's fixed color, also used for titles in the failed state at depth 0.
     */
    public static final int FAILED_COLOR = Color.parseColor("#999999");

    private final Context context;
    /**
     * Starts empty, so getCount is 0 before setData. setData stores the caller's list itself, not
     * a copy.
     */
    private List<FeedbackItem> items = new ArrayList<>();
    private int depth;
    /**
     * Affects titles only while depth is 0; deeper lists keep TITLE_COLOR.
     */
    private boolean failed;

    public FeedbackAdapter(Context context) {
        this.context = context;
    }

    /** Shows items as the list of the given tree depth (0 = top level). */
    public void setData(List<FeedbackItem> items, int depth) {
        this.items = items;
        this.depth = depth;
        notifyDataSetChanged();
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public FeedbackItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and change when setData
        // replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // dp2px truncates: at density 3, 20.33 dp is 60.99 px and becomes 60.
            int horizontal = DimenUtil.dp2px(context, 20.33f);
            int vertical = DimenUtil.dp2px(context, 14);
            row.setPadding(horizontal, vertical, horizontal, vertical);
            TextView title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            // Width 0 with weight 1 lets the title take all the width the mark leaves.
            row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            TextView mark = new TextView(context);
            mark.setText("›");
            mark.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
            mark.setTextColor(FAILED_COLOR);
            row.addView(mark);
        }
        FeedbackItem item = getItem(position);
        TextView title = (TextView) row.getChildAt(0);
        title.setText(item.getTitle());
        // The color is set on every bind because a recycled row keeps its previous color.
        title.setTextColor(failed && depth == 0 ? FAILED_COLOR : TITLE_COLOR);
        // Null and empty children both mean a leaf. GONE hides the mark and frees its space for
        // the title.
        boolean hasChildren = item.getChildren() != null && !item.getChildren().isEmpty();
        row.getChildAt(1).setVisibility(hasChildren ? View.VISIBLE : View.GONE);
        return row;
    }
}
