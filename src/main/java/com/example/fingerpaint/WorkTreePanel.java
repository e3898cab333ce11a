/*
 * Bottom panel that slides up over the canvas and shows a WorkTreeView below a small handle bar.
 * show and hide animate translationY between 0 and panelHeight, where the fixed-height panel sits
 * moved down by its full height. expanded flips at once, but the view only becomes GONE when a
 * hide animation reaches its end. updateTree passes the tree root and current node straight to the
 * tree view.
 */
package com.example.fingerpaint;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class WorkTreePanel extends FrameLayout {

    private WorkTreeView treeView;
    /**
     * Tracks the intended state, not the animation, so a repeated show or hide during a slide is
     * ignored.
     */
    private boolean expanded = false;
    private int panelHeight;
    private ValueAnimator animator;
    private static final int ANIM_DURATION = 250;
    private static final int HANDLE_HEIGHT_DP = 28;

    public WorkTreePanel(Context context) {
        this(context, null);
    }

    public WorkTreePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // 220 dp in pixels. It is both the fixed panel height and the slide distance.
        panelHeight = (int) (220 * density);

        setBackgroundColor(0xFFF5F5F5);
        setElevation(12 * density);
        setClickable(true); // Intercept touches so they don't pass to PaintView

        // Container for handle + tree
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);

        // Handle bar at top
        View handleBar = new HandleBarView(context);
        int handleHeight = (int) (HANDLE_HEIGHT_DP * density);
        LinearLayout.LayoutParams handleParams = new LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, handleHeight);
        handleBar.setOnClickListener(v -> hide());
        container.addView(handleBar, handleParams);

        // Tree view below handle
        treeView = new WorkTreeView(context);
        LinearLayout.LayoutParams treeParams = new LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, 0, 1);
        container.addView(treeView, treeParams);

        LayoutParams containerParams = new LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(container, containerParams);

        // Start hidden
        setTranslationY(panelHeight);
        setVisibility(GONE);
    }

    public WorkTreeView getTreeView() {
        return treeView;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        if (expanded) hide(); else show();
    }

    public void show() {
        if (expanded) return;
        expanded = true;
        // Made visible before the slide starts, so the movement can be seen.
        setVisibility(VISIBLE);
        animateTranslation(panelHeight, 0);
    }

    public void hide() {
        if (!expanded) return;
        expanded = false;
        animateTranslation(0, panelHeight);
    }

    private void animateTranslation(float from, float to) {
        // A slide still running is stopped, and the new one starts where it left the panel.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            from = getTranslationY();
        }
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(ANIM_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(anim -> {
            setTranslationY((float) anim.getAnimatedValue());
            // Only the final frame of a hide makes the view GONE; a hide cancelled by show never
            // reaches that frame.
            if ((float) anim.getAnimatedValue() == to && to == panelHeight) {
                setVisibility(GONE);
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to panelHeight whatever the parent offers, so the slide distance
        // always equals the measured height.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(panelHeight, MeasureSpec.EXACTLY));
    }

    private static class HandleBarView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        HandleBarView(Context context) {
            super(context);
            paint.setColor(0xFFBBBBBB);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float density = getResources().getDisplayMetrics().density;
            // A 40 by 4 dp pill centered in the bar, with a radius of half its height for fully
            // rounded ends.
            float pillW = 40 * density;
            float pillH = 4 * density;
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float r = pillH / 2f;
            canvas.drawRoundRect(cx - pillW / 2, cy - pillH / 2,
                cx + pillW / 2, cy + pillH / 2, r, r, paint);
        }
    }

    public void updateTree(PaintView.StrokeNode root, PaintView.StrokeNode currentNode) {
        treeView.setTreeData(root, currentNode);
    }
}
