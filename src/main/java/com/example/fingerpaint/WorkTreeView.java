/*
 * Lays out, draws and scrolls the stroke tree, and turns a tap into the node drawn under it.
 * setTreeData must come first: it rebuilds the positions map by a recursive walk from the root,
 * derives the content size, scrolls the current node into view and asks for a redraw. onDraw,
 * onTouchEvent and nodeAt only read that map, so the view stays empty and no tap finds a node
 * until data is set. A touch is a tap only if it never travels past the touch slop. Otherwise it
 * scrolls the content, clamped to the content size.
 */
package com.example.fingerpaint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Draws the whole stroke tree: depth runs along x and branches take rows along y. The current node
 * is ringed and the chain from root to it drawn bolder. A tap on a node hands it to the listener,
 * and a drag scrolls a tree that is larger than the view.
 */
public class WorkTreeView extends View {

    /**
     * Called from onTouchEvent on the lifting of a tap, never with null, and only when a node lies
     * within reach of the finger.
     */
    public interface OnNodeClickListener {
        void onNodeClick(PaintView.StrokeNode node);
    }

    /** Distance between columns and between rows. */
    static final int STEP_DP = 32;
    /** Space around the tree, so the edge nodes and their rings are not cut. */
    static final int MARGIN_DP = 20;
    private static final int DOT_RADIUS_DP = 7;
    private static final int ROOT_RADIUS_DP = 4;
    private static final int RING_RADIUS_DP = 11;
    private static final int TOUCH_RADIUS_DP = 16;

    /**
     * Multiplies every *_DP constant into pixels.
     */
    private final float density;
    /**
     * In pixels. A touch must travel farther than this from its start before it counts as a drag.
     */
    private final int touchSlop;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint chainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Ringed in onDraw, and its parent links give the bold chain. If the node is missing from
     * positions, keepCurrentInView does nothing.
     */
    private PaintView.StrokeNode currentNode;
    /** Each node's centre in content pixels, parents before their children. */
    private final Map<PaintView.StrokeNode, PointF> positions = new LinkedHashMap<>();
    /**
     * Bounds of the laid-out tree in content pixels, margins included. scrollClamped uses them as
     * the scroll limits.
     */
    private float contentWidth, contentHeight;

    private OnNodeClickListener listener;
    /**
     * The down point feeds the slop test. The last point gives each move's scroll delta.
     */
    private float downX, downY, lastX, lastY;
    /** Set once a touch moves past the slop. A drag scrolls and is never taken as a tap. */
    private boolean dragging;

    public WorkTreeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        linePaint.setColor(0xFFBDBDBD);
        linePaint.setStrokeWidth(2 * density);
        chainPaint.setColor(0xFF424242);
        chainPaint.setStrokeWidth(4 * density);
        outlinePaint.setColor(Color.GRAY);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(1.5f * density);
        ringPaint.setColor(0xFF00B8D4);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
    }

    public void setOnNodeClickListener(OnNodeClickListener listener) {
        this.listener = listener;
    }

    public void setTreeData(PaintView.StrokeNode root, PaintView.StrokeNode currentNode) {
        this.currentNode = currentNode;
        positions.clear();
        // rows is the first row left free after the whole tree, so it is at least 1. The root must
        // be non-null, because place reads its children.
        int rows = place(root, 0, 0);
        contentWidth = 0;
        // The rightmost centre already holds the left margin, so only the right margin is added. A
        // chain of three nodes ends at (20 + 2 * 32) dp = 84 dp, which gives a width of 104 dp.
        for (PointF p : positions.values()) contentWidth = Math.max(contentWidth, p.x);
        contentWidth += MARGIN_DP * density;
        // The rows - 1 steps between the first and last row, plus a margin on each side. A tree on
        // a single row is 40 dp tall.
        contentHeight = 2 * MARGIN_DP * density + (rows - 1) * STEP_DP * density;
        keepCurrentInView();
        invalidate();
    }

    /**
     * Places node at (depth, row) and its subtree beside it, and returns the first row left free
     * below that subtree. The first child stays on its parent's row; each further child starts the
     * next free row, so branches never cross.
     */
    private int place(PaintView.StrokeNode node, int depth, int row) {
        positions.put(node, new PointF((MARGIN_DP + depth * STEP_DP) * density,
                (MARGIN_DP + row * STEP_DP) * density));
        // A leaf still takes its own row, so the next sibling moves down by one.
        int free = row + 1;
        for (int i = 0; i < node.children.size(); i++) {
            // Root with children A and B, where A has child C. A and C share row 0 and A returns
            // 1, so B lands at depth 1, row 1, and the root returns 2.
            free = place(node.children.get(i), depth + 1, i == 0 ? row : free);
        }
        return free;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // setTreeData may run before the first layout, while the panel is still gone.
        keepCurrentInView();
    }

    private void keepCurrentInView() {
        PointF p = positions.get(currentNode);
        // Before the first layout the width is 0, and clamping would then pin the scroll at 0.
        // onSizeChanged calls this again once the size is known.
        if (p == null || getWidth() == 0) return;
        float pad = MARGIN_DP * density;
        float x = getScrollX(), y = getScrollY();
        // Scrolls only as far as needed to bring the node and its pad inside. With width 300,
        // scroll 0 and p.x 400 at pad 20, x becomes 420 - 300 = 120. A node already in view leaves
        // the scroll as it is.
        if (p.x - pad < x) x = p.x - pad;
        else if (p.x + pad > x + getWidth()) x = p.x + pad - getWidth();
        if (p.y - pad < y) y = p.y - pad;
        else if (p.y + pad > y + getHeight()) y = p.y + pad - getHeight();
        scrollClamped(x, y);
    }

    /** Scrolls to (x, y), kept between the content's top left and its bottom right. */
    private void scrollClamped(float x, float y) {
        // When the content is smaller than the view, the limit is 0, so the tree stays at the top
        // left.
        float maxX = Math.max(0, contentWidth - getWidth());
        float maxY = Math.max(0, contentHeight - getHeight());
        scrollTo((int) Math.max(0, Math.min(x, maxX)), (int) Math.max(0, Math.min(y, maxY)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The chain from root to the current node, whose lines are drawn bolder.
        Set<PaintView.StrokeNode> chain = new HashSet<>();
        // Walks the parent links up from the current node, so the set holds the current node, the
        // root and every step between them.
        for (PaintView.StrokeNode n = currentNode; n != null; n = n.parent) chain.add(n);

        // Lines are drawn in a pass before the dots, so every dot covers the ends of its lines.
        for (Map.Entry<PaintView.StrokeNode, PointF> e : positions.entrySet()) {
            PaintView.StrokeNode node = e.getKey();
            if (node.parent == null) continue;
            PointF p = e.getValue();
            // This relies on each node's parent field naming the node whose children list placed
            // it, since that node was put into the map first.
            PointF q = positions.get(node.parent);
            canvas.drawLine(q.x, q.y, p.x, p.y, chain.contains(node) ? chainPaint : linePaint);
        }
        for (Map.Entry<PaintView.StrokeNode, PointF> e : positions.entrySet()) {
            PaintView.StrokeNode node = e.getKey();
            PointF p = e.getValue();
            float r = DOT_RADIUS_DP * density;
            if (node.stroke == null) {
                // The root stands for the blank canvas.
                dotPaint.setColor(Color.GRAY);
                canvas.drawCircle(p.x, p.y, ROOT_RADIUS_DP * density, dotPaint);
            } else if (node.stroke.isClear) {
                // A clear step is a white dot with a grey outline, at the same radius as stroke
                // dots.
                dotPaint.setColor(Color.WHITE);
                canvas.drawCircle(p.x, p.y, r, dotPaint);
                canvas.drawCircle(p.x, p.y, r, outlinePaint);
            } else {
                dotPaint.setColor(node.stroke.color);
                canvas.drawCircle(p.x, p.y, r, dotPaint);
            }
            if (node == currentNode) {
                canvas.drawCircle(p.x, p.y, RING_RADIUS_DP * density, ringPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // These are view coordinates. A tap adds the scroll offset to reach content coordinates.
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                // Every new touch starts as a possible tap.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once set, dragging stays on until the next DOWN. lastX is still the down point
                // on the move that crosses the slop, so the first scroll includes the distance
                // travelled within the slop.
                if (!dragging && Math.hypot(x - downX, y - downY) > touchSlop) dragging = true;
                if (dragging) {
                    // The content follows the finger: a 40 px move to the right lowers scrollX by
                    // 40.
                    scrollClamped(getScrollX() + lastX - x, getScrollY() + lastY - y);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                // UP never scrolls. A dragged touch ends here with no tap, and a cancelled one is
                // ignored.
                if (!dragging) {
                    PaintView.StrokeNode node = nodeAt(x + getScrollX(), y + getScrollY());
                    if (node != null && listener != null) listener.onNodeClick(node);
                }
                break;
        }
        // Claims the whole gesture, so the moves and the lift keep arriving.
        return true;
    }

    /** The node nearest to the content point, if it lies within a finger's reach; else null. */
    private PaintView.StrokeNode nodeAt(float x, float y) {
        PaintView.StrokeNode nearest = null;
        // At density 2 the reach is 32 px. Using <= lets a later entry in map order win a tie.
        double best = TOUCH_RADIUS_DP * density;
        for (Map.Entry<PaintView.StrokeNode, PointF> e : positions.entrySet()) {
            double d = Math.hypot(e.getValue().x - x, e.getValue().y - y);
            if (d <= best) {
                best = d;
                nearest = e.getKey();
            }
        }
        return nearest;
    }
}
