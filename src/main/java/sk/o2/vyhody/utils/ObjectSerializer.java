/*
 * Turns a Serializable object into a string of lowercase letters and back, using Java object
 * streams and a two-letters-per-byte encoding. Null maps to the empty string, and the empty string
 * maps back to null.
 */
package sk.o2.vyhody.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectSerializer {

	public static String serialize(Serializable obj) throws IOException {
		if (obj == null) return "";
		try {
			ByteArrayOutputStream serialObj = new ByteArrayOutputStream();
			ObjectOutputStream objStream = new ObjectOutputStream(serialObj);
			objStream.writeObject(obj);
			objStream.close();
			return encodeBytes(serialObj.toByteArray());
		} catch (Exception e) {
			throw new IOException();
		}
	}

	public static Object deserialize(String str) throws IOException {
		if (str == null || str.length() == 0) return null;
		try {
			ByteArrayInputStream serialObj = new ByteArrayInputStream(
					decodeBytes(str));
			ObjectInputStream objStream = new ObjectInputStream(serialObj);
			return objStream.readObject();
		} catch (Exception e) {
			// Any failure, including an odd-length input, surfaces as a bare IOException with no
			// message or cause.
			throw new IOException();
		}
	}

	// each byte becomes two letters 'a'..'p', high nibble first
	private static String encodeBytes(byte[] bytes) {
		StringBuilder strBuf = new StringBuilder();
		for (byte aByte : bytes) {
			// Worked example: byte -1 (0xFF) has both nibbles equal to 15, giving "pp".
			strBuf.append((char) (((aByte >> 4) & 0xF) + ((int) 'a')));
			strBuf.append((char) (((aByte) & 0xF) + ((int) 'a')));
		}
		return strBuf.toString();
	}

	private static byte[] decodeBytes(String str) {
		byte[] bytes = new byte[str.length() / 2];
		for (int i = 0; i < str.length(); i += 2) {
			char c = str.charAt(i);
			// Decoding "pp": 15<<4 is 240, which becomes -16 as a byte; adding 15 gives -1, so
			// negative bytes survive the round trip. An odd length makes charAt(i + 1) throw.
			bytes[i / 2] = (byte) ((c - 'a') << 4);
			c = str.charAt(i + 1);
			bytes[i / 2] += (c - 'a');
		}
		return bytes;
	}
}
