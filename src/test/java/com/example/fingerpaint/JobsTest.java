/*
 * Drives MainActivity through Robolectric as a user would: synthetic touches on the painting and
 * the tree view, button clicks, and dialog presses. It then checks the stroke tree, the view
 * transform, and the files written under filesDir/paintings. Each test starts on a freshly
 * launched activity. The helpers share the time counter, so every event is a second later than the
 * one before it. click and press run the main looper, so dialogs, toasts and panel animations have
 * finished before the assertions.
 */
package com.example.fingerpaint;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each job of MainActivity driven as a user would, then the rules those jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * BLACK is the colour a stroke gets with no swatch picked. RED is the colour that swatch 4
     * gives.
     */
    private static final int BLACK = 0xFF000000;
    private static final int RED = 0xFFE53935;

    private MainActivity activity;
    private PaintView paintView;
    /**
     * Event time in ms. touch and tapTree both raise it by 1000 before each event.
     */
    private long time;

    @Before
    public void launch() {
        // setup runs the whole launch, so the views are laid out before any touch.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        paintView = activity.findViewById(R.id.paintView);
    }

    // ── Jobs ──────────────────────────────────────────────────────────

    @Test
    public void oneFingerPaintsAStrokeAndATapLeavesADot() {
        // A three-point stroke keeps its first point as the origin and stores points relative to
        // it: (110 - 10, 240 - 200) = (100, 40). The width 12 is the size bar's starting value.
        stroke(10, 200, 60, 220, 110, 240);
        PaintView.StrokeNode first = paintView.getCurrentNode();
        assertSame(paintView.getRoot(), first.parent);
        assertEquals(BLACK, first.stroke.color);
        assertEquals(12f, first.stroke.brushSize, 0);
        assertEquals(3, first.stroke.points.size());
        assertEquals(10, first.stroke.originX, 0.01);
        assertArrayEquals(new float[]{100, 40}, first.stroke.points.get(2), 0.01f);

        // A single tap still makes a one-point stroke, hung below the first one.
        stroke(150, 300);
        assertSame(first, paintView.getCurrentNode().parent);
        assertEquals(1, paintView.getCurrentNode().stroke.points.size());
    }

    @Test
    public void twoFingersPanAndPinchZoomAndLaterStrokesLandUnderTheFinger() {
        twoFingerDrag(30, 20);
        // The two-finger pan left no stroke behind, so the current step is still the root.
        assertSame(paintView.getRoot(), paintView.getCurrentNode());
        // A finger lifted and put down elsewhere mid-pan moves the midpoint, not the view.
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        touch(pointerAction(MotionEvent.ACTION_POINTER_DOWN), 100, 200, 140, 200);
        touch(pointerAction(MotionEvent.ACTION_POINTER_UP), 100, 200, 140, 200);
        touch(pointerAction(MotionEvent.ACTION_POINTER_DOWN), 100, 200, 240, 200);
        touch(MotionEvent.ACTION_MOVE, 100, 200, 240, 200);
        touch(pointerAction(MotionEvent.ACTION_POINTER_UP), 100, 200, 240, 200);
        touch(MotionEvent.ACTION_UP, 100, 200);

        // Past the slop at 220 px apart, the fingers spread to 440: zoom 2 about (160, 230).
        pinch(180, 220, 440);
        stroke(180, 230);
        PaintView.Stroke dot = paintView.getCurrentNode().stroke;
        // World under (160, 230) was (130, 210); 20 px right of it is 10 world units at zoom 2.
        assertEquals(140, dot.originX, 0.5);
        assertEquals(210, dot.originY, 0.5);
        // The 12 px brush at zoom 2 is stored as 6 world units.
        assertEquals(6f, dot.brushSize, 0.1f);
    }

    @Test
    public void sizeBarSetsTheWidthOfLaterStrokesNeverUnderTwo() {
        SeekBar sizeBar = activity.findViewById(R.id.sizeBar);
        // Progress 0 still yields a width of 2.
        sizeBar.setProgress(0);
        stroke(50, 300);
        assertEquals(2f, paintView.getCurrentNode().stroke.brushSize, 0);
        sizeBar.setProgress(30);
        stroke(60, 300);
        assertEquals(30f, paintView.getCurrentNode().stroke.brushSize, 0);
    }

    @Test
    public void swatchSetsTheColourAndMovesTheSelectedBorder() {
        LinearLayout colorBar = activity.findViewById(R.id.colorBar);
        colorBar.getChildAt(4).performClick();
        stroke(50, 300);
        assertEquals(RED, paintView.getCurrentNode().stroke.color);
        // getDrawable returns a new drawable each call, so the swatch's foreground is matched by
        // its shared constant state.
        assertSame(activity.getDrawable(R.drawable.swatch_selected).getConstantState(),
                colorBar.getChildAt(4).getForeground().getConstantState());
        assertSame(activity.getDrawable(R.drawable.swatch_border).getConstantState(),
                colorBar.getChildAt(0).getForeground().getConstantState());
    }

    @Test
    public void undoStepsBackWithoutDeleting() {
        stroke(10, 300);
        PaintView.StrokeNode first = paintView.getCurrentNode();
        stroke(20, 300);
        PaintView.StrokeNode second = paintView.getCurrentNode();
        click(R.id.btnUndo);
        assertSame(first, paintView.getCurrentNode());
        // Undo only moves the current step. The second stroke is still the first one's child.
        assertSame(second, first.children.get(0));
        click(R.id.btnUndo);
        // The third undo, at the root, changes nothing.
        click(R.id.btnUndo);
        assertSame(paintView.getRoot(), paintView.getCurrentNode());
    }

    @Test
    public void redoWithNoneOrOneBranchActsAtOnce() {
        // At the root with no children, redo opens no dialog and stays put.
        click(R.id.btnRedo);
        assertNull(ShadowDialog.getLatestDialog());
        assertSame(paintView.getRoot(), paintView.getCurrentNode());

        stroke(10, 300);
        PaintView.StrokeNode first = paintView.getCurrentNode();
        click(R.id.btnUndo);
        click(R.id.btnRedo);
        assertNull(ShadowDialog.getLatestDialog());
        assertSame(first, paintView.getCurrentNode());
    }

    @Test
    public void redoWithBranchesAsksWhichAndLabelsThem() {
        // Builds three branches off the root in this order: black with a child of its own, then
        // red, then a clear step.
        stroke(10, 300);
        PaintView.StrokeNode black = paintView.getCurrentNode();
        stroke(20, 300);
        click(R.id.btnUndo);
        click(R.id.btnUndo);
        ((LinearLayout) activity.findViewById(R.id.colorBar)).getChildAt(4).performClick();
        stroke(30, 300);
        click(R.id.btnUndo);
        click(R.id.btnClear);
        click(R.id.btnUndo);

        click(R.id.btnRedo);
        AlertDialog dialog = latestDialog();
        assertEquals("Redo — 3 branches", title(dialog));
        ListView items = dialog.getListView();
        // Labels follow creation order. The black branch counts two strokes because it has a child
        // below it.
        assertEquals("black (2 strokes deep)", items.getAdapter().getItem(0));
        assertEquals("red (1 stroke deep)", items.getAdapter().getItem(1));
        assertEquals("clear (1 stroke deep)", items.getAdapter().getItem(2));
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertSame(paintView.getRoot(), paintView.getCurrentNode());

        click(R.id.btnRedo);
        // Picking an item moves to that child of the root, not to a step deeper down.
        latestDialog().getListView().performItemClick(null, 0, 0);
        assertSame(black, paintView.getCurrentNode());
    }

    @Test
    public void clearIsAStepOfItsOwnThatUndoTakesBack() {
        stroke(10, 300);
        PaintView.StrokeNode first = paintView.getCurrentNode();
        click(R.id.btnClear);
        // Clear adds a node whose stroke is marked isClear, rather than dropping nodes.
        assertTrue(paintView.getCurrentNode().stroke.isClear);
        assertSame(first, paintView.getCurrentNode().parent);
        click(R.id.btnUndo);
        assertSame(first, paintView.getCurrentNode());
    }

    @Test
    public void saveWritesTheWholePaintingUnderTheGivenName() throws Exception {
        stroke(10, 300, 20, 310);
        // The name is trimmed before it is used for the toast and the file name.
        save(" sketch ");
        assertEquals("Saved \"sketch\"", ShadowToast.getTextOfLatestToast());
        JSONObject saved = new JSONObject(read(painting("sketch")));
        // path lists child indices from the root, so [0] is the one stroke. The untouched view
        // saves zoom 1.
        assertEquals(1, saved.getJSONObject("tree").getJSONArray("children").length());
        assertEquals("[0]", saved.getJSONArray("path").toString());
        assertEquals(1.0, saved.getJSONObject("view").getDouble("zoom"), 0);
    }

    @Test
    public void loadListsSavedNamesAndRestoresTreeStepLastChildAndView() {
        // Root with two branches, the older one picked by redo, a step below it, and the view
        // moved and zoomed.
        stroke(10, 300);
        stroke(20, 300);
        click(R.id.btnUndo);
        click(R.id.btnUndo);
        stroke(30, 300);
        click(R.id.btnUndo);
        // Picks child 0, the older branch, so the saved path runs through it.
        paintView.redo(0);
        pinch(180, 220, 440);
        save("b");
        save("a");

        // Clearing and panning change the state, so the load below must restore both the step and
        // the view.
        click(R.id.btnClear);
        twoFingerDrag(50, 0);
        click(R.id.btnLoad);
        AlertDialog dialog = latestDialog();
        // Names come back sorted, although "b" was saved first.
        assertEquals("a", dialog.getListView().getAdapter().getItem(0));
        assertEquals("b", dialog.getListView().getAdapter().getItem(1));
        dialog.getListView().performItemClick(null, 1, 1);

        PaintView.StrokeNode root = paintView.getRoot();
        assertEquals(2, root.children.size());
        assertSame(root.children.get(0), paintView.getCurrentNode());
        // The step below the older branch kept its origin of 20.
        assertEquals(20, root.children.get(0).children.get(0).stroke.originX, 0.01);
        stroke(170, 230);
        // The restored zoom is 2 about (160, 230) with no pan, because the 50 px drag came before
        // the load. 10 px right of the centre is 5 world units, which gives 165.
        assertEquals(165, paintView.getCurrentNode().stroke.originX, 0.5);
        assertEquals(6f, paintView.getCurrentNode().stroke.brushSize, 0.1f);
        click(R.id.btnUndo);
        click(R.id.btnUndo);
        // After stepping back to the root, the default redo takes child 0, the branch the loaded
        // step sat in, rather than the newer child 1.
        paintView.redoDefault();
        assertSame(root.children.get(0), paintView.getCurrentNode());
    }

    @Test
    public void treeButtonSlidesThePanelThatGoesToATappedNode() {
        // Gives root, then first, with second and third as its two children: third goes to depth
        // 2, row 1.
        stroke(10, 300);
        PaintView.StrokeNode first = paintView.getCurrentNode();
        stroke(20, 300);
        click(R.id.btnUndo);
        stroke(30, 300);
        PaintView.StrokeNode third = paintView.getCurrentNode();

        WorkTreePanel panel = activity.findViewById(R.id.treePanel);
        click(R.id.btnTree);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(0, panel.getTranslationY(), 0);
        WorkTreeView tree = panel.getTreeView();
        // Depth 5, row 5 holds no node, so this tap changes nothing.
        tapTree(tree, 5, 5);
        assertSame(third, paintView.getCurrentNode());
        tapTree(tree, 1, 0);
        assertSame(first, paintView.getCurrentNode());

        // Painting while the panel is open puts the new node on the next free row at once.
        stroke(40, 300);
        PaintView.StrokeNode fourth = paintView.getCurrentNode();
        tapTree(tree, 0, 0);
        assertSame(paintView.getRoot(), paintView.getCurrentNode());
        // fourth is first's third child, so it is placed at depth 2, row 2.
        tapTree(tree, 2, 2);
        assertSame(fourth, paintView.getCurrentNode());

        click(R.id.btnTree);
        assertEquals(View.GONE, panel.getVisibility());
        click(R.id.btnTree);
        ((ViewGroup) panel.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, panel.getVisibility());
    }

    // ── Rules the jobs rest on ────────────────────────────────────────

    @Test
    public void treeWiderThanThePanelOpensOnTheCurrentStepAndScrollsByDragNotTap() {
        // A chain of 12 strokes reaches depth 12, at (20 + 12 * 32) dp, which is wider than the
        // panel.
        for (int i = 0; i < 12; i++) stroke(10 * i, 300);
        PaintView.StrokeNode current = paintView.getCurrentNode();
        click(R.id.btnTree);
        WorkTreeView tree = ((WorkTreePanel) activity.findViewById(R.id.treePanel)).getTreeView();
        int scrolled = tree.getScrollX();
        assertTrue(scrolled > 0);
        // The node at depth 11 is the one just above the current step.
        tapTree(tree, 11, 0);
        assertSame(current.parent, paintView.getCurrentNode());

        float y = WorkTreeView.MARGIN_DP * activity.getResources().getDisplayMetrics().density;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // DOWN at 100, MOVE at 140, UP at 180. The 40 px move passes the slop and scrolls. UP
            // does no scrolling and, being part of a drag, is not a tap.
            MotionEvent event = MotionEvent.obtain(0, time += 1000, actions[i], 100 + 40 * i, y, 0);
            tree.dispatchTouchEvent(event);
            event.recycle();
        }
        assertEquals(scrolled - 40, tree.getScrollX());
        assertSame(current.parent, paintView.getCurrentNode());
    }

    @Test
    public void saveRefusesAnEmptyNameAsksBeforeOverwritingAndReportsFailure() throws Exception {
        // A blank name is refused before the paintings directory is made.
        save("  ");
        assertEquals("Name cannot be empty", ShadowToast.getTextOfLatestToast());
        assertFalse(painting("").getParentFile().exists());

        save("sketch");
        String before = read(painting("sketch"));
        stroke(10, 300);
        save("sketch");
        AlertDialog ask = latestDialog();
        assertEquals("Overwrite?", title(ask));
        // Cancelling the overwrite leaves the file's bytes as they were.
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(before, read(painting("sketch")));
        save("sketch");
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertNotEquals(before, read(painting("sketch")));

        File dir = painting("").getParentFile();
        for (File f : dir.listFiles()) f.delete();
        dir.delete();
        // Puts an empty plain file where the directory was, so the next save cannot write there.
        Files.write(dir.toPath(), new byte[0]);
        save("other");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Save failed: "));
    }

    @Test
    public void loadReadsTheOlderFormatAndReportsNoneOrBrokenFiles() throws Exception {
        click(R.id.btnLoad);
        assertEquals("No saved paintings", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        File dir = painting("").getParentFile();
        dir.mkdirs();
        // Older format: no origin, and absolute points. Loading takes the first point (50, 60) as
        // the origin, so (53, 64) becomes (3, 4).
        write(painting("old"), "{\"tree\":{\"children\":[{\"stroke\":{\"color\":-16777216,"
                + "\"size\":12,\"points\":[50,60,53,64]}}]},\"path\":[0]}");
        // Its points array has an odd count, three values.
        write(painting("broken"), "{\"tree\":{\"children\":[{\"stroke\":{\"color\":0,\"size\":1,"
                + "\"originX\":0,\"originY\":0,\"points\":[1,2,3]}}]},\"path\":[0]}");
        // The pan here must be undone by loading a file that saves no view: the stroke at 70 then
        // lands at 70.
        twoFingerDrag(30, 20);
        // Index 1 is "old", since "broken" sorts first.
        load(1);
        PaintView.Stroke old = paintView.getCurrentNode().stroke;
        assertEquals(50, old.originX, 0);
        assertArrayEquals(new float[]{3, 4}, old.points.get(1), 0);
        stroke(70, 80);
        assertEquals(70, paintView.getCurrentNode().stroke.originX, 0.01);

        PaintView.StrokeNode before = paintView.getCurrentNode();
        load(0);
        // A failed load keeps the current tree and step.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Load failed: "));
        assertSame(before, paintView.getCurrentNode());
    }

    @Test
    public void navigateToRefusesANodeOfATreeThatLoadReplaced() {
        stroke(10, 300);
        PaintView.StrokeNode stale = paintView.getCurrentNode();
        save("one");
        load(0);
        paintView.navigateTo(stale);
        // The node belongs to the tree the load replaced, so the current step stays in the new
        // tree.
        assertNotSame(stale, paintView.getCurrentNode());
        paintView.navigateTo(paintView.getRoot());
        assertSame(paintView.getRoot(), paintView.getCurrentNode());
    }

    // ── Helpers ───────────────────────────────────────────────────────

    /** Sends one event to the painting with a pointer at each (x, y) pair. */
    private void touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids follow their index: 0 for the first pair, 1 for the second.
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // A second apart, so no two taps make a double tap.
        time += 1000;
        // One event with every pointer at once, with no meta state and unit precision.
        MotionEvent event = MotionEvent.obtain(0, time, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        paintView.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A stroke begun with one finger is dropped when a second lands; both then drag the view. */
    private void twoFingerDrag(float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        touch(MotionEvent.ACTION_MOVE, 110, 200);
        // The first finger has already moved, so a stroke is under way when the second lands.
        touch(pointerAction(MotionEvent.ACTION_POINTER_DOWN), 110, 200, 150, 200);
        touch(MotionEvent.ACTION_MOVE, 110 + dx, 200 + dy, 150 + dx, 200 + dy);
        touch(pointerAction(MotionEvent.ACTION_POINTER_UP), 110 + dx, 200 + dy, 150 + dx, 200 + dy);
        touch(MotionEvent.ACTION_UP, 110 + dx, 200 + dy);
    }

    /** The action for the second pointer. */
    private static int pointerAction(int action) {
        // Puts pointer index 1 into the action bits.
        return action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    }

    /** One finger down at the first point, through the others, up at the last. */
    private void stroke(float... xy) {
        touch(MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) touch(MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        touch(MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
    }

    /** Two fingers, one above the other around (160, 230), spread from one span to the others. */
    private void pinch(float... spans) {
        touch(MotionEvent.ACTION_DOWN, 160, 230 - spans[0] / 2);
        for (int i = 0; i < spans.length; i++) {
            // The first pass puts the second finger down at the first span. Later passes move both
            // fingers to the next span.
            int action = i == 0 ? pointerAction(MotionEvent.ACTION_POINTER_DOWN) : MotionEvent.ACTION_MOVE;
            touch(action, 160, 230 - spans[i] / 2, 160, 230 + spans[i] / 2);
        }
        float last = spans[spans.length - 1] / 2;
        touch(pointerAction(MotionEvent.ACTION_POINTER_UP), 160, 230 - last, 160, 230 + last);
        touch(MotionEvent.ACTION_UP, 160, 230 - last);
    }

    /** Taps the tree view where it draws the node at (depth, row). */
    private void tapTree(WorkTreeView tree, int depth, int row) {
        float density = activity.getResources().getDisplayMetrics().density;
        // Uses the same formula as WorkTreeView.place, minus the scroll, to give view coordinates.
        float x = (WorkTreeView.MARGIN_DP + depth * WorkTreeView.STEP_DP) * density - tree.getScrollX();
        float y = (WorkTreeView.MARGIN_DP + row * WorkTreeView.STEP_DP) * density - tree.getScrollY();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, time += 1000, action, x, y, 0);
            tree.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Clicks a button and lets what it posts or animates finish. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        // 300 ms covers posted work and the panel's slide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /** Saves under a name typed into the save dialog. */
    private void save(String name) {
        click(R.id.btnSave);
        AlertDialog dialog = latestDialog();
        // The dialog's custom area holds the name field as its first child.
        ViewGroup custom = dialog.findViewById(androidx.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText(name);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /** Presses a dialog button; the dialog posts the press to the main looper. */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks item index of the load dialog. */
    private void load(int index) {
        click(R.id.btnLoad);
        // The index counts within the load dialog's sorted list.
        latestDialog().getListView().performItemClick(null, index, index);
    }

    private File painting(String name) {
        // Every painting is one JSON file in filesDir/paintings.
        return new File(new File(activity.getFilesDir(), "paintings"), name + ".json");
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
