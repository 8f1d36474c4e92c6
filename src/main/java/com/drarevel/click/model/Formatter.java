/*
 * Builds three-byte format commands and writes them, together with text bytes, to mOutputStream.
 * The builder methods OR single bits into the last byte of one shared array and return this, so
 * calls chain and their bits add up. The static methods return a fresh three-byte array that
 * differs only in its last byte.
 */
package com.drarevel.click.model;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;

public class Formatter {
    /**
     * Package-private and never set by this class; writeWithFormat needs it assigned first.
     */
    OutputStream mOutputStream;
    /**
     * The builder methods mutate this one array, so arrays returned earlier by get() also reflect
     * later calls.
     */
    private byte[] mFormat = new byte[]{0x1B, 0x21, 0x00};

    public Formatter() {
    }

    public byte[] get() {
        // Returns the internal array itself, not a copy.
        return mFormat;
    }

    public Formatter bold() {
        // Bits accumulate and are never cleared: for example, bold().width() turns the last byte
        // from 0x00 into 0x08 and then into 0x28.
        mFormat[2] |= 0x08;
        return this;
    }

    public Formatter small() {
        mFormat[2] |= 0x01;
        return this;
    }

    public Formatter height() {
        mFormat[2] |= 0x10;
        return this;
    }

    public Formatter width() {
        mFormat[2] |= 0x20;
        return this;
    }

    public Formatter underlined() {
        mFormat[2] |= 0x80;
        return this;
    }

    // ALINEAR TEXTO -------------------------------------------------------------------------------
    public static byte[] rightAlign() {

        return new byte[]{
                0x1B, 0x61, 0x02};
    }

    public static byte[] leftAlign() {

        return new byte[]{
                0x1B, 0x61, 0x00};
    }

    public static byte[] centerAlign() {

        return new byte[]{
                0x1B, 0x61, 0x01};
    }

    // ENVIA DATOS A LA IMPRESORA ------------------------------------------------------------------
    public boolean writeWithFormat(byte[] bufferOut, byte[] format, byte[] align) {

        try {
            // The order is fixed: alignment first, then format, then the text bytes.
            mOutputStream.write(align);
            mOutputStream.write(format);
            mOutputStream.write(bufferOut, 0, bufferOut.length);
            return true;
        } catch (IOException e) {
            Log.e("a", "Exception during write", e);
            return false;
        }
    }
}
