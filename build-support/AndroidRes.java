// Build helper run by the pom with the JDK alone (java AndroidRes.java ...). Two modes:
//   compat <framework-res.apk> <compat-res-out> <res-dir>...   rewrites the given res/ copies in place so that
//          Debian's aapt v1 (API 29 framework) reads what AARs built for aapt2 ship, and writes the extra
//          declarations that needs into <compat-res-out>.
//   rjava <R.txt> <out-dir> <skip-packages a:b:c> <aar-res-dir>...   writes each AAR's R class (non-final
//          fields, like a library R) with the symbols of that AAR's R.txt, valued from the app's final R.txt.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The build runs main with a mode word first. The compat steps share the static sets below, so
 * each set keeps filling across all the files of one run.
 */
public class AndroidRes {
    /**
     * Attributes in this namespace are dropped from layouts when the framework attribute list
     * lacks them.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Elements in this namespace named attr are aapt inline resources, which fixElement moves into
     * files of their own.
     */
    static final String AAPT_NS = "http://schemas.android.com/aapt";

    public static void main(String[] args) throws Exception {
        // The mode word picks the branch. Any other word throws and stops the build.
        if (args[0].equals("compat")) compat(args);
        else if (args[0].equals("rjava")) rjava(args);
        else throw new IllegalArgumentException(args[0]);
    }

    // ---------------------------------------------------------------- compat
    static Set<String> frameworkAttrs = new HashSet<>();
    /**
     * Maps a macro name to its trimmed body. The map is filled from every values file before any
     * file is fixed, so a reference can name a macro defined in another directory. A later
     * definition with the same name replaces an earlier one.
     */
    static Map<String, String> macros = new HashMap<>();
    /**
     * TreeSet, so compat.xml lists the renamed attributes in sorted order on every run.
     */
    static Set<String> localAttrs = new TreeSet<>();
    /**
     * Holds the @+id names seen in any file. They are sorted, and a name seen twice is written
     * once.
     */
    static Set<String> ids = new TreeSet<>();
    /**
     * The version qualifier must end the directory name. For example, values-night-v31 matches
     * with 31, and drawable matches nothing.
     */
    static final Pattern QUALIFIER_V = Pattern.compile("-v(\\d+)$");

    static void compat(String[] a) throws Exception {
        readFrameworkAttrs(a[1]);
        Path out = Paths.get(a[2]);
        List<Path> dirs = new ArrayList<>();
        // Arguments that are not existing directories are skipped silently.
        for (int i = 3; i < a.length; i++) if (Files.isDirectory(Paths.get(a[i]))) dirs.add(Paths.get(a[i]));
        // resource directories for API levels the framework does not know
        for (Path d : dirs) {
            try (Stream<Path> s = Files.list(d)) {
                for (Path sub : s.collect(Collectors.toList())) {
                    Matcher m = QUALIFIER_V.matcher(sub.getFileName().toString());
                    // A directory for an API level above 29 is removed whole. For example,
                    // values-v31 is deleted and layout-v21 is kept.
                    if (m.find() && Integer.parseInt(m.group(1)) > 29) deleteTree(sub);
                }
            }
        }
        // macros are collected first: they are inlined wherever they are referenced
        for (Path d : dirs) for (Path f : xmlFiles(d)) if (f.getParent().getFileName().toString().startsWith("values")) {
            String s = read(f);
            // The body is captured lazily, so two macros in one file stay separate.
            Matcher m = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL).matcher(s);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        // Every file is fixed before compat.xml is built, because fixFile and domFix fill ids and
        // localAttrs along the way.
        for (Path d : dirs) for (Path f : xmlFiles(d)) fixFile(f);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        for (String at : localAttrs) sb.append("  <attr name=\"").append(at)
                .append("\" format=\"reference|string|integer|float|boolean|color|dimension|fraction\"/>\n");
        sb.append("</resources>\n");
        Files.createDirectories(out.resolve("values"));
        Files.write(out.resolve("values/compat.xml"), sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void readFrameworkAttrs(String apk) throws Exception {
        // Stderr is merged into stdout, so reading one stream to its end drains all of the output
        // before waitFor.
        Process p = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(true).start();
        Pattern attr = Pattern.compile("android:attr/([A-Za-z0-9_]+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = attr.matcher(line);
                if (m.find()) frameworkAttrs.add(m.group(1));
            }
        }
        // A nonzero exit or an empty set stops the build, since an empty set would strip every
        // android: attribute.
        if (p.waitFor() != 0 || frameworkAttrs.isEmpty()) throw new IllegalStateException("aapt dump failed on " + apk);
    }

    static void fixFile(Path f) throws Exception {
        String original = read(f);
        String s = original;
        boolean values = f.getParent().getFileName().toString().startsWith("values");
        // Ids are gathered from every kind of file, layouts included, so compat.xml declares each
        // one.
        Matcher idm = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)").matcher(s);
        while (idm.find()) ids.add(idm.group(1));
        if (values) {
            // Macro definitions are removed here because their bodies were inlined at their uses.
            s = s.replaceAll("(?s)<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>", "");
            s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // A dimen whose text ends in % becomes a generic item. For example, <dimen
            // name="w">50%</dimen> becomes <item type="dimen" name="w">50%</item>.
            s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
            s = s.replaceAll("(?s)<overlayable\\b.*?</overlayable>", "");
        }
        s = inlineMacros(s);
        // Only values files and files that use android: or aapt:attr can need DOM work. Other
        // files are only macro-inlined.
        if (values || s.contains("android:") || s.contains("aapt:attr")) {
            if (!s.equals(original) || needsDom(s, values)) {
                s = domFix(f, s, values);
            }
        }
        // A file is rewritten only when its text changed, so untouched files keep their bytes.
        if (!s.equals(original)) Files.write(f, s.getBytes(StandardCharsets.UTF_8));
    }

    static String inlineMacros(String s) {
        if (!s.contains("@macro/")) return s;
        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
        StringBuffer b = new StringBuffer();
        while (m.find()) {
            // An unknown macro becomes @null.
            String v = macros.getOrDefault(m.group(1), "@null");
            // Follows a chain of macros for up to ten steps. For example, A = "@macro/B" and B =
            // "x" give "x". substring(7) drops the "@macro/" prefix.
            for (int i = 0; i < 10 && v.startsWith("@macro/"); i++) v = macros.getOrDefault(v.substring(7), "@null");
            // quoteReplacement keeps $ and \ in a macro body literal.
            m.appendReplacement(b, Matcher.quoteReplacement(v));
        }
        m.appendTail(b);
        return b.toString();
    }

    static boolean needsDom(String s, boolean values) {
        if (s.contains("aapt:attr")) return true;
        Matcher m = Pattern.compile("android:([A-Za-z0-9_]+)").matcher(s);
        while (m.find()) if (!frameworkAttrs.contains(m.group(1))) return true;
        // Returns false when none of the three cases applies, which skips the DOM round trip.
        return values && s.contains("declare-styleable");
    }

    static String domFix(Path f, String s, boolean values) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for getNamespaceURI and getLocalName in fixElement.
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8)));
        Element root = doc.getDocumentElement();
        if (values) {
            for (Element st : elements(root, "declare-styleable")) {
                Set<String> seen = new HashSet<>();
                for (Element at : elements(st, "attr")) {
                    String name = at.getAttribute("name");
                    // Only the first attr with a given name is kept in each styleable. Removing it
                    // is fine because elements returns a copy of the list.
                    if (!seen.add(name)) { st.removeChild(at); continue; }
                    if (name.startsWith("android:")) {
                        // An android: entry only refers to an existing attribute, so its format
                        // and its enum or flag children are cleared.
                        at.removeAttribute("format");
                        while (at.getFirstChild() != null) at.removeChild(at.getFirstChild());
                        String n = name.substring(8);
                        // A framework name the API 29 list lacks is renamed and recorded for
                        // compat.xml. For example, android:foo becomes android_foo.
                        if (!frameworkAttrs.contains(n)) { at.setAttribute("name", "android_" + n); localAttrs.add("android_" + n); }
                    }
                }
            }
            for (Element style : elements(root, "style"))
                for (Element item : elements(style, "item")) {
                    String name = item.getAttribute("name");
                    // A style item that sets a framework attribute the list lacks is removed.
                    if (name.startsWith("android:") && !frameworkAttrs.contains(name.substring(8))) style.removeChild(item);
                }
        } else {
            // The counter is an array, so recursive calls share it and inline files of one source
            // get distinct numbers.
            int[] counter = {0};
            fixElement(f, root, root, counter);
        }
        return write(doc);
    }

    static void fixElement(Path f, Element root, Element e, int[] counter) throws Exception {
        NamedNodeMap attrs = e.getAttributes();
        // Runs backwards because removing from the live attribute map shifts the later indices.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr at = (Attr) attrs.item(i);
            if (ANDROID_NS.equals(at.getNamespaceURI()) && !frameworkAttrs.contains(at.getLocalName())) e.removeAttributeNode(at);
        }
        for (Element child : elements(e, null)) {
            if (AAPT_NS.equals(child.getNamespaceURI()) && "attr".equals(child.getLocalName())) {
                Element inline = null;
                // The last element child of aapt:attr becomes the inline resource.
                for (Element c : elements(child, null)) inline = c;
                String attrName = child.getAttribute("name");
                // The aapt:attr element is removed even when it has no element child. In that case
                // nothing replaces it.
                e.removeChild(child);
                if (inline == null) continue;
                String base = f.getFileName().toString().replaceAll("\\.xml$", "");
                // For example, bg.xml gives bg__inline_0, then bg__inline_1.
                String name = base + "__inline_" + (counter[0]++);
                Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                Element copy = (Element) nd.importNode(inline, true);
                nd.appendChild(copy);
                NamedNodeMap ra = root.getAttributes();
                for (int i = 0; i < ra.getLength(); i++) {
                    Attr x = (Attr) ra.item(i);
                    // Copies the root's xmlns declarations so prefixes inside the copy still
                    // resolve in the new standalone file.
                    if (x.getName().startsWith("xmlns:") && !copy.hasAttribute(x.getName()))
                        copy.setAttributeNS("http://www.w3.org/2000/xmlns/", x.getName(), x.getValue());
                }
                // A nested aapt:attr is named after the new file. For example,
                // bg__inline_0__inline_0.
                fixElement(f.resolveSibling(name + ".xml"), copy, copy, new int[]{0});
                Files.write(f.resolveSibling(name + ".xml"), write(nd).getBytes(StandardCharsets.UTF_8));
                // For example, android:drawable gives prefix android. A name without a colon gives
                // an empty prefix, and local becomes the whole name because indexOf returns -1.
                String prefix = attrName.contains(":") ? attrName.substring(0, attrName.indexOf(':')) : "";
                String local = attrName.substring(attrName.indexOf(':') + 1);
                String ns = prefix.equals("android") ? ANDROID_NS : root.lookupNamespaceURI(prefix.isEmpty() ? null : prefix);
                // The directory qualifiers are dropped. For example, drawable-v24 gives
                // @drawable/bg__inline_0.
                String dir = f.getParent().getFileName().toString().replaceAll("-.*$", "");
                e.setAttributeNS(ns, attrName, "@" + dir + "/" + name);
            } else {
                fixElement(f, root, child, counter);
            }
        }
    }

    // ---------------------------------------------------------------- rjava
    static void rjava(String[] a) throws Exception {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(a[1]))) {
            // An R.txt line splits into type, class, name and value. The limit of 4 keeps an array
            // value such as { 0x1, 0x2 } whole.
            String[] p = line.split(" ", 4);
            // The key is class and name, for example "id foo", so a symbol is found whatever its
            // type.
            if (p.length == 4) values.put(p[1] + " " + p[2], p[3]);
        }
        Path out = Paths.get(a[2]);
        Set<String> skip = new HashSet<>(Arrays.asList(a[3].split(":")));
        // Each package is written once, even when several res directories belong to the same AAR
        // package.
        Set<String> done = new HashSet<>();
        for (int i = 4; i < a.length; i++) {
            // Each argument is an AAR's res directory. R.txt and the manifest sit in its parent.
            Path aar = Paths.get(a[i]).getParent();
            Path rtxt = aar.resolve("R.txt"), manifest = aar.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || !Files.exists(manifest)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
            // Skips AARs whose manifest has no package, whose package is in the skip list, or
            // whose package was already written.
            if (!m.find() || skip.contains(m.group(1)) || !done.add(m.group(1))) continue;
            String pkg = m.group(1);
            Map<String, StringBuilder> classes = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 3) continue;
                String v = values.get(p[1] + " " + p[2]);
                // A symbol missing from the app's R.txt gets 0, or an empty array for int[].
                if (v == null) v = p[0].equals("int[]") ? "{ }" : "0";
                // For example, "int[] styleable Foo { 0x1 }" becomes "public static int[] Foo =
                // new int[] { 0x1 };". The TreeMap orders the nested classes by name.
                classes.computeIfAbsent(p[1], k -> new StringBuilder())
                        .append("    public static ").append(p[0]).append(' ').append(p[2]).append(" = ")
                        .append(p[0].equals("int[]") ? "new int[] " : "").append(v).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> c : classes.entrySet())
                src.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
            src.append("}\n");
            // For example, package a.b.c goes to out/a/b/c/R.java.
            Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.write(file, src.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- helpers
    static List<Element> elements(Element parent, String name) {
        List<Element> r = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && (name == null || name.equals(((Element) n).getTagName()))) r.add((Element) n);
        return r;
    }

    static List<Path> xmlFiles(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) {
            // Walks the whole tree, so .xml files in every subdirectory are included.
            return s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p)).collect(Collectors.toList());
        }
    }

    static String read(Path f) throws IOException { return new String(Files.readAllBytes(f), StandardCharsets.UTF_8); }

    static String write(Document doc) throws Exception {
        // An identity transform that writes the DOM back as UTF-8 text.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(doc), new StreamResult(w));
        return w.toString();
    }

    static void deleteTree(Path p) throws IOException {
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their directories, which must be empty to
            // delete.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
