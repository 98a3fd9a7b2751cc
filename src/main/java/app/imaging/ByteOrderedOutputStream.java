/*
 * Writes bytes and multi-byte integers to a wrapped stream in a switchable byte order. Every write
 * goes straight to delegate, and setByteOrder affects only the writes that follow it.
 */
package app.imaging;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public class ByteOrderedOutputStream extends FilterOutputStream {
    public final OutputStream delegate;
    public ByteOrder byteOrder;

    public ByteOrderedOutputStream(OutputStream outputStream, ByteOrder byteOrder) {
        super(outputStream);
        this.delegate = outputStream;
        this.byteOrder = byteOrder;
    }

    public void setByteOrder(ByteOrder byteOrder) {
        this.byteOrder = byteOrder;
    }

    @Override
    public void write(byte[] bytes) throws IOException {
        this.delegate.write(bytes);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        this.delegate.write(bytes, offset, length);
    }

    public void writeByte(int i) throws IOException {
        this.delegate.write(i);
    }

    public void writeShort(short s) throws IOException {
        // Little-endian writes the low byte first, so 0x1234 becomes 34 12, and big-endian writes
        // 12 34. A null order writes nothing.
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.delegate.write(s & 255);
            this.delegate.write((s >>> 8) & 255);
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            this.delegate.write((s >>> 8) & 255);
            this.delegate.write(s & 255);
        }
    }

    /**
     * Uses the same scheme over four bytes, so 0x11223344 is written as 44 33 22 11 in
     * little-endian.
     */
    public void writeInt(int i) throws IOException {
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.delegate.write(i & 255);
            this.delegate.write((i >>> 8) & 255);
            this.delegate.write((i >>> 16) & 255);
            this.delegate.write((i >>> 24) & 255);
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            this.delegate.write((i >>> 24) & 255);
            this.delegate.write((i >>> 16) & 255);
            this.delegate.write((i >>> 8) & 255);
            this.delegate.write(i & 255);
        }
    }

    /**
     * The short cast keeps the low 16 bits, so 65535 is written as FF FF.
     */
    public void writeUnsignedShort(int i) throws IOException {
        writeShort((short) i);
    }

    /**
     * Writes only the low 32 bits, as four bytes in the current order.
     */
    public void writeLong(long j) throws IOException {
        writeInt((int) j);
    }
}
