/*
 * Full-screen finger-painting screen that wires toolbar buttons, a brush-size slider, a row of
 * color swatches and a collapsible work-tree panel to one PaintView. Drawing state, the undo/redo
 * tree, saving and loading all live in PaintView; this activity only routes user input to it and
 * shows dialogs and toasts. Redo asks the user to pick a branch only when more than one exists.
 * Saved paintings are files named "<name>.json" in a "paintings" folder under app-private storage,
 * and the tree panel is redrawn only while it is expanded or just before it opens.
 */
package com.example.fingerpaint;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;

public class MainActivity extends AppCompatActivity {

    private PaintView paintView;
    private File paintingsDir;
    /**
     * Holds the one swatch currently drawn with the selected border, so the next selection can
     * reset it to the plain border.
     */
    private View selectedSwatch;
    private WorkTreePanel treePanel;

    /**
     * Swatches appear in this order; the first entry equals Color.BLACK, which is what onCreate
     * matches to preselect a swatch.
     */
    private static final int[] COLORS = {
        0xFF000000, // Black
        0xFF444444, // Dark gray
        0xFF888888, // Gray
        0xFFFFFFFF, // White
        0xFFE53935, // Red
        0xFFFB8C00, // Orange
        0xFFFFEB3B, // Yellow
        0xFF43A047, // Green
        0xFF1E88E5, // Blue
        0xFF8E24AA, // Purple
        0xFF6D4C41, // Brown
        0xFFEC407A, // Pink
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        paintView = findViewById(R.id.paintView);
        // Only the path is built here; the folder itself is created by doSave on the first save.
        paintingsDir = new File(getFilesDir(), "paintings");

        // Brush size
        SeekBar sizeBar = findViewById(R.id.sizeBar);
        sizeBar.setProgress(12);
        sizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Values below 2 are raised to 2, so progress 0 or 1 gives brush size 2 and
                // progress 12 gives 12.
                paintView.setBrushSize(Math.max(2, progress));
            }
            public void onStartTrackingTouch(SeekBar seekBar) {}
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // Undo
        findViewById(R.id.btnUndo).setOnClickListener(
                v -> paintView.undo());

        // Redo (with branch selection)
        findViewById(R.id.btnRedo).setOnClickListener(
                v -> handleRedo());

        // Clear
        findViewById(R.id.btnClear).setOnClickListener(
                v -> paintView.clear());

        // Save
        findViewById(R.id.btnSave).setOnClickListener(
                v -> showSaveDialog());

        // Load
        findViewById(R.id.btnLoad).setOnClickListener(
                v -> showLoadDialog());

        // Work tree toggle
        findViewById(R.id.btnTree).setOnClickListener(
                v -> toggleTreePanel());

        treePanel = findViewById(R.id.treePanel);
        treePanel.getTreeView().setOnNodeClickListener(node -> {
            paintView.navigateTo(node);
        });
        // Rebuilding the tree is skipped while the panel is collapsed; toggleTreePanel refreshes
        // it before it opens, so it never shows stale state.
        paintView.setOnTreeChangeListener(() -> {
            if (treePanel.isExpanded()) {
                treePanel.updateTree(
                        paintView.getRoot(), paintView.getCurrentNode());
            }
        });

        // Color swatches
        LinearLayout colorBar = findViewById(R.id.colorBar);
        for (int color : COLORS) {
            View swatch = new View(this);
            // Sizes are in dp converted to pixels: at density 2.0 each swatch is 80 px square with
            // 6 px margins.
            int size = (int) (40 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(size, size);
            int pad = (int) (3 * getResources().getDisplayMetrics().density);
            lp.setMargins(pad, pad, pad, pad);
            swatch.setLayoutParams(lp);
            swatch.setBackgroundColor(color);
            swatch.setForeground(getDrawable(R.drawable.swatch_border));
            // The lambda captures this loop's color, so each swatch sends its own value.
            swatch.setOnClickListener(v -> selectColor(v, color));
            colorBar.addView(swatch);

            // Select black by default
            if (color == Color.BLACK) {
                selectedSwatch = swatch;
                swatch.setForeground(getDrawable(R.drawable.swatch_selected));
            }
        }
    }

    /**
     * Swaps the selected border from the previous swatch to the tapped one, then makes that color
     * current in the PaintView.
     */
    private void selectColor(View swatch, int color) {
        if (selectedSwatch != null) {
            selectedSwatch.setForeground(
                    getDrawable(R.drawable.swatch_border));
        }
        selectedSwatch = swatch;
        swatch.setForeground(getDrawable(R.drawable.swatch_selected));
        paintView.setCurrentColor(color);
    }

    private void toggleTreePanel() {
        // Updating before toggle means the panel is filled with the current root and node at the
        // moment it expands.
        if (!treePanel.isExpanded()) {
            treePanel.updateTree(
                    paintView.getRoot(), paintView.getCurrentNode());
        }
        treePanel.toggle();
    }

    private void handleRedo() {
        int branches = paintView.getRedoBranchCount();
        // Nothing to redo, so no dialog appears.
        if (branches == 0) return;

        if (branches == 1) {
            // A single branch is redone directly, without asking the user.
            paintView.redoDefault();
        } else {
            String[] labels = paintView.getRedoBranchLabels();
            new AlertDialog.Builder(this)
                    .setTitle("Redo — " + branches + " branches")
                    .setItems(labels, (dialog, which) -> {
                        // The tapped row index is passed as the branch index, so the labels must
                        // come back in the same order PaintView uses for redo(int).
                        paintView.redo(which);
                    })
                    .setNegativeButton("Cancel", null)
                    .show();
        }
    }

    private void showSaveDialog() {
        EditText input = new EditText(this);
        input.setHint("Painting name");
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        input.setPadding(pad, pad, pad, pad);

        new AlertDialog.Builder(this)
                .setTitle("Save Painting")
                .setView(input)
                .setPositiveButton("Save", (dialog, which) -> {
                    String name = input.getText().toString().trim();
                    // Whitespace-only names trim to empty and are rejected; the dialog has already
                    // closed, so the user must open Save again.
                    if (name.isEmpty()) {
                        Toast.makeText(this, "Name cannot be empty",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    File file = new File(paintingsDir, name + ".json");
                    // An existing file gets a second confirmation dialog; cancelling it leaves the
                    // file untouched.
                    if (file.exists()) {
                        new AlertDialog.Builder(this)
                                .setTitle("Overwrite?")
                                .setMessage("\"" + name + "\" already exists. Overwrite?")
                                .setPositiveButton("Overwrite",
                                        (d, w) -> doSave(file, name))
                                .setNegativeButton("Cancel", null)
                                .show();
                    } else {
                        doSave(file, name);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void doSave(File file, String name) {
        try {
            // Creates the paintings folder if it is absent so that saving into it can succeed the
            // first time.
            paintingsDir.mkdirs();
            paintView.savePainting(file);
            Toast.makeText(this, "Saved \"" + name + "\"",
                    Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // Any IOException from saving is shown with its message in a long toast rather than
            // ending the activity.
            Toast.makeText(this, "Save failed: " + e.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    }

    private void showLoadDialog() {
        // An empty result means nothing to choose, so a toast replaces the dialog.
        String[] names = PaintView.listPaintings(paintingsDir);
        if (names.length == 0) {
            Toast.makeText(this, "No saved paintings",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle("Load Painting")
                .setItems(names, (dialog, which) -> {
                    // The displayed name has ".json" appended to rebuild the file path, matching
                    // how doSave names the file.
                    File file = new File(paintingsDir, names[which] + ".json");
                    try {
                        paintView.loadPainting(file);
                        Toast.makeText(this, "Loaded \"" + names[which] + "\"",
                                Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        Toast.makeText(this, "Load failed: " + e.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
