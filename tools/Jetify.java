// Build tool (run by tools/resources.sh): the jetifier step of an AndroidX build, for the library
// classes that still name the old support library (ARouter 1.5.2: android.support.v4.app.Fragment,
// ActivityCompat, ActivityOptionsCompat, android.support.annotation.*). It rewrites those names in
// the class files' constant pools to their AndroidX names, as the Android Gradle plugin's
// jetifier does. Usage: java tools/Jetify.java <class file>...
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class Jetify {
    static final String[][] NAMES = {
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    public static void main(String[] args) throws IOException {
        for (String name : args) {
            Path file = Path.of(name);
            byte[] rewritten = rewrite(Files.readAllBytes(file));
            if (rewritten != null) Files.write(file, rewritten);
        }
    }

    /** The class file with the names replaced, or null when it names none of them. */
    static byte[] rewrite(byte[] classFile) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(classFile));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: // Utf8
                    String text = in.readUTF();
                    String renamed = text;
                    for (String[] pair : NAMES) renamed = renamed.replace(pair[0], pair[1]);
                    changed |= !renamed.equals(text);
                    out.writeUTF(renamed);
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6: // Long, Double take two entries
                    out.writeLong(in.readLong());
                    i++;
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    throw new IOException("unknown constant pool tag " + tag);
            }
        }
        if (!changed) return null;
        in.transferTo(out);
        return bytes.toByteArray();
    }
}
