/* Stand-in for the libp7zip native library (com.hzy.libp7zip), written for this app. */
package com.hzy.libp7zip;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs a 7-Zip command line. Only extraction is understood: 7z x "archive" "-oDIR" [-aoa], of zip
 * and 7z archives, overwriting existing files. Returns 7-Zip's exit codes: 0 done, 2 a fatal
 * error, 7 a command line it does not understand.
 */
public class P7ZipApi {
    public static final int EXIT_OK = 0;
    public static final int EXIT_FATAL = 2;
    public static final int EXIT_COMMAND = 7;

    public static int executeCommand(String command) {
        List<String> args = new ArrayList<>();
        Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(command == null ? "" : command);
        while (m.find()) args.add(m.group(1) != null ? m.group(1) : m.group(2));
        if (args.size() < 3 || !"7z".equals(args.get(0)) || !"x".equals(args.get(1))) return EXIT_COMMAND;
        String archive = null;
        File out = new File(".");
        for (String arg : args.subList(2, args.size())) {
            // Switches other than -o, such as -p or -y, are skipped here, while 7-Zip itself acts
            // on them.
            if (arg.startsWith("-o")) out = new File(arg.substring(2));
            else if (!arg.startsWith("-")) archive = arg;
        }
        if (archive == null) return EXIT_COMMAND;
        try {
            File file = new File(archive);
            // The format is picked by the .7z name ending and any other name is read as zip; 7-Zip
            // recognises an archive by its content and reads many more formats.
            if (archive.toLowerCase().endsWith(".7z")) {
                try (SevenZFile sevenZ = SevenZFile.builder().setFile(file).get()) {
                    SevenZArchiveEntry entry;
                    while ((entry = sevenZ.getNextEntry()) != null) {
                        write(out, entry, sevenZ.getInputStream(entry));
                    }
                }
            } else {
                try (ZipFile zip = ZipFile.builder().setFile(file).get()) {
                    Enumeration<ZipArchiveEntry> entries = zip.getEntries();
                    while (entries.hasMoreElements()) {
                        ZipArchiveEntry entry = entries.nextElement();
                        write(out, entry, zip.getInputStream(entry));
                    }
                }
            }
            return EXIT_OK;
        } catch (IOException | RuntimeException e) {
            return EXIT_FATAL;
        }
    }

    private static void write(File out, ArchiveEntry entry, InputStream in) throws IOException {
        File target = new File(out, entry.getName());
        if (entry.isDirectory()) {
            if (!target.isDirectory() && !target.mkdirs()) throw new IOException("Cannot create " + target);
            return;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) throw new IOException("Cannot create " + parent);
        try (InputStream source = in; OutputStream sink = new FileOutputStream(target)) {
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = source.read(buffer)) != -1) sink.write(buffer, 0, n);
        }
    }
}
