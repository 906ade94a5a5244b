/*
 * Builds an application information section byte by byte and checks how AitParser turns it into
 * entries. descriptor and application write nested records, each led by its length, and the test
 * puts two applications into one section, both with the same transport descriptor but only the
 * first with a location. Exactly one entry comes out, its URL being the transport's base followed
 * by the location.
 */
package app.ait;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

import parse.DataSource2;
import parsing.ParseItem;

/** An application information table gives one entry per application that has both an HTTP base and a location. */
public class AitParserTest {

    /** One application: ids, control code, then its descriptors. */
    private static byte[] application(int controlCode, byte[]... descriptors) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {0, 0, 0, 1, 0, 1, (byte) controlCode});
        int length = 0;
        for (byte[] d : descriptors) length += d.length;
        // A 12-bit length split over two bytes with the upper four bits set: 24 bytes of
        // descriptors give 0xF0 then 24.
        out.writeBytes(new byte[] {(byte) (0xF0 | length >> 8), (byte) length});
        for (byte[] d : descriptors) out.writeBytes(d);
        return out.toByteArray();
    }

    private static byte[] descriptor(int tag, byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        // write(int) keeps only the low eight bits, so a body's length must fit in one byte.
        out.write(body.length);
        out.writeBytes(body);
        return out.toByteArray();
    }

    @Test
    public void applicationsWithAnHttpBaseAndALocationBecomeEntries() {
        byte[] base = "http://a/".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream http = new ByteArrayOutputStream();
        // The body is these four bytes, the base's nine bytes and one trailing zero, 14 in all, so
        // the transport descriptor is 16 bytes.
        http.writeBytes(new byte[] {0, 3, 0, (byte) base.length});
        http.writeBytes(base);
        http.write(0);
        byte[] transport = descriptor(2, http.toByteArray());
        // The second application has no location, so it gives no entry.
        ByteArrayOutputStream loop = new ByteArrayOutputStream();
        loop.writeBytes(application(1, transport, descriptor(21, "i.html".getBytes(StandardCharsets.UTF_8))));
        loop.writeBytes(application(2, transport));
        byte[] apps = loop.toByteArray();
        ByteArrayOutputStream section = new ByteArrayOutputStream();
        // Counts the nine bytes after the length field up to the applications' length, the
        // applications and the four closing bytes: with applications of 33 and 25 bytes that is 9
        // + 58 + 4 = 71.
        int length = 9 + apps.length + 4;
        section.writeBytes(new byte[] {0x74, (byte) (0xF0 | length >> 8), (byte) length, 0, 0, 0, 0, 0, (byte) 0xF0, 0,
                (byte) (0xF0 | apps.length >> 8), (byte) apps.length});
        section.writeBytes(apps);
        // Four zero bytes close the section and are counted in length above.
        section.writeBytes(new byte[4]);
        List<ParseItem> entries = new AitParser(0).decode(new DataSource2(), ByteBuffer.wrap(section.toByteArray())).entries;
        assertEquals(1, entries.size());
        assertEquals("Ait(controlCode=1,url=http://a/i.html)", entries.get(0).toString());
    }
}
