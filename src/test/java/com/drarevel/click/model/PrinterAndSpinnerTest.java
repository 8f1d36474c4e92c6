/*
 * Tests check the exact ESC/POS bytes that Formatter produces for print modes and alignment, and
 * what writeWithFormat sends to a stream or returns when that stream fails. A last test checks
 * that CustomSpinnerAdapter shows its strings in both the closed and the drop-down views.
 */
package com.drarevel.click.model;

import static com.drarevel.click.Screens.context;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrinterAndSpinnerTest {

    @Test
    public void formatterOrsItsModeFlagsAndAligns() {
        // ESC ! takes one mode byte with a bit per flag: bold 0x08 OR double height 0x10 gives
        // 0x18.
        assertArrayEquals(new byte[]{0x1B, 0x21, 0x18}, new Formatter().bold().height().get());
        // Small font 0x01, double width 0x20 and underline 0x80 OR to 0xA1. The cast is needed
        // because 0xA1 is outside Java's signed byte range.
        assertArrayEquals(new byte[]{0x1B, 0x21, (byte) 0xA1}, new Formatter().small().width().underlined().get());
        // ESC a n sets justification: 0 is left, 1 is centre, 2 is right.
        assertArrayEquals(new byte[]{0x1B, 0x61, 0x00}, Formatter.leftAlign());
        assertArrayEquals(new byte[]{0x1B, 0x61, 0x01}, Formatter.centerAlign());
        assertArrayEquals(new byte[]{0x1B, 0x61, 0x02}, Formatter.rightAlign());
    }

    @Test
    public void writeWithFormatSendsAlignmentModeThenText() {
        Formatter formatter = new Formatter();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The output stream is set directly, without a printer connection, so the bytes written
        // can be read back.
        formatter.mOutputStream = out;
        assertTrue(formatter.writeWithFormat("Hi".getBytes(), formatter.bold().get(), Formatter.centerAlign()));
        // Centre alignment comes first, then ESC ! with bold 0x08, then the raw text bytes.
        assertArrayEquals(new byte[]{0x1B, 0x61, 0x01, 0x1B, 0x21, 0x08, 'H', 'i'}, out.toByteArray());

        // A stream that fails on every write, to check that writeWithFormat reports the failure by
        // returning false rather than throwing.
        formatter.mOutputStream = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("printer gone");
            }
        };
        assertFalse(formatter.writeWithFormat("Hi".getBytes(), formatter.get(), Formatter.leftAlign()));
    }

    @Test
    public void spinnerAdapterShowsItsStrings() {
        // The list is passed as a mutable ArrayList, and position indexes into it: 0 is "Cash" and
        // 1 is "Card".
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(context(), new ArrayList<>(List.of("Cash", "Card")));
        assertEquals(2, adapter.getCount());
        // With a null convertView and a null parent, getView still has to build a TextView for the
        // position.
        assertEquals("Card", ((TextView) adapter.getView(1, null, null)).getText().toString());
        assertEquals("Cash", ((TextView) adapter.getDropDownView(0, null, null)).getText().toString());
    }
}
