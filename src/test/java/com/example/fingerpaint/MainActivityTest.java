/*
 * Launches MainActivity through its full setup and checks only the first screen. The painting, six
 * one-line buttons and the size bar are shown, and the size starts at 12. Twelve swatches are
 * present, with only the first one marked selected. The tree panel starts gone.
 */
package com.example.fingerpaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Launches MainActivity as the phone would, and checks what the first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensWithControlsAndHiddenTreePanel() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.findViewById(R.id.paintView).isShown());
        int[] buttons = {R.id.btnUndo, R.id.btnRedo, R.id.btnClear, R.id.btnSave, R.id.btnLoad, R.id.btnTree};
        String[] words = {"Undo", "Redo", "Clear", "Save", "Load", "Tree"};
        for (int i = 0; i < buttons.length; i++) {
            Button button = activity.findViewById(buttons[i]);
            assertTrue(button.isShown());
            assertEquals(words[i], button.getText().toString());
            // Each label must fit on one line at the launch size.
            assertEquals(1, button.getLineCount());
        }
        assertEquals(12, ((SeekBar) activity.findViewById(R.id.sizeBar)).getProgress());

        LinearLayout colorBar = activity.findViewById(R.id.colorBar);
        assertEquals(12, colorBar.getChildCount());
        Object selected = activity.getDrawable(R.drawable.swatch_selected).getConstantState();
        // Swatches are matched by the drawable's shared constant state, because getDrawable
        // returns new instances.
        assertSame(selected, colorBar.getChildAt(0).getForeground().getConstantState());
        for (int i = 1; i < 12; i++) {
            assertFalse(selected == colorBar.getChildAt(i).getForeground().getConstantState());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.treePanel).getVisibility());
    }
}
