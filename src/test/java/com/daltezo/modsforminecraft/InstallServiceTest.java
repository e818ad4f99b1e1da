/*
 * Drives InstallService's download and install actions synchronously under Robolectric against
 * archives built on the spot, and checks the result codes and files each action leaves behind.
 * Each test starts from a fresh temp folder and a ContentServer serving one 20000-byte zero-filled
 * pack. run builds the action intent, clears the recorded reports and calls onHandleIntent on the
 * calling thread, so the receiver has collected every report by the time run returns. The world
 * and addon helpers write small archives into a tmp folder, and assertLastPlayedNow parses a
 * rewritten level.dat to check its timestamp. The static InstallService.downloading flag is shared
 * with the service: the receiver may clear it to stop a download, and teardown sets it back.
 */
package com.daltezo.modsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.daltezo.modsforminecraft.MCPE.Service.InstallService;
import com.flowpowered.nbt.CompoundMap;
import com.flowpowered.nbt.CompoundTag;
import com.flowpowered.nbt.LongTag;
import com.flowpowered.nbt.StringTag;
import com.flowpowered.nbt.stream.NBTInputStream;
import com.flowpowered.nbt.stream.NBTOutputStream;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.zeroturnaround.zip.ZipUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import replacement.ContentServer;

/** J14: each InstallService action on files the test makes. */
@RunWith(RobolectricTestRunner.class)
public class InstallServiceTest {
    /**
     * Each action name passed to run is appended to this prefix, so a download intent's action is
     * PREFIX followed by "download".
     */
    static final String PREFIX = "com.oneappmods.addons.minecraft.test.";
    ContentServer server;
    File dir;
    /**
     * Result codes, in the order the service reported them, and the extras of each report at the
     * same index; run clears both, so they only hold the latest action's reports.
     */
    final List<Integer> codes = new ArrayList<>();
    final List<Bundle> results = new ArrayList<>();
    /**
     * When set, the first report with code 1 stops the download through the service's static flag.
     */
    boolean abortOnProgress;

    /**
     * With a null handler, onReceiveResult runs directly on the sending thread, so the lists fill
     * during onHandleIntent with no waiting.
     */
    final ResultReceiver receiver = new ResultReceiver(null) {
        @Override
        protected void onReceiveResult(int code, Bundle data) {
            codes.add(code);
            // A copy of the extras, so the recorded report keeps the values it had when it was
            // sent.
            results.add(new Bundle(data));
            // The tests treat code 1 as a progress report. Clearing the static flag on it stops
            // the download in progress, which the abort test expects to end with code 33.
            if (code == 1 && abortOnProgress) InstallService.downloading = false;
        }
    };

    @Before
    public void files() throws Exception {
        // Fresh folders for each test: dir takes downloads and installs, and catalogue holds what
        // the server serves. The tests expect the URL baseUrl() + "pack.zip" to return this
        // 20000-byte file.
        dir = Files.createTempDirectory("install").toFile();
        File catalogue = Files.createTempDirectory("catalogue").toFile();
        FileUtils.writeByteArrayToFile(new File(catalogue, "files/pack.zip"), new byte[20000]);
        server = ContentServer.start(catalogue, 0);
    }

    @After
    public void stop() {
        server.stop();
        // The flag is static, so it outlives the test; setting it back to true keeps an abort in
        // one test from stopping the next test's downloads.
        InstallService.downloading = true;
    }

    /**
     * Extras come in name/value pairs, so the pairs must be complete. "version" is put as an int
     * parsed from its string, and every other value as a string.
     */
    void run(String action, String... extras) {
        Intent intent = new Intent(PREFIX + action).putExtra("receiver", receiver);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i].equals("version")) intent.putExtra("version", Integer.parseInt(extras[i + 1]));
            else intent.putExtra(extras[i], extras[i + 1]);
        }
        codes.clear();
        results.clear();
        // create() runs the service's onCreate, and onHandleIntent is then called directly, so the
        // whole action has finished when this line returns.
        Robolectric.buildService(InstallService.class, intent).create().get().onHandleIntent(intent);
    }

    /**
     * The final code of the latest run; the call throws if the service reported nothing.
     */
    int last() {
        return codes.get(codes.size() - 1);
    }

    @Test
    public void download_reportsProgressAndDone() throws Exception {
        File target = new File(dir, "pack.zip");
        run("download", "url", server.baseUrl() + "pack.zip", "path", target.getPath());
        assertEquals(2, last());
        // Every report before the last must be a progress code 1. More than two codes in all means
        // at least two progress reports came before the end.
        assertTrue(codes.subList(0, codes.size() - 1).stream().allMatch(c -> c == 1) && codes.size() > 2);
        assertEquals(20000, target.length());

        // A building download takes a filename instead of a path. The test expects 11 among its
        // reports, 12 last, and the file saved as schematic/house.schematic in the service's files
        // folder.
        run("download_building", "url", server.baseUrl() + "pack.zip", "filename", "house.schematic");
        assertEquals(12, last());
        assertTrue(codes.contains(11));
        // setupService gives an instance only so its files folder can be read.
        assertEquals(20000, new File(Robolectric.setupService(InstallService.class).getFilesDir(), "schematic/house.schematic").length());
    }

    @Test
    public void abortDeletesTheFileAndTheNextDownloadWorks() {
        File target = new File(dir, "pack.zip");
        abortOnProgress = true;
        run("download", "url", server.baseUrl() + "pack.zip", "path", target.getPath());
        // Stopped by the receiver at the first progress report, the download must end with code
        // 33, its progress_done extra must name the abort, and the partial target must be gone.
        assertEquals(33, last());
        assertEquals("download_abort", results.get(results.size() - 1).getString("progress_done"));
        assertFalse(target.exists());

        // InstallService.downloading is left as the abort set it. A final code 2 and a whole file
        // therefore show that a new download starts on its own after an aborted one.
        abortOnProgress = false;
        run("download", "url", server.baseUrl() + "pack.zip", "path", target.getPath());
        assertEquals(2, last());
        assertEquals(20000, target.length());
    }

    @Test
    public void installMapAndSeed_updateLastPlayed() throws Exception {
        String tmp = dir.getPath() + "/tmp/";
        world(new File(tmp, "map.zip"));
        // With version 1006 and a map_path, the world is expected unpacked into
        // worlds/<local_filename>, here worlds/castle. Its level.dat must carry a LastPlayed of
        // the current time, where the archive held 1000.
        run("install_map", "version", "1006", "tmp_path", tmp, "map_path", dir.getPath() + "/worlds/",
                "filename", "map.zip", "new_filename", "map.mcworld", "local_filename", "castle");
        assertEquals(5, last());
        assertLastPlayedNow(FileUtils.readFileToByteArray(new File(dir, "worlds/castle/level.dat")));

        world(new File(tmp, "seed.zip"));
        // With version 1020 the world stays an archive. It is expected in tmp under new_filename,
        // seed.mcworld, with its level.dat rewritten inside and the db entry kept.
        run("install_seed", "version", "1020", "tmp_path", tmp, "map_path", dir.getPath() + "/worlds/",
                "filename", "seed.zip", "new_filename", "seed.mcworld", "local_filename", "seed");
        assertEquals(5, last());
        assertLastPlayedNow(ZipUtil.unpackEntry(new File(tmp, "seed.mcworld"), "level.dat"));
        assertTrue(ZipUtil.containsEntry(new File(tmp, "seed.mcworld"), "db/data.ldb"));
    }

    @Test
    public void installSeed_reportsAnArchiveItCannotRewrite() throws Exception {
        String tmp = dir.getPath() + "/tmp/";
        File seed = new File(tmp, "seed.zip");
        world(seed);
        byte[] zip = FileUtils.readFileToByteArray(seed);
        FileUtils.writeByteArrayToFile(seed, java.util.Arrays.copyOf(zip, zip.length / 2));  // a download cut short
        run("install_seed", "version", "1020", "tmp_path", tmp, "filename", "seed.zip", "new_filename", "seed.mcworld");
        // Code 6 is the failure report the test expects for an archive the service cannot read.
        assertEquals(6, last());

        world(seed);  // level.dat reads, the db entry's data is damaged: the rewrite fails
        zip = FileUtils.readFileToByteArray(seed);
        // ISO-8859-1 maps each byte to one char, so the index of the name in the string is its
        // byte offset. indexOf finds the first occurrence, which is the name in the entry's local
        // header, ahead of the central directory.
        int name = new String(zip, "ISO-8859-1").indexOf("db/data.ldb");
        // In a ZIP local header the name starts 30 bytes in, and the two bytes before it hold the
        // extra field length, so zip[name - 2] is that length's low byte. The 11 skips the
        // 11-character name; with no extra field, the byte at name + 11 is the one flipped.
        zip[name + 11 + zip[name - 2]] ^= 0x55;  // its first data byte, after the name and the extra field
        FileUtils.writeByteArrayToFile(seed, zip);
        run("install_seed", "version", "1020", "tmp_path", tmp, "filename", "seed.zip", "new_filename", "seed.mcworld");
        assertEquals(6, last());
        // The failure report's install_error extra must carry a message beginning with "Install
        // error".
        assertTrue(results.get(results.size() - 1).getString("install_error").startsWith("Install error"));
    }

    @Test
    public void installAddon_movesPacksOrRenames() throws Exception {
        String tmp = dir.getPath() + "/tmp/";
        addon(new File(tmp, "wolf.zip"));
        // Version 1006 with pack folders: the Behavior folder is expected under behavior_packs as
        // wolf_B and the Resources folder under resource_packs as wolf_R. The tmp/wolf folder used
        // to unpack them must be gone afterwards.
        run("install_addon", "version", "1006", "tmp_path", tmp, "beh_path", dir + "/behavior_packs",
                "res_path", dir + "/resource_packs", "filename", "wolf.zip", "new_filename", "wolf.mcaddon", "local_filename", "wolf");
        assertEquals(5, last());
        assertTrue(new File(dir, "behavior_packs/wolf_B/manifest.json").exists());
        assertTrue(new File(dir, "resource_packs/wolf_R/manifest.json").exists());
        assertFalse(new File(tmp, "wolf").exists());

        addon(new File(tmp, "bear.zip"));
        // Version 1007 with no pack folders only renames: bear.zip must become bear.mcaddon in
        // tmp.
        run("install_addon", "version", "1007", "tmp_path", tmp, "filename", "bear.zip", "new_filename", "bear.mcaddon");
        assertEquals(5, last());
        assertTrue(new File(tmp, "bear.mcaddon").exists() && !new File(tmp, "bear.zip").exists());
    }

    @Test
    public void installTexture_unpacksOrRenames() throws Exception {
        String tmp = dir.getPath() + "/tmp/";
        addon(new File(tmp, "smooth.zip"));
        // Version 1006 unpacks the whole archive into resource_packs/<local_filename>, keeping its
        // inner Resources folder; version 1020 below only renames the archive to new_filename.
        run("install_texture", "version", "1006", "tmp_path", tmp, "res_path", dir + "/resource_packs/",
                "filename", "smooth.zip", "new_filename", "smooth.mcpack", "local_filename", "smooth");
        assertEquals(5, last());
        assertTrue(new File(dir, "resource_packs/smooth/Resources/manifest.json").exists());

        addon(new File(tmp, "sharp.zip"));
        run("install_texture", "version", "1020", "tmp_path", tmp, "filename", "sharp.zip", "new_filename", "sharp.mcpack");
        assertEquals(5, last());
        assertTrue(new File(tmp, "sharp.mcpack").exists());
    }

    /** A world archive: level.dat (8-byte header, little-endian NBT with LastPlayed) and a db file. */
    static void world(File zip) throws Exception {
        CompoundMap tags = new CompoundMap();
        tags.put(new StringTag("LevelName", "Castle"));
        tags.put(new LongTag("LastPlayed", 1000L));
        ByteArrayOutputStream nbt = new ByteArrayOutputStream();
        // false gives an uncompressed stream. The root is an unnamed compound with the level name
        // and a LastPlayed of 1000, far from the current epoch second, so assertLastPlayedNow
        // passes only after a rewrite.
        try (NBTOutputStream out = new NBTOutputStream(nbt, false, ByteOrder.LITTLE_ENDIAN)) {
            out.writeTag(new CompoundTag("", tags));
        }
        // The content is staged in a src folder beside the archive, so the packed entries are
        // level.dat and db/data.ldb at the archive root.
        File level = new File(zip.getParentFile(), "src/level.dat");
        byte[] body = nbt.toByteArray();
        // The first four bytes hold 8 as a little-endian int, and the next four hold the body
        // length, of which only the low 16 bits are written. A 300-byte body, for example, gives
        // bytes 44 and 1.
        byte[] header = {8, 0, 0, 0, (byte) body.length, (byte) (body.length >> 8), 0, 0};
        FileUtils.writeByteArrayToFile(level, header);
        // true appends the body after the header written on the line above.
        FileUtils.writeByteArrayToFile(level, body, true);
        FileUtils.writeStringToFile(new File(level.getParentFile(), "db/data.ldb"), "db", "UTF-8");
        ZipUtil.pack(level.getParentFile(), zip);
        // Removing src leaves only the archive, so the next archive built in the same tmp folder
        // starts from an empty src.
        FileUtils.deleteDirectory(level.getParentFile());
    }

    /** An add-on archive with a behaviour pack folder and a "Resources" folder. */
    static void addon(File zip) throws Exception {
        // Staged and removed like the src folder in world; each folder holds an empty JSON object
        // as its manifest.json.
        File src = new File(zip.getParentFile(), "src");
        FileUtils.writeStringToFile(new File(src, "Behavior/manifest.json"), "{}", "UTF-8");
        FileUtils.writeStringToFile(new File(src, "Resources/manifest.json"), "{}", "UTF-8");
        ZipUtil.pack(src, zip);
        FileUtils.deleteDirectory(src);
    }

    static void assertLastPlayedNow(byte[] levelDat) throws Exception {
        // Skips the 8-byte header written by world, then reads the NBT root in the same
        // little-endian, uncompressed form.
        ByteArrayInputStream in = new ByteArrayInputStream(levelDat, 8, levelDat.length - 8);
        CompoundTag root = (CompoundTag) new NBTInputStream(in, false, ByteOrder.LITTLE_ENDIAN).readTag();
        long lastPlayed = (Long) root.getValue().get("LastPlayed").getValue();
        // LastPlayed is compared in seconds: it must be within 60 of the current epoch second. The
        // failure message shows the value that was read.
        assertTrue(lastPlayed + "", Math.abs(System.currentTimeMillis() / 1000 - lastPlayed) < 60);
        // The level name must survive the rewrite unchanged.
        assertEquals("Castle", root.getValue().get("LevelName").getValue());
    }
}
