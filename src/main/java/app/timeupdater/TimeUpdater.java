/*
 * Sets the LastPlayed long in an uncompressed little-endian NBT file to the current Unix time in
 * seconds. The file starts with an 8-byte header that is skipped on reading. The root compound is
 * read in full, and its tag list is rebuilt with only LastPlayed replaced. The result is
 * serialized into memory and written back over the file, preceded by HEADER_BYTES and the
 * little-endian payload length. The old and new times are kept in static fields for logging.
 */
package app.timeupdater;

import android.util.Log;

import com.flowpowered.nbt.CompoundMap;
import com.flowpowered.nbt.CompoundTag;
import com.flowpowered.nbt.LongTag;
import com.flowpowered.nbt.Tag;
import com.flowpowered.nbt.stream.NBTInputStream;
import com.flowpowered.nbt.stream.NBTOutputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class TimeUpdater {
    /**
     * This field and lastPlayedSeconds are static and change only on a call that finds LastPlayed.
     * Otherwise they keep earlier values, which are zero before any such call.
     */
    public static long currentTimeSeconds;
    public static long lastPlayedSeconds;
    // Header written before the payload length
    public static final byte[] HEADER_BYTES = new byte[]{3, 0, 0, 0};

    public static void updateLastPlayed(File file) {
        try {
            CompoundTag inputRoot;
            // try-with-resources closes the file even if parsing fails.
            try (FileInputStream inputStream = new FileInputStream(file)) {
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                // Skip the 8-byte header (4 bytes header, 4 bytes length)
                bufferedInputStream.skip(8L);
                // The false argument means the stream is not compressed, and the byte order
                // matches the little-endian file.
                NBTInputStream nbtInput = new NBTInputStream(bufferedInputStream, false, ByteOrder.LITTLE_ENDIAN);

                // Only IOException is caught, so a root that is not a compound throws
                // ClassCastException to the caller.
                inputRoot = (CompoundTag) nbtInput.readTag();
                nbtInput.close();
            }

            ArrayList<Tag<?>> newTags = new ArrayList<>();
            for (Tag<?> node : inputRoot.getValue()) {
                String tagName = node.getName();
                if (tagName.equals("LastPlayed")) {
                    // The cast expects LastPlayed to hold a long. The new value comes from a
                    // second clock read, so it can be one second past currentTimeSeconds.
                    lastPlayedSeconds = (Long) node.getValue();
                    currentTimeSeconds = System.currentTimeMillis() / 1000L;
                    node = new LongTag("LastPlayed", System.currentTimeMillis() / 1000L);
                }
                newTags.add(node);
            }

            Log.i("TimeUpdater", "TimeWas: " + lastPlayedSeconds + " TimeNow: " + currentTimeSeconds);

            // The rebuilt root has an empty name, so any name the original root had is not kept.
            CompoundTag root = new CompoundTag("", new CompoundMap(newTags));
            // Serializing to memory first gives the payload length for the header, and the file is
            // opened for writing only after serialization succeeds.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            NBTOutputStream serializer = new NBTOutputStream(buffer, false, ByteOrder.LITTLE_ENDIAN);
            serializer.writeTag(root);

            // Opening with FileOutputStream truncates the file, so all of it is rewritten.
            try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(
                    new FileOutputStream(file)))) {

                // Header, then the payload length in little-endian, then the payload
                int size = buffer.size();
                out.write(HEADER_BYTES);
                // writeInt writes big-endian bytes, so reversing them stores the length
                // little-endian. For example, a size of 300 (0x12C) is written as 2C 01 00 00.
                out.writeInt(Integer.reverseBytes(size));
                buffer.writeTo(out);
            }
        } catch (IOException e) {
            // IOExceptions are printed and swallowed, so the caller gets no signal that the update
            // failed.
            e.printStackTrace();
        }
    }

}
