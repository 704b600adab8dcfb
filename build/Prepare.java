// The build's resource step (exec-maven-plugin runs it in generate-sources):
// 1. unpacks each AAR once, its classes into target/classes (test-only AARs into target/test-classes);
// 2. runs Debian's aapt once over the app's res/ and the libraries' res/, writing target/resources.ap_
//    for Robolectric, the app's R and an R for each library package with only the symbols of its own R.txt.
// usage: java build/Prepare.java BASEDIR TARGET
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Runs in a fixed order: every main and test AAR is unpacked before aapt runs, because the single
 * aapt call needs the full list of library res directories and the package-to-R.txt map that
 * unpacking gathers.
 */
public class Prepare {
    /**
     * Passed to aapt with -I so that android: attributes, styles and resources resolve against the
     * framework table instead of being compiled into the app.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * aapt's -J already writes the R of the manifest's package into the generated sources, so a
     * library declaring this same package is skipped in writeR; writing it would replace that R.
     */
    static final String APP_PACKAGE = "com.welnonia.sound.finder";

    public static void main(String[] args) throws Exception {
        // Both arguments are required: a missing one throws ArrayIndexOutOfBoundsException before
        // anything is read.
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        List<Path> mainAars = readList(target.resolve("aars-main.txt"));
        List<Path> testAars = new ArrayList<>(readList(target.resolve("aars-test.txt")));
        // An AAR on both lists is unpacked only into target/classes, once; removeAll needs the
        // mutable copy made above.
        testAars.removeAll(mainAars);
        List<Path> resDirs = new ArrayList<>();
        // Insertion order follows the main AARs. A second AAR with the same manifest package
        // replaces the first one's R.txt but keeps its place.
        Map<String, Path> libraryRTxt = new LinkedHashMap<>();
        for (Path aar : mainAars) unpack(aar, target, target.resolve("classes"), resDirs, libraryRTxt);
        // Null collectors make test AARs contribute classes only: no res directory for aapt and no
        // R class.
        for (Path aar : testAars) unpack(aar, target, target.resolve("test-classes"), null, null);
        aapt(base, target, resDirs, libraryRTxt);
    }

    /**
     * A missing list file gives an empty list. Entries are split on the platform path separator
     * and blanks are dropped, so "a.aar::b.aar\n" gives [a.aar, b.aar].
     */
    static List<Path> readList(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        for (String p : Files.readString(file).trim().split(File.pathSeparator)) if (!p.isBlank()) out.add(Paths.get(p.trim()));
        return out;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var files = Files.walk(dir)) {
            // In reverse order a child path sorts before its parent, so each directory is already
            // empty when its own delete is reached.
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    /**
     * Unpacks into target/aar/NAME. The .unpacked marker is created last, so a directory without
     * it (for example after an interrupted run) is wiped and unpacked again. The lines after the
     * marker check run on every build, because the res list and R.txt map are rebuilt each time.
     */
    static void unpack(Path aar, Path target, Path classes, List<Path> resDirs, Map<String, Path> rTxt) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar/" + name);
        Path done = dir.resolve(".unpacked");
        if (!Files.exists(done)) {
            deleteTree(dir);
            unzip(aar, dir);
            // All AARs share one classes directory. A class that appears in two AARs keeps the
            // copy from the later AAR, because unzip replaces existing files.
            if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classes);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) try (var jars = Files.list(libs)) {
                for (Path jar : (Iterable<Path>) jars::iterator) if (jar.toString().endsWith(".jar")) unzip(jar, classes);
            }
            // The resource rewrite happens only on the first unpack, before the marker exists, so
            // already rewritten files are not processed again.
            if (Files.isDirectory(dir.resolve("res"))) fixResources(dir.resolve("res"));
            Files.createFile(done);
        }
        // Test AARs stop here.
        if (resDirs == null) return;
        if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
        Path manifest = dir.resolve("AndroidManifest.xml");
        // An R is generated only when R.txt exists and is non-empty and a manifest is present.
        if (Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0 && Files.exists(manifest)) {
            // The package is the first package="..." found by a regex over the raw manifest text,
            // without XML parsing.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) rTxt.put(m.group(1), dir.resolve("R.txt"));
        }
    }

    /**
     * Entries whose normalized path falls outside the destination are skipped. Directory entries
     * are skipped too, because parents are created for each file. META-INF is dropped except
     * .kotlin_module files, which the Kotlin compiler reads to find libraries' top-level
     * declarations.
     */
    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to) || e.isDirectory() || (e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module"))) continue;
                Files.createDirectories(out.getParent());
                // Copies only the current entry's bytes from the shared stream, and overwrites any
                // file already at that path.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // aapt 1 rejects some aapt2-only forms of the libraries' resources; rewrite the unpacked copies.
    static void fixResources(Path res) throws IOException {
        // Every .xml file under res is read, but a file is written back only if a rewrite changed
        // it.
        try (var files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                if (!f.toString().endsWith(".xml")) continue;
                String s = Files.readString(f), t = s;
                // <id name="x"/> becomes <item type="id" name="x"/>.
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Drops format from a declaration of an android: attribute when format follows the
                // name; the next line handles format written before the name.
                t = t.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                t = t.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                // A percentage dimension becomes a fraction item, e.g. <dimen name="w">50%</dimen>
                // becomes <item type="dimen" name="w" format="fraction">50%</item>.
                t = t.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
                // These three lines remove every use of android:lStar: style items, styleable attr
                // entries, and XML attributes.
                t = t.replaceAll("\\s*<item name=\"android:lStar\">[^<]*</item>", "");
                t = t.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
                t = t.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
                // Macros are expanded before the @id rewrite, so ids that come from macro values
                // are rewritten as well.
                t = inlineMacros(t);
                // "@id/" becomes "@+id/" both in attribute values and in element text, so a
                // reference also declares the id. Deduplication runs last because the removals
                // above can leave repeated attrs.
                t = dedupeStyleableAttrs(t.replace("\"@id/", "\"@+id/").replace(">@id/", ">@+id/"));
                if (!t.equals(s)) Files.writeString(f, t);
            }
        }
    }

    /**
     * Each declare-styleable block is handled on its own; the lazy DOTALL match ends at the first
     * closing tag. Within a block, only the first <attr name="android:x"/> is kept and later ones
     * are removed along with their leading whitespace. Because the seen set is reset per block,
     * the same attr in two different styleables stays in both.
     */
    static String dedupeStyleableAttrs(String s) {
        Matcher m = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL).matcher(s);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("\\s*<attr name=\"(android:[^\"]+)\"\\s*/>").matcher(m.group());
            StringBuilder block = new StringBuilder();
            while (a.find()) a.appendReplacement(block, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
            a.appendTail(block);
            // quoteReplacement keeps any $ or \ in the block from being read as group references.
            m.appendReplacement(out, Matcher.quoteReplacement(block.toString()));
        }
        m.appendTail(out);
        return out.toString();
    }

    static String inlineMacros(String s) {
        Matcher m = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(s);
        Map<String, String> macros = new HashMap<>();
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
        if (macros.isEmpty()) return s;
        s = m.replaceAll("");
        for (var e : macros.entrySet()) s = s.replace("@macro/" + e.getKey(), e.getValue());
        return s;
    }

    static void aapt(Path base, Path target, List<Path> libraryRes, Map<String, Path> libraryRTxt) throws Exception {
        Path rDir = target.resolve("generated-sources/r");
        // The output directory is cleared first, so the R of an AAR that is no longer a dependency
        // does not survive.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // aapt 1 takes the first match from left to right across -S directories, so the app's res/
        // overrides the libraries. --auto-add-overlay lets later directories add resources the app
        // lacks. The symbol table is written to target/R.txt.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-F", target.resolve("resources.ap_").toString(), "-J", rDir.toString(),
                "--output-text-symbols", target.toString(), "-S", base.resolve("src/main/res").toString()));
        // Library res directories go in main AAR order, so an earlier AAR wins over a later one
        // for the same resource.
        for (Path res : libraryRes) { cmd.add("-S"); cmd.add(res.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        // inheritIO sends aapt's messages to the build log. A nonzero exit stops the step before
        // any library R is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Keys are "type name". For example, the line "int id title 0x7f080001" is stored under
        // "id title". The split limit of 4 keeps a styleable array's "{ ... }" in one field.
        Map<String, String> merged = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) merged.put(f[1] + " " + f[2], line);
        }
        for (var e : libraryRTxt.entrySet()) {
            if (e.getKey().equals(APP_PACKAGE)) continue;
            writeR(rDir, e.getKey(), Files.readAllLines(e.getValue()), merged);
        }
    }

    /**
     * Each symbol the library lists gets the value aapt assigned in the merged table, not the
     * value from the library's own R.txt; symbols missing from the merged table are left out. The
     * TreeMap orders the nested classes by type name.
     */
    static void writeR(Path rDir, String pkg, List<String> symbols, Map<String, String> merged) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : symbols) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            String value = merged.get(f[1] + " " + f[2]);
            if (value == null && f[2].contains("_android_")) {
                // An android: attribute that the framework table lacks (such as lStar) was dropped
                // from the styleable; its index reads the library's own attribute of that name.
                value = merged.get(f[1] + " " + f[2].replace("_android_", "_"));
                // With the value "int styleable Foo_lStar 2", Foo_lStar is renamed to
                // Foo_android_lStar. The field keeps the index 2 under the name the library's code
                // uses.
                if (value != null) value = value.replace(f[2].replace("_android_", "_"), f[2]);
            }
            if (value == null) continue;
            // v[0] is the Java type (int or int[]), v[2] the name, and v[3] the value or array
            // initializer.
            String[] v = value.split(" ", 4);
            types.computeIfAbsent(f[1], k -> new StringBuilder()).append("    public static final ").append(v[0]).append(' ')
                    .append(v[2]).append(" = ").append(v[3]).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (var t : types.entrySet()) src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        src.append("}\n");
        // The file path follows the package, e.g. a.b becomes a/b/R.java.
        Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src);
    }
}
