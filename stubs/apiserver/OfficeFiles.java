// Stand-in for the API server's file conversions (func/hehe/fileConvert): plain readers and writers of the text of PDF, docx and
// xlsx files and of page images, enough to turn the sent file into the asked format (no office suite is served).
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class OfficeFiles {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private OfficeFiles() {
    }

    /** The "result" member for a func_type, or null for a type the server does not know. */
    static JsonElement convert(String type, byte[] file) throws IOException, InterruptedException {
        switch (type) {
            case "crop_enhance_image": return ImageWork.cropEnhance(file);
            case "watermark_remove": return ImageWork.removeWatermark(file);
            case "handwritten_erase": return ImageWork.eraseHandwriting(file);
            case "demoire": return ImageWork.demoire(file);
            case "pdf-to-word": return b64(docx(pdfText(file)));
            case "pdf-to-excel": return b64(xlsx(cells(pdfText(file))));
            case "pdf-to-ppt": return b64(pptx(pdfPages(file)));
            case "pdf-to-image": return b64(pngZip(render(pdfText(file))));
            case "word-to-pdf": return b64(pdf(render(docText(file))));
            case "word-to-image": return b64(pngZip(render(docText(file))));
            case "excel-to-pdf": return b64(pdf(render(xlsxText(file))));
            case "image-to-pdf": return b64(pdf(List.of(ImageWork.load(file))));
            case "image-to-word": {
                JsonObject o = new JsonObject();
                o.add("docx", b64(docx(ImageWork.readText(file))));
                return o;
            }
            default:
                return null;
        }
    }

    private static JsonPrimitive b64(byte[] bytes) {
        return new JsonPrimitive(Base64.getEncoder().encodeToString(bytes));
    }

    // -----------------------------------------------------------------------------------------------------------------
    // reading

    /** The text lines of all pages of a PDF. */
    static List<String> pdfText(byte[] pdf) {
        List<String> lines = new ArrayList<>();
        for (List<String> page : pdfPages(pdf)) lines.addAll(page);
        return lines;
    }

    /** The text lines of each content stream that draws text (about one per page). */
    static List<List<String>> pdfPages(byte[] pdf) {
        String s = new String(pdf, StandardCharsets.ISO_8859_1);
        List<List<String>> pages = new ArrayList<>();
        int from = 0;
        while (true) {
            int k = s.indexOf("stream", from);
            if (k < 0) break;
            if (k >= 3 && s.startsWith("end", k - 3)) {
                from = k + 6;
                continue;
            }
            int start = k + 6;
            if (start < s.length() && s.charAt(start) == '\r') start++;
            if (start < s.length() && s.charAt(start) == '\n') start++;
            int end = s.indexOf("endstream", start);
            if (end < 0) break;
            String dict = s.substring(Math.max(0, s.lastIndexOf("<<", k) - 1), k);
            byte[] data = java.util.Arrays.copyOfRange(pdf, start, end);
            if (dict.contains("/FlateDecode")) data = inflate(data);
            if (data != null && !dict.contains("/Image")) {
                String content = new String(data, StandardCharsets.ISO_8859_1);
                if (content.contains("BT") && (content.contains("Tj") || content.contains("TJ"))) {
                    List<String> page = contentText(content);
                    if (!page.isEmpty()) pages.add(page);
                }
            }
            from = end + 9;
        }
        return pages;
    }

    private static byte[] inflate(byte[] data) {
        Inflater inf = new Inflater();
        inf.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            while (!inf.finished()) {
                int n = inf.inflate(buf);
                if (n == 0 && (inf.needsInput() || inf.needsDictionary())) break;
                out.write(buf, 0, n);
            }
        } catch (java.util.zip.DataFormatException e) {
            return out.size() > 0 ? out.toByteArray() : null;
        } finally {
            inf.end();
        }
        return out.toByteArray();
    }

    /** The text a page content stream shows (Tj, TJ, ' and "), a new line at each line move or text block end. */
    private static List<String> contentText(String c) {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        List<String> pending = new ArrayList<>();
        int i = 0, n = c.length();
        while (i < n) {
            char ch = c.charAt(i);
            if (ch == '(') {
                StringBuilder str = new StringBuilder();
                int depth = 1;
                i++;
                while (i < n && depth > 0) {
                    char x = c.charAt(i++);
                    if (x == '\\' && i < n) {
                        char e = c.charAt(i++);
                        switch (e) {
                            case 'n': str.append('\n'); break;
                            case 'r': str.append('\r'); break;
                            case 't': str.append('\t'); break;
                            case 'b': case 'f': break;
                            default:
                                if (e >= '0' && e <= '7') {
                                    int v = e - '0';
                                    for (int d = 0; d < 2 && i < n && c.charAt(i) >= '0' && c.charAt(i) <= '7'; d++) v = v * 8 + c.charAt(i++) - '0';
                                    str.append((char) (v & 0xff));
                                } else if (e != '\n' && e != '\r') {
                                    str.append(e);
                                }
                        }
                    } else if (x == '(') {
                        depth++;
                        str.append(x);
                    } else if (x == ')') {
                        if (--depth > 0) str.append(x);
                    } else {
                        str.append(x);
                    }
                }
                pending.add(pdfString(str.toString()));
            } else if (ch == '<' && i + 1 < n && c.charAt(i + 1) != '<') {
                int end = c.indexOf('>', i);
                if (end < 0) break;
                String hex = c.substring(i + 1, end).replaceAll("\\s", "");
                StringBuilder str = new StringBuilder();
                for (int k = 0; k + 1 < hex.length(); k += 2) str.append((char) Integer.parseInt(hex.substring(k, k + 2), 16));
                String t = pdfString(str.toString());
                pending.add(t.chars().allMatch(x -> x >= 32 || x == '\t') ? t : "");
                i = end + 1;
            } else if (Character.isLetter(ch) || ch == '\'' || ch == '"' || ch == '*') {
                int j = i;
                while (j < n && (Character.isLetter(c.charAt(j)) || c.charAt(j) == '*' || c.charAt(j) == '\'' || c.charAt(j) == '"')) j++;
                String op = c.substring(i, j);
                if (op.equals("'") || op.equals("\"") || op.equals("T*") || op.equals("Td") || op.equals("TD") || op.equals("ET")) {
                    if (op.equals("'") || op.equals("\"")) {
                        newLine(lines, line);
                        for (String p : pending) line.append(p);
                    }
                    if (!op.equals("'") && !op.equals("\"")) newLine(lines, line);
                }
                if (op.equals("Tj") || op.equals("TJ")) for (String p : pending) line.append(p);
                pending.clear();
                i = j;
            } else if (ch == '-' || Character.isDigit(ch) || ch == '.') {
                int j = i + 1;
                while (j < n && (Character.isDigit(c.charAt(j)) || c.charAt(j) == '.')) j++;
                // a wide negative kerning in a TJ array is a word space
                try {
                    if (Double.parseDouble(c.substring(i, j)) < -200 && !pending.isEmpty()) pending.add(" ");
                } catch (NumberFormatException ignored) {
                    // a lone sign
                }
                i = j;
            } else {
                i++;
            }
        }
        newLine(lines, line);
        return lines;
    }

    private static void newLine(List<String> lines, StringBuilder line) {
        String t = line.toString().trim();
        if (!t.isEmpty()) lines.add(t);
        line.setLength(0);
    }

    private static String pdfString(String latin1) {
        if (latin1.length() >= 2 && latin1.charAt(0) == 0xfe && latin1.charAt(1) == 0xff) {
            return new String(latin1.substring(2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_16BE);
        }
        return latin1;
    }

    private static Map<String, byte[]> unzip(byte[] zip) throws IOException {
        Map<String, byte[]> m = new LinkedHashMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) m.put(e.getName(), ApiServer.readAll(in));
        }
        return m;
    }

    /** The paragraphs of a docx; for an old binary .doc, the runs of readable UTF-16 text. */
    static List<String> docText(byte[] doc) throws IOException {
        List<String> lines = new ArrayList<>();
        byte[] xml = unzip(doc).get("word/document.xml");
        if (xml != null) {
            for (String p : new String(xml, StandardCharsets.UTF_8).split("</w:p>")) {
                StringBuilder b = new StringBuilder();
                Matcher m = Pattern.compile("<w:t(?:\\s[^>]*)?>([^<]*)</w:t>").matcher(p);
                while (m.find()) b.append(unescape(m.group(1)));
                if (b.length() > 0) lines.add(b.toString());
            }
            return lines;
        }
        Matcher m = Pattern.compile("[\\p{L}\\p{N}\\p{P} ]{4,}").matcher(new String(doc, StandardCharsets.UTF_16LE));
        while (m.find()) if (m.group().trim().length() >= 4) lines.add(m.group().trim());
        return lines;
    }

    /** The rows of the first sheet of an xlsx, cells joined by " | ". */
    static List<String> xlsxText(byte[] file) throws IOException {
        Map<String, byte[]> zip = unzip(file);
        List<String> shared = new ArrayList<>();
        byte[] ss = zip.get("xl/sharedStrings.xml");
        if (ss != null) {
            for (String si : new String(ss, StandardCharsets.UTF_8).split("</si>")) {
                if (!si.contains("<si")) continue;
                StringBuilder b = new StringBuilder();
                Matcher m = Pattern.compile("<t(?:\\s[^>]*)?>([^<]*)</t>").matcher(si);
                while (m.find()) b.append(unescape(m.group(1)));
                shared.add(b.toString());
            }
        }
        List<String> lines = new ArrayList<>();
        byte[] sheet = zip.get("xl/worksheets/sheet1.xml");
        if (sheet == null) return lines;
        for (String row : new String(sheet, StandardCharsets.UTF_8).split("</row>")) {
            List<String> cells = new ArrayList<>();
            Matcher m = Pattern.compile("<c([^>]*?)(?:/>|>(.*?)</c>)").matcher(row);
            while (m.find()) {
                String attrs = m.group(1), body = m.group(2) == null ? "" : m.group(2);
                Matcher v = Pattern.compile("<v>([^<]*)</v>").matcher(body);
                Matcher t = Pattern.compile("<t(?:\\s[^>]*)?>([^<]*)</t>").matcher(body);
                String value = "";
                if (attrs.contains("t=\"s\"") && v.find()) {
                    int k = Integer.parseInt(v.group(1).trim());
                    value = k < shared.size() ? shared.get(k) : "";
                } else if (t.find()) {
                    value = unescape(t.group(1));
                } else if (v.find()) {
                    value = unescape(v.group(1));
                }
                cells.add(value);
            }
            if (cells.stream().anyMatch(x -> !x.isEmpty())) lines.add(String.join(" | ", cells));
        }
        return lines;
    }

    private static List<List<String>> cells(List<String> lines) {
        List<List<String>> rows = new ArrayList<>();
        for (String l : lines) rows.add(List.of(l.trim().split("\\t|\\s{2,}")));
        return rows;
    }

    // -----------------------------------------------------------------------------------------------------------------
    // writing

    static byte[] docx(List<String> paragraphs) throws IOException {
        StringBuilder body = new StringBuilder();
        for (String p : paragraphs) body.append("<w:p><w:r><w:t xml:space=\"preserve\">").append(escape(p)).append("</w:t></w:r></w:p>");
        if (paragraphs.isEmpty()) body.append("<w:p/>");
        Map<String, String> parts = new LinkedHashMap<>();
        parts.put("[Content_Types].xml", XML + "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                + "<Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                + "<Override PartName=\"/word/document.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml\"/>"
                + "</Types>");
        parts.put("_rels/.rels", rels(rel("rId1", OFFICE_DOC, "word/document.xml")));
        parts.put("word/document.xml", XML + "<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                + body + "</w:body></w:document>");
        return zip(parts);
    }

    static byte[] xlsx(List<List<String>> rows) throws IOException {
        StringBuilder data = new StringBuilder();
        for (int r = 0; r < rows.size(); r++) {
            data.append("<row r=\"").append(r + 1).append("\">");
            for (int c = 0; c < rows.get(r).size(); c++) {
                data.append("<c r=\"").append(column(c)).append(r + 1).append("\" t=\"inlineStr\"><is><t xml:space=\"preserve\">")
                        .append(escape(rows.get(r).get(c))).append("</t></is></c>");
            }
            data.append("</row>");
        }
        Map<String, String> parts = new LinkedHashMap<>();
        parts.put("[Content_Types].xml", XML + "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                + "<Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                + "<Override PartName=\"/xl/workbook.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml\"/>"
                + "<Override PartName=\"/xl/worksheets/sheet1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml\"/>"
                + "</Types>");
        parts.put("_rels/.rels", rels(rel("rId1", OFFICE_DOC, "xl/workbook.xml")));
        parts.put("xl/workbook.xml", XML + "<workbook xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" "
                + "xmlns:r=\"" + R_NS + "\"><sheets><sheet name=\"Sheet1\" sheetId=\"1\" r:id=\"rId1\"/></sheets></workbook>");
        parts.put("xl/_rels/workbook.xml.rels", rels(rel("rId1", R_NS + "/worksheet", "worksheets/sheet1.xml")));
        parts.put("xl/worksheets/sheet1.xml", XML + "<worksheet xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\">"
                + "<sheetData>" + data + "</sheetData></worksheet>");
        return zip(parts);
    }

    /** A presentation with one slide per page, each holding that page's text. */
    static byte[] pptx(List<List<String>> pages) throws IOException {
        if (pages.isEmpty()) pages = List.of(List.of());
        String p = "xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" xmlns:r=\"" + R_NS
                + "\" xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"";
        String emptyTree = "<p:cSld><p:spTree><p:nvGrpSpPr><p:cNvPr id=\"1\" name=\"\"/><p:cNvGrpSpPr/><p:nvPr/></p:nvGrpSpPr><p:grpSpPr/>";
        Map<String, String> parts = new LinkedHashMap<>();
        StringBuilder types = new StringBuilder(XML + "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                + "<Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                + "<Override PartName=\"/ppt/presentation.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml\"/>"
                + "<Override PartName=\"/ppt/slideMasters/slideMaster1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml\"/>"
                + "<Override PartName=\"/ppt/slideLayouts/slideLayout1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml\"/>"
                + "<Override PartName=\"/ppt/theme/theme1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.theme+xml\"/>");
        StringBuilder ids = new StringBuilder();
        StringBuilder presRels = new StringBuilder(rel("rId1", R_NS + "/slideMaster", "slideMasters/slideMaster1.xml"));
        for (int i = 0; i < pages.size(); i++) {
            int n = i + 1;
            types.append("<Override PartName=\"/ppt/slides/slide").append(n)
                    .append(".xml\" ContentType=\"application/vnd.openxmlformats-officedocument.presentationml.slide+xml\"/>");
            ids.append("<p:sldId id=\"").append(255 + n).append("\" r:id=\"rId").append(n + 1).append("\"/>");
            presRels.append(rel("rId" + (n + 1), R_NS + "/slide", "slides/slide" + n + ".xml"));
            StringBuilder paras = new StringBuilder();
            for (String line : pages.get(i)) paras.append("<a:p><a:r><a:rPr lang=\"zh-CN\" sz=\"1800\"/><a:t>").append(escape(line)).append("</a:t></a:r></a:p>");
            if (pages.get(i).isEmpty()) paras.append("<a:p/>");
            parts.put("ppt/slides/slide" + n + ".xml", XML + "<p:sld " + p + ">" + emptyTree
                    + "<p:sp><p:nvSpPr><p:cNvPr id=\"2\" name=\"Text\"/><p:cNvSpPr txBox=\"1\"/><p:nvPr/></p:nvSpPr>"
                    + "<p:spPr><a:xfrm><a:off x=\"457200\" y=\"457200\"/><a:ext cx=\"8229600\" cy=\"5943600\"/></a:xfrm>"
                    + "<a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom></p:spPr><p:txBody><a:bodyPr wrap=\"square\"/><a:lstStyle/>"
                    + paras + "</p:txBody></p:sp></p:spTree></p:cSld></p:sld>");
            parts.put("ppt/slides/_rels/slide" + n + ".xml.rels", rels(rel("rId1", R_NS + "/slideLayout", "../slideLayouts/slideLayout1.xml")));
        }
        types.append("</Types>");
        parts.put("[Content_Types].xml", types.toString());
        parts.put("_rels/.rels", rels(rel("rId1", OFFICE_DOC, "ppt/presentation.xml")));
        presRels.append(rel("rId" + (pages.size() + 2), R_NS + "/theme", "theme/theme1.xml"));
        parts.put("ppt/presentation.xml", XML + "<p:presentation " + p + "><p:sldMasterIdLst><p:sldMasterId id=\"2147483648\" r:id=\"rId1\"/>"
                + "</p:sldMasterIdLst><p:sldIdLst>" + ids + "</p:sldIdLst><p:sldSz cx=\"9144000\" cy=\"6858000\"/>"
                + "<p:notesSz cx=\"6858000\" cy=\"9144000\"/></p:presentation>");
        parts.put("ppt/_rels/presentation.xml.rels", rels(presRels.toString()));
        parts.put("ppt/slideMasters/slideMaster1.xml", XML + "<p:sldMaster " + p + ">" + emptyTree + "</p:spTree></p:cSld>"
                + "<p:clrMap bg1=\"lt1\" tx1=\"dk1\" bg2=\"lt2\" tx2=\"dk2\" accent1=\"accent1\" accent2=\"accent2\" accent3=\"accent3\" "
                + "accent4=\"accent4\" accent5=\"accent5\" accent6=\"accent6\" hlink=\"hlink\" folHlink=\"folHlink\"/>"
                + "<p:sldLayoutIdLst><p:sldLayoutId id=\"2147483649\" r:id=\"rId1\"/></p:sldLayoutIdLst></p:sldMaster>");
        parts.put("ppt/slideMasters/_rels/slideMaster1.xml.rels", rels(rel("rId1", R_NS + "/slideLayout", "../slideLayouts/slideLayout1.xml")
                + rel("rId2", R_NS + "/theme", "../theme/theme1.xml")));
        parts.put("ppt/slideLayouts/slideLayout1.xml", XML + "<p:sldLayout " + p + " type=\"blank\">" + emptyTree
                + "</p:spTree></p:cSld><p:clrMapOvr><a:masterClrMapping/></p:clrMapOvr></p:sldLayout>");
        parts.put("ppt/slideLayouts/_rels/slideLayout1.xml.rels", rels(rel("rId1", R_NS + "/slideMaster", "../slideMasters/slideMaster1.xml")));
        parts.put("ppt/theme/theme1.xml", theme());
        return zip(parts);
    }

    private static String theme() {
        StringBuilder clr = new StringBuilder();
        String[][] colours = {{"dk1", "000000"}, {"lt1", "FFFFFF"}, {"dk2", "1F497D"}, {"lt2", "EEECE1"}, {"accent1", "4F81BD"},
                {"accent2", "C0504D"}, {"accent3", "9BBB59"}, {"accent4", "8064A2"}, {"accent5", "4BACC6"}, {"accent6", "F79646"},
                {"hlink", "0000FF"}, {"folHlink", "800080"}};
        for (String[] c : colours) clr.append("<a:").append(c[0]).append("><a:srgbClr val=\"").append(c[1]).append("\"/></a:").append(c[0]).append('>');
        String fill = "<a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill>";
        String line = "<a:ln w=\"9525\">" + fill + "</a:ln>";
        String effect = "<a:effectStyle><a:effectLst/></a:effectStyle>";
        return XML + "<a:theme xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" name=\"Office\"><a:themeElements>"
                + "<a:clrScheme name=\"Office\">" + clr + "</a:clrScheme>"
                + "<a:fontScheme name=\"Office\"><a:majorFont><a:latin typeface=\"Calibri\"/><a:ea typeface=\"\"/><a:cs typeface=\"\"/></a:majorFont>"
                + "<a:minorFont><a:latin typeface=\"Calibri\"/><a:ea typeface=\"\"/><a:cs typeface=\"\"/></a:minorFont></a:fontScheme>"
                + "<a:fmtScheme name=\"Office\"><a:fillStyleLst>" + fill + fill + fill + "</a:fillStyleLst>"
                + "<a:lnStyleLst>" + line + line + line + "</a:lnStyleLst>"
                + "<a:effectStyleLst>" + effect + effect + effect + "</a:effectStyleLst>"
                + "<a:bgFillStyleLst>" + fill + fill + fill + "</a:bgFillStyleLst></a:fmtScheme></a:themeElements></a:theme>";
    }

    /** Text lines drawn on A4 pages at 150 dpi, wrapped to the page width. */
    static List<BufferedImage> render(List<String> lines) {
        int w = 1240, h = 1754, margin = 100, lineHeight = 42;
        List<BufferedImage> pages = new ArrayList<>();
        BufferedImage page = null;
        Graphics2D g = null;
        int y = 0;
        Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 28);
        List<String> wrapped = new ArrayList<>();
        BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        Graphics2D pg = probe.createGraphics();
        FontMetrics fm = pg.getFontMetrics(font);
        for (String l : lines) {
            StringBuilder cur = new StringBuilder();
            for (int i = 0; i < l.length(); i++) {
                cur.append(l.charAt(i));
                if (fm.stringWidth(cur.toString()) > w - 2 * margin) {
                    int cut = cur.lastIndexOf(" ");
                    if (cut <= 0) cut = cur.length() - 1;
                    wrapped.add(cur.substring(0, cut));
                    cur.delete(0, cut);
                    while (cur.length() > 0 && cur.charAt(0) == ' ') cur.deleteCharAt(0);
                }
            }
            wrapped.add(cur.toString());
        }
        pg.dispose();
        for (String l : wrapped) {
            if (page == null || y + lineHeight > h - margin) {
                if (g != null) g.dispose();
                page = blank(w, h);
                pages.add(page);
                g = page.createGraphics();
                g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                g.setColor(Color.BLACK);
                g.setFont(font);
                y = margin;
            }
            y += lineHeight;
            g.drawString(l, margin, y);
        }
        if (g != null) g.dispose();
        if (pages.isEmpty()) pages.add(blank(w, h));
        return pages;
    }

    private static BufferedImage blank(int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.dispose();
        return img;
    }

    static byte[] pngZip(List<BufferedImage> pages) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 0; i < pages.size(); i++) {
                zip.putNextEntry(new ZipEntry("page-" + (i + 1) + ".png"));
                ImageIO.write(pages.get(i), "png", zip);
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    /** A PDF with one page per image, each image a JPEG filling a page 595 points wide. */
    static byte[] pdf(List<BufferedImage> images) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        int objects = 2 + 3 * images.size();
        write(out, "%PDF-1.4\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < images.size(); i++) kids.append(3 + 3 * i).append(" 0 R ");
        offsets.add(out.size());
        write(out, "1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n");
        offsets.add(out.size());
        write(out, "2 0 obj\n<< /Type /Pages /Kids [" + kids + "] /Count " + images.size() + " >>\nendobj\n");
        for (int i = 0; i < images.size(); i++) {
            BufferedImage img = images.get(i);
            float pw = 595f, ph = 595f * img.getHeight() / img.getWidth();
            int page = 3 + 3 * i;
            ByteArrayOutputStream jpg = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", jpg);
            String content = String.format(java.util.Locale.ROOT, "q %.2f 0 0 %.2f 0 0 cm /Im0 Do Q", pw, ph);
            offsets.add(out.size());
            write(out, page + " 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + String.format(java.util.Locale.ROOT, "%.2f %.2f", pw, ph)
                    + "] /Resources << /XObject << /Im0 " + (page + 2) + " 0 R >> >> /Contents " + (page + 1) + " 0 R >>\nendobj\n");
            offsets.add(out.size());
            write(out, (page + 1) + " 0 obj\n<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream\nendobj\n");
            offsets.add(out.size());
            write(out, (page + 2) + " 0 obj\n<< /Type /XObject /Subtype /Image /Width " + img.getWidth() + " /Height " + img.getHeight()
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpg.size() + " >>\nstream\n");
            jpg.writeTo(out);
            write(out, "\nendstream\nendobj\n");
        }
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objects + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) x.append(String.format("%010d 00000 n \n", off));
        x.append("trailer\n<< /Size ").append(objects + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    // -----------------------------------------------------------------------------------------------------------------
    // helpers

    private static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
    private static final String R_NS = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
    private static final String OFFICE_DOC = R_NS + "/officeDocument";

    private static String rel(String id, String type, String target) {
        return "<Relationship Id=\"" + id + "\" Type=\"" + type + "\" Target=\"" + target + "\"/>";
    }

    private static String rels(String body) {
        return XML + "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">" + body + "</Relationships>";
    }

    private static byte[] zip(Map<String, String> parts) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, String> e : parts.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }

    private static String column(int c) {
        StringBuilder s = new StringBuilder();
        for (int n = c + 1; n > 0; n = (n - 1) / 26) s.insert(0, (char) ('A' + (n - 1) % 26));
        return s.toString();
    }

    private static String escape(String s) {
        StringBuilder b = new StringBuilder();
        for (char ch : s.toCharArray()) {
            switch (ch) {
                case '&': b.append("&amp;"); break;
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '"': b.append("&quot;"); break;
                default: if (ch >= 0x20 || ch == '\t') b.append(ch);
            }
        }
        return b.toString();
    }

    private static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }
}
