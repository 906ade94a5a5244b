/*
 * Helpers for binary file headers: a little-endian short reader and a check of an eight-byte
 * buffer against the fixed signature.
 */
package io.binaryheader;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 验证二进制头
 */
public abstract class BinaryHeaders {
	
	// 文件类型
	public static final byte[] signature = {
		(byte)108,
		(byte)116,
		(byte)108,
		(byte)111,
		(byte)118,
		(byte)101,
		(byte)122,
		(byte)104};

	/**
	 * Reads two bytes at the current position: bytes 0x34,0x12 give 0x1234; fewer than two bytes
	 * throw EOFException.
	 */
	public static short readLittleEndianShort(RandomAccessFile raFile) throws IOException {
		byte[] bytes = new byte[2];
		raFile.readFully(bytes);
		return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
	}

	public static boolean matchesSignature(byte[] buffer) {
		if (buffer.length != 8) {
			return false;
		}
		for (int i = 0; i < 8; i++) {
			if (buffer[i] != signature[i]) {
				return false;
			}
		}
		return true;
	}
}
