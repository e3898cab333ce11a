/*
 * Finger-painting canvas that keeps every committed stroke in a branching history tree, not a
 * linear undo stack. Touch input builds a Stroke in world coordinates, and when the last finger
 * lifts, commitStroke hangs it under currentNode and moves currentNode to it; undo, redo and
 * navigateTo only move that pointer. onDraw replays the strokes on the path from root to
 * currentNode through viewMatrix, which pan and pinch-zoom keep updated together with its inverse.
 * Saving writes the whole tree, the child indices that lead to currentNode, and the view; loading
 * rebuilds all three. Each change of currentNode fires the tree-change listener.
 */
package com.example.fingerpaint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaintView extends View {

    // ── Stroke model ──────────────────────────────────────────────────

    static class Stroke {
        /**
         * Color and width are fixed when the stroke is created; later brush changes only affect
         * new strokes.
         */
        final int color;
        final float brushSize;
        final List<float[]> points; // local coordinates relative to (originX, originY)
        final boolean isClear;
        /**
         * Set from the first added point. The point offsets stay small floats while the origin
         * keeps double precision, so strokes far from zero do not lose detail.
         */
        double originX, originY;

        Stroke(int color, float brushSize) {
            this.color = color;
            this.brushSize = brushSize;
            this.points = new ArrayList<>();
            this.isClear = false;
        }

        private Stroke(int color, float brushSize, List<float[]> points, boolean isClear, double originX, double originY) {
            this.color = color;
            this.brushSize = brushSize;
            this.points = points;
            this.isClear = isClear;
            this.originX = originX;
            this.originY = originY;
        }

        /**
         * Clear markers carry no color, size or points; only isClear matters when drawing and
         * saving.
         */
        static Stroke clearMarker() {
            return new Stroke(0, 0, new ArrayList<>(), true, 0, 0);
        }

        /**
         * Add a point. The first point sets the origin. Subsequent points
         * are stored relative to the origin.
         */
        void addPoint(double x, double y) {
            if (points.isEmpty()) {
                originX = x;
                originY = y;
                points.add(new float[]{0, 0});
            } else {
                // Example: points at (500, 300) and then (510, 295) are stored as {0, 0} and {10,
                // -5}, with origin (500, 300).
                points.add(new float[]{(float)(x - originX), (float)(y - originY)});
            }
        }

        /**
         * Points are written as one flat array x0, y0, x1, y1 and so on; a clear marker is written
         * as just a clear flag set to true.
         */
        JSONObject toJson() throws JSONException {
            JSONObject obj = new JSONObject();
            obj.put("clear", isClear);
            if (!isClear) {
                obj.put("color", color);
                obj.put("size", brushSize);
                obj.put("originX", originX);
                obj.put("originY", originY);
                JSONArray pts = new JSONArray();
                for (float[] p : points) {
                    pts.put(p[0]);
                    pts.put(p[1]);
                }
                obj.put("points", pts);
            }
            return obj;
        }

        static Stroke fromJson(JSONObject obj) throws JSONException {
            // A missing clear key counts as false, so ordinary strokes may leave it out.
            if (obj.optBoolean("clear", false)) {
                return clearMarker();
            }
            int color = obj.getInt("color");
            float size = (float) obj.getDouble("size");
            JSONArray pts = obj.getJSONArray("points");

            // Support both old format (absolute coords, no origin) and new (relative + origin)
            if (obj.has("originX")) {
                double ox = obj.getDouble("originX");
                double oy = obj.getDouble("originY");
                List<float[]> points = new ArrayList<>(pts.length() / 2);
                // Values are read in pairs and are already relative to the stored origin, so they
                // are copied as they are.
                for (int i = 0; i < pts.length(); i += 2) {
                    points.add(new float[]{(float) pts.getDouble(i), (float) pts.getDouble(i + 1)});
                }
                return new Stroke(color, size, points, false, ox, oy);
            } else {
                // Old format: absolute coordinates stored as floats.
                // Convert to relative by using first point as origin.
                double ox = pts.getDouble(0);
                double oy = pts.getDouble(1);
                List<float[]> points = new ArrayList<>(pts.length() / 2);
                for (int i = 0; i < pts.length(); i += 2) {
                    points.add(new float[]{
                            (float)(pts.getDouble(i) - ox),
                            (float)(pts.getDouble(i + 1) - oy)
                    });
                }
                return new Stroke(color, size, points, false, ox, oy);
            }
        }
    }

    // ── Tree ──────────────────────────────────────────────────────────

    static class StrokeNode {
        /**
         * Null only on the root sentinel.
         */
        final StrokeNode parent;
        /**
         * Null only on the root sentinel; getStrokePath stops there and nodeToJson writes no
         * stroke for it.
         */
        final Stroke stroke;
        /**
         * Each child is a separate redo branch. Committing after an undo adds a sibling here
         * instead of discarding the older branch.
         */
        final List<StrokeNode> children = new ArrayList<>();
        /**
         * Index of the branch redoDefault follows. -1 means none has been chosen yet, and
         * redoDefault then falls back to the newest child.
         */
        int lastChildIndex = -1;

        StrokeNode(Stroke stroke, StrokeNode parent) {
            this.stroke = stroke;
            this.parent = parent;
        }
    }

    /**
     * Sentinel with no stroke and no parent, so canUndo is false only here. It is not final
     * because loadPainting replaces it.
     */
    private StrokeNode root = new StrokeNode(null, null);
    /**
     * Head of the visible history: drawing shows exactly the strokes from root down to this node.
     */
    private StrokeNode currentNode = root;

    // ── Drawing state ─────────────────────────────────────────────────

    private final SparseArray<Stroke> activeStrokes = new SparseArray<>();
    private final Paint drawPaint = new Paint(Paint.DITHER_FLAG);
    private int currentColor = Color.BLACK;
    /**
     * Width in screen pixels; a new stroke stores this value divided by the zoom.
     */
    private float brushSize = 12f;

    // ── Pan/zoom state ────────────────────────────────────────────────

    private final Matrix viewMatrix = new Matrix();
    /**
     * Kept in step with viewMatrix by updateMatrix and used to map touch positions from screen
     * pixels back to world coordinates.
     */
    private final Matrix inverseMatrix = new Matrix();
    private float panX = 0, panY = 0;
    private float zoom = 1.0f;
    /**
     * Set once a second finger lands. While it is set, moves pan the view instead of drawing,
     * until every finger lifts or the gesture is cancelled.
     */
    private boolean navigating = false;
    private float lastTouchX, lastTouchY;
    /**
     * Pointer count at the previous pan update, so a move right after a finger lands or lifts does
     * not make the view jump.
     */
    private int lastPointerCount = 0;

    private final ScaleGestureDetector scaleDetector;

    // ── Listeners ─────────────────────────────────────────────────────

    public interface OnTreeChangeListener {
        void onTreeChanged();
    }
    private OnTreeChangeListener treeChangeListener;

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Zoom toward focal point
                float fx = detector.getFocusX();
                float fy = detector.getFocusY();
                // Keeps the world point under the focus fixed, since screen = world * zoom + pan,
                // giving pan' = f - (f - pan) * factor. Example: focus 100, pan 0 and factor 2
                // give pan -100, and world point 100 still maps to screen 100.
                panX = fx - (fx - panX) * factor;
                panY = fy - (fy - panY) * factor;
                zoom *= factor;
                updateMatrix();
                invalidate();
                return true;
            }
        });
    }

    /**
     * Builds screen = world * zoom + pan by scaling first and then translating, then recomputes
     * the inverse. It must run after any change to panX, panY or zoom, or touches and drawing stop
     * matching.
     */
    private void updateMatrix() {
        viewMatrix.reset();
        viewMatrix.postScale(zoom, zoom);
        viewMatrix.postTranslate(panX, panY);
        viewMatrix.invert(inverseMatrix);
    }

    private double[] screenToWorld(float sx, float sy) {
        float[] pt = {sx, sy};
        inverseMatrix.mapPoints(pt);
        return new double[]{pt[0], pt[1]};
    }

    // ── Size change ───────────────────────────────────────────────────

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refreshes the inverse before the first touch, so screenToWorld works from the start.
        updateMatrix();
    }

    // ── Drawing ───────────────────────────────────────────────────────

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        canvas.save();
        canvas.concat(viewMatrix);

        // Strokes are replayed oldest first, so a clear marker paints over everything before it
        // and later strokes land on top of it.
        List<Stroke> pathStrokes = getStrokePath();
        for (Stroke s : pathStrokes) {
            if (s.isClear) {
                Paint clearPaint = new Paint();
                clearPaint.setColor(Color.WHITE);
                clearPaint.setStyle(Paint.Style.FILL);
                // Cover a large area around current position
                double[] tl = screenToWorld(0, 0);
                double[] br = screenToWorld(getWidth(), getHeight());
                double pad = Math.max(br[0] - tl[0], br[1] - tl[1]) * 2;
                canvas.drawRect(
                        (float)(tl[0] - pad), (float)(tl[1] - pad),
                        (float)(br[0] + pad), (float)(br[1] + pad), clearPaint);
            } else {
                drawStroke(canvas, s);
            }
        }

        // In-progress strokes are drawn last, above the committed history.
        for (int i = 0; i < activeStrokes.size(); i++) {
            drawStroke(canvas, activeStrokes.valueAt(i));
        }
        canvas.restore();
    }

    // ── Touch handling ────────────────────────────────────────────────

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int pointerCount = event.getPointerCount();

        // Every event reaches the scale detector before the switch, so pinch zoom applies
        // alongside the two-finger pan below.
        scaleDetector.onTouchEvent(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                navigating = false;
                int pid = event.getPointerId(0);
                double[] world = screenToWorld(event.getX(0), event.getY(0));
                // Dividing by zoom keeps the on-screen width equal to the brush size at the moment
                // of drawing. Example: brush 12 at zoom 2 stores 6 world units.
                Stroke s = new Stroke(currentColor, brushSize / zoom);
                s.addPoint(world[0], world[1]);
                activeStrokes.put(pid, s);
                lastPointerCount = 1;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A second finger turns the gesture into navigation and drops the half-drawn
                // stroke, so activeStrokes holds at most one stroke while drawing.
                if (!navigating && pointerCount >= 2) {
                    activeStrokes.clear();
                    navigating = true;
                }
                if (navigating) {
                    // Only the first two pointers form the pan anchor. It is set again whenever a
                    // finger lands, since that can change the first two pointers.
                    lastTouchX = (event.getX(0) + event.getX(1)) / 2f;
                    lastTouchY = (event.getY(0) + event.getY(1)) / 2f;
                }
                lastPointerCount = pointerCount;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (navigating && pointerCount >= 2) {
                    float midX = (event.getX(0) + event.getX(1)) / 2f;
                    float midY = (event.getY(0) + event.getY(1)) / 2f;
                    // If the count changed since the last update, the midpoint jumps. This move
                    // only re-anchors, and the next move pans.
                    if (lastPointerCount == pointerCount) {
                        panX += midX - lastTouchX;
                        panY += midY - lastTouchY;
                        updateMatrix();
                    }
                    lastTouchX = midX;
                    lastTouchY = midY;
                    lastPointerCount = pointerCount;
                } else if (!navigating) {
                    for (int i = 0; i < pointerCount; i++) {
                        int pid = event.getPointerId(i);
                        Stroke s = activeStrokes.get(pid);
                        // Only pointers that began a stroke get points; any other pointer is
                        // skipped.
                        if (s != null) {
                            double[] world = screenToWorld(event.getX(i), event.getY(i));
                            s.addPoint(world[0], world[1]);
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // pointerCount still includes the finger that is lifting.
                lastPointerCount = pointerCount - 1;
                // With only one finger left, navigating stays set, so that finger does not start
                // drawing.
                if (navigating && lastPointerCount >= 2) {
                    // Re-center on remaining fingers
                    int upIdx = event.getActionIndex();
                    float midX = 0, midY = 0;
                    int count = 0;
                    // Averages the remaining fingers and skips the lifting one, so the next move
                    // measures from where they actually are.
                    for (int i = 0; i < pointerCount; i++) {
                        if (i == upIdx) continue;
                        midX += event.getX(i);
                        midY += event.getY(i);
                        count++;
                    }
                    if (count > 0) {
                        lastTouchX = midX / count;
                        lastTouchY = midY / count;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Only a gesture that never became navigation commits its stroke.
                if (!navigating) {
                    int pid = event.getPointerId(event.getActionIndex());
                    Stroke s = activeStrokes.get(pid);
                    if (s != null) {
                        commitStroke(s);
                        activeStrokes.remove(pid);
                    }
                }
                navigating = false;
                // Resets all per-gesture state so the next ACTION_DOWN starts fresh.
                activeStrokes.clear();
                lastPointerCount = 0;
                break;
            }
            // A cancelled gesture commits nothing.
            case MotionEvent.ACTION_CANCEL: {
                activeStrokes.clear();
                navigating = false;
                lastPointerCount = 0;
                break;
            }
        }
        // Redraws after every event. Returning true keeps the rest of the gesture coming to this
        // view.
        invalidate();
        return true;
    }

    private void commitStroke(Stroke stroke) {
        // The new stroke becomes a new child, and any existing children remain as other redo
        // branches. lastChildIndex points at it so that redoDefault returns here after an undo.
        StrokeNode node = new StrokeNode(stroke, currentNode);
        currentNode.children.add(node);
        currentNode.lastChildIndex = currentNode.children.size() - 1;
        currentNode = node;
        notifyTreeChanged();
    }

    // ── Undo / Redo / Clear ───────────────────────────────────────────

    public boolean canUndo() {
        return currentNode.parent != null;
    }

    public void undo() {
        if (canUndo()) {
            currentNode = currentNode.parent;
            invalidate();
            notifyTreeChanged();
        }
    }

    public boolean canRedo() {
        return !currentNode.children.isEmpty();
    }

    public int getRedoBranchCount() {
        return currentNode.children.size();
    }

    public String[] getRedoBranchLabels() {
        // Each label names the color of the branch's first stroke and its depth, the longest chain
        // down from that child, counting the child itself. Example: a red child with one
        // grandchild gives red (2 strokes deep).
        String[] labels = new String[currentNode.children.size()];
        for (int i = 0; i < labels.length; i++) {
            StrokeNode child = currentNode.children.get(i);
            int depth = countDepth(child);
            String colorName;
            if (child.stroke.isClear) {
                colorName = "clear";
            } else {
                colorName = colorName(child.stroke.color);
            }
            labels[i] = colorName + " (" + depth + " stroke" + (depth != 1 ? "s" : "") + " deep)";
        }
        return labels;
    }

    public void redo(int branchIndex) {
        // An index out of range leaves the state unchanged and sends no notification.
        if (branchIndex < 0 || branchIndex >= currentNode.children.size()) return;
        // Storing the choice makes it the default for a later redoDefault from this node.
        currentNode.lastChildIndex = branchIndex;
        currentNode = currentNode.children.get(branchIndex);
        invalidate();
        notifyTreeChanged();
    }

    public void redoDefault() {
        if (!canRedo()) return;
        int idx = currentNode.lastChildIndex;
        // Falls back to the newest branch when no index is stored or the stored one, for example
        // from a loaded file, is out of range.
        if (idx < 0 || idx >= currentNode.children.size()) {
            idx = currentNode.children.size() - 1;
        }
        redo(idx);
    }

    public void clear() {
        // A clear is recorded in the tree like a stroke, so it can be undone. It also drops any
        // in-progress stroke.
        StrokeNode node = new StrokeNode(Stroke.clearMarker(), currentNode);
        currentNode.children.add(node);
        currentNode.lastChildIndex = currentNode.children.size() - 1;
        currentNode = node;
        activeStrokes.clear();
        invalidate();
        notifyTreeChanged();
    }

    // ── Path helpers ──────────────────────────────────────────────────

    private List<Stroke> getStrokePath() {
        List<Stroke> path = new ArrayList<>();
        StrokeNode node = currentNode;
        // Stops at the root sentinel, whose stroke is null; inserting at 0 gives root-first order.
        while (node != null && node.stroke != null) {
            path.add(0, node.stroke);
            node = node.parent;
        }
        return path;
    }

    /**
     * Render a stroke using Path for smooth anti-aliased curves.
     * Points are stored relative to origin; we translate to origin
     * and use the relative coordinates in the path.
     */
    private void drawStroke(Canvas canvas, Stroke stroke) {
        if (stroke.isClear || stroke.points.size() < 1) return;

        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(stroke.color);
        p.setStrokeWidth(stroke.brushSize);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeCap(Paint.Cap.ROUND);

        canvas.save();
        // Translating to the origin lets the relative offsets be used directly as path
        // coordinates; restore undoes it for the next stroke.
        canvas.translate((float) stroke.originX, (float) stroke.originY);

        Path path = new Path();
        float[] first = stroke.points.get(0);
        path.moveTo(first[0], first[1]);

        if (stroke.points.size() == 1) {
            // A lone point gets a 0.1-unit segment, so the round cap renders it as a dot.
            path.lineTo(first[0] + 0.1f, first[1]);
        } else {
            for (int i = 1; i < stroke.points.size(); i++) {
                float[] pt = stroke.points.get(i);
                path.lineTo(pt[0], pt[1]);
            }
        }
        canvas.drawPath(path, p);

        canvas.restore();
    }

    // ── Serialization ─────────────────────────────────────────────────

    public void savePainting(File file) throws IOException {
        // JSON errors are rethrown as IOException, so callers handle a single exception type.
        try {
            JSONObject json = new JSONObject();
            json.put("tree", nodeToJson(root));
            json.put("path", currentPathIndices());
            JSONObject view = new JSONObject();
            view.put("panX", panX);
            view.put("panY", panY);
            view.put("zoom", zoom);
            json.put("view", view);
            try (FileWriter writer = new FileWriter(file)) {
                writer.write(json.toString());
            }
        } catch (JSONException e) {
            throw new IOException("Failed to serialize painting", e);
        }
    }

    public void loadPainting(File file) throws IOException {
        try {
            StringBuilder sb = new StringBuilder();
            try (FileReader reader = new FileReader(file)) {
                char[] buf = new char[8192];
                int n;
                while ((n = reader.read(buf)) != -1) {
                    sb.append(buf, 0, n);
                }
            }
            JSONObject json = new JSONObject(sb.toString());
            // If the tree fails to parse, root and currentNode keep their earlier values, because
            // they are only assigned after nodeFromJson returns.
            root = nodeFromJson(json.getJSONObject("tree"), null);
            currentNode = root;
            JSONArray path = json.getJSONArray("path");
            // Walks the saved indices down from the root. An index out of range is skipped, and
            // the walk continues from the same node.
            for (int i = 0; i < path.length(); i++) {
                int idx = path.getInt(i);
                if (idx >= 0 && idx < currentNode.children.size()) {
                    currentNode = currentNode.children.get(idx);
                }
            }
            // Files without a view section open at pan 0 and zoom 1.
            if (json.has("view")) {
                JSONObject view = json.getJSONObject("view");
                panX = (float) view.getDouble("panX");
                panY = (float) view.getDouble("panY");
                zoom = (float) view.getDouble("zoom");
            } else {
                panX = 0; panY = 0; zoom = 1.0f;
            }
            // The view matrix is rebuilt from the loaded values, and strokes in progress are
            // dropped because they belonged to the old tree.
            updateMatrix();
            activeStrokes.clear();
            invalidate();
            notifyTreeChanged();
        } catch (JSONException e) {
            throw new IOException("Failed to parse painting", e);
        }
    }

    /**
     * Example: if currentNode is the first child of the root's second child, this gives [1, 0],
     * which loadPainting replays.
     */
    private JSONArray currentPathIndices() {
        List<Integer> indices = new ArrayList<>();
        StrokeNode node = currentNode;
        while (node.parent != null) {
            // indexOf compares by identity, because StrokeNode does not override equals.
            indices.add(0, node.parent.children.indexOf(node));
            node = node.parent;
        }
        return new JSONArray(indices);
    }

    /**
     * Recursive. The root gets no stroke key, which nodeFromJson turns back into a null stroke.
     */
    private static JSONObject nodeToJson(StrokeNode node) throws JSONException {
        JSONObject obj = new JSONObject();
        if (node.stroke != null) {
            obj.put("stroke", node.stroke.toJson());
        }
        obj.put("lastChild", node.lastChildIndex);
        JSONArray children = new JSONArray();
        for (StrokeNode child : node.children) {
            children.put(nodeToJson(child));
        }
        obj.put("children", children);
        return obj;
    }

    private static StrokeNode nodeFromJson(JSONObject obj, StrokeNode parent) throws JSONException {
        Stroke stroke = obj.has("stroke") ? Stroke.fromJson(obj.getJSONObject("stroke")) : null;
        StrokeNode node = new StrokeNode(stroke, parent);
        // A missing lastChild becomes -1, and a missing children array gives a leaf.
        node.lastChildIndex = obj.optInt("lastChild", -1);
        JSONArray children = obj.optJSONArray("children");
        if (children != null) {
            for (int i = 0; i < children.length(); i++) {
                node.children.add(nodeFromJson(children.getJSONObject(i), node));
            }
        }
        return node;
    }

    public static String[] listPaintings(File dir) {
        // Returns the names without the .json suffix, in sorted order. A missing directory, or
        // listFiles returning null, gives an empty array.
        if (!dir.exists()) return new String[0];
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) return new String[0];
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            String name = files[i].getName();
            // 5 is the length of the .json suffix the filter required.
            names[i] = name.substring(0, name.length() - 5);
        }
        Arrays.sort(names);
        return names;
    }

    // ── Tree depth helper ─────────────────────────────────────────────

    private static int countDepth(StrokeNode node) {
        // A leaf counts as 1, and each level adds 1 to its deepest child.
        int max = 0;
        for (StrokeNode child : node.children) {
            max = Math.max(max, countDepth(child));
        }
        return max + 1;
    }

    // ── Color naming ──────────────────────────────────────────────────

    private static String colorName(int c) {
        // Rules are checked in order and the first match wins; anything unmatched prints as hex
        // RGB with the alpha dropped. Example: 0xFFFF0000 gives red, 0xFF808080 gives gray, and
        // 0xFF123456 gives #123456.
        int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
        if (r > 200 && g < 80 && b < 80) return "red";
        if (r > 200 && g > 100 && g < 180 && b < 80) return "orange";
        if (r > 200 && g > 200 && b < 100) return "yellow";
        if (r < 80 && g > 120 && b < 80) return "green";
        if (r < 80 && g < 80 && b > 180) return "blue";
        if (r > 100 && g < 60 && b > 140) return "purple";
        if (r > 180 && g < 100 && b > 100) return "pink";
        if (r > 80 && r < 130 && g > 50 && g < 100 && b < 80) return "brown";
        if (r > 230 && g > 230 && b > 230) return "white";
        if (r < 30 && g < 30 && b < 30) return "black";
        if (r == g && g == b) return "gray";
        return String.format("#%06X", (0xFFFFFF & c));
    }

    // ── Public getters/setters ────────────────────────────────────────

    public void setCurrentColor(int color) { currentColor = color; }
    public int getCurrentColor() { return currentColor; }
    public void setBrushSize(float size) { brushSize = size; }
    public float getBrushSize() { return brushSize; }

    public StrokeNode getRoot() { return root; }
    public StrokeNode getCurrentNode() { return currentNode; }

    /** Move current node to an arbitrary node in the tree (must be a descendant of root) */
    public void navigateTo(StrokeNode node) {
        // Walks up to the topmost ancestor and ignores any node whose top is not this view's root,
        // such as a node from a tree that loadPainting replaced. No lastChildIndex is changed.
        if (node == null) return;
        // Verify node is in this tree
        StrokeNode check = node;
        while (check.parent != null) check = check.parent;
        if (check != root) return;
        currentNode = node;
        invalidate();
        notifyTreeChanged();
    }

    public void setOnTreeChangeListener(OnTreeChangeListener listener) {
        this.treeChangeListener = listener;
    }

    private void notifyTreeChanged() {
        // Called after each change of currentNode; with no listener set, it does nothing.
        if (treeChangeListener != null) treeChangeListener.onTreeChanged();
    }
}
