/*
 * Lays out word tags in wrapping rows: onMeasure and onLayout make the same left-to-right pass,
 * starting a new row when the next tag would pass the inner width, with a gap of 6 dp between tags
 * and between rows. The container keeps one click listener and gives it both to tags already
 * present and to tags added later. Since tags report their child index at click time, removing one
 * shifts the positions that the listener and getTagText see for the tags after it.
 */
package tr.brirovex.bilgepuan.tagContainerLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A box of word tags (TagView) laid out in rows that wrap at the box's width. Tags are kept in
 * the order they were added; positions given to the listener and to getTagText/removeTag are
 * indexes in that order.
 */
public class TagContainerLayout extends ViewGroup {

    private TagView.OnTagClickListener mListener;
    /**
     * Spacing in pixels between tags in a row and between rows; it is computed once, from the
     * display density at construction.
     */
    private final int mGap;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Six dp rounded to pixels: at density 2.0 this gives 12 px, and at 1.5 it gives 9 px.
        mGap = Math.round(6 * getResources().getDisplayMetrics().density);
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        mListener = listener;
        // Tags already present get the new listener too, and addTag hands it to later ones, so it
        // does not matter whether the listener is set before or after the tags are added.
        for (int i = 0; i < getChildCount(); i++) {
            ((TagView) getChildAt(i)).setOnTagClickListener(listener);
        }
    }

    public void setTags(List<String> tags) {
        // Replaces rather than appends: old tags are dropped first, so indexes start again from 0.
        removeAllViews();
        for (String tag : tags) {
            addTag(tag);
        }
    }

    public void addTag(String text) {
        TagView tag = new TagView(getContext(), text);
        tag.setOnTagClickListener(mListener);
        addView(tag);
    }

    public void removeTag(int position) {
        // The tags after this one move down one index; an out-of-range position goes to
        // removeViewAt unchecked.
        removeViewAt(position);
    }

    public String getTagText(int position) {
        // Casts the child to TagView, here and in getTags, so only TagViews may be added to this
        // container.
        return ((TagView) getChildAt(position)).getText();
    }

    public List<String> getTags() {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            tags.add(((TagView) getChildAt(i)).getText());
        }
        return tags;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so every tag stays on a single row.
        int maxLine = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A GONE tag takes neither space nor a gap, in onMeasure and in onLayout alike.
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The lineWidth > 0 test puts a tag wider than the row on a row of its own, with no
            // empty row before it. Example: maxLine 200, gap 12, tags 90 and 100: 90 + 12 + 100 =
            // 202 > 200, so the second tag starts a new row and usedHeight grows by the first
            // row's height plus 12.
            if (lineWidth > 0 && lineWidth + mGap + w > maxLine) {
                usedHeight += lineHeight + mGap;
                lineWidth = 0;
                lineHeight = 0;
            }
            // The first tag of a row gets no gap before it.
            lineWidth += (lineWidth > 0 ? mGap : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The loop adds a row's height only when the next row begins, so the last row is added
        // here; with no visible tags usedHeight stays 0.
        usedHeight += lineHeight;
        // resolveSize lets an EXACTLY spec win and caps the wanted size at an AT_MOST limit.
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Inner right edge measured from this view's own left, because child.layout takes
        // coordinates relative to this parent.
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // x already includes the gap after the previous tag, so this test equals onMeasure's
            // lineWidth + gap + w > maxLine whenever the laid-out width equals the measured width,
            // and the rows come out as measured.
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += lineHeight + mGap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            // A gap is added after every tag, the last in a row included; it takes no room because
            // the next row starts again at the left padding.
            x += w + mGap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
